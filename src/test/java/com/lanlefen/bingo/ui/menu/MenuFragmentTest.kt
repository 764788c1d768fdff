/*
 * Drives the menu screen of a Robolectric-launched BingoActivity through clicks, and checks what
 * it shows, where navigation goes, which tracking records it writes and how the stored pro flag
 * changes. Every test starts with launch, which returns once the menu's store answers have
 * arrived. Each click then idles the main loop, so assertions read settled state. Purchase and
 * restore flows are steered through the bound store object, by granting a product or queuing an
 * answer before the click. They are then awaited with idle and a condition.
 */
package com.lanlefen.bingo.ui.menu

import android.content.Intent
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import android.print.PageRange
import android.print.PrintAttributes
import android.print.PrintDocumentAdapter
import android.print.PrintJob
import android.print.PrintManager
import app.menu.GoToGameAction
import com.lanlefen.bingo.BingoActivity
import com.lanlefen.bingo.ui.dialogs.CardLimitDialog
import com.sytadex.bingocards.R
import java.io.File
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.shadows.ShadowToast
import androidx.navigation.fragment.findNavController

/** The menu's jobs, on the menu BingoActivity opens. */
class MenuFragmentTest : MenuScreen() {
    @Test
    fun freeMenuShowsFreeControlsAndProMenuThePickers() {
        launch()
        assertEquals(listOf(true, true, true, true, false, false, false), shown(*FREE, *PICKERS))
        launch(pro = true)
        // In free mode the four FREE controls are visible and the three PICKERS hidden, and pro
        // inverts every one of them.
        assertEquals(listOf(false, false, false, false, true, true, true), shown(*FREE, *PICKERS))
    }

    @Test
    fun numberOfCardsStaysWithin1And50WithArrowsDimmedAtTheBounds() {
        launch(pro = true)
        // A pro menu starts at 2 cards. Two minus clicks reach 1, the lower bound, which dims
        // minus to 0.2 while plus stays fully opaque.
        assertEquals("2", text(R.id.tv_number))
        repeat(2) { click(R.id.iv_number_minus) }
        assertEquals("1", text(R.id.tv_number))
        assertEquals(0.2f, view(R.id.iv_number_minus).alpha)
        assertEquals(1f, view(R.id.iv_number_plus).alpha)
        // Fifty plus clicks from 1 would pass 50, so the count must clamp there, and the view
        // model's currentStep must hold the same number as the label.
        repeat(50) { click(R.id.iv_number_plus) }
        assertEquals("50", text(R.id.tv_number))
        assertEquals(50, menu.viewModel.currentStep)
        assertEquals(0.2f, view(R.id.iv_number_plus).alpha)
        assertEquals(1f, view(R.id.iv_number_minus).alpha)
    }

    @Test
    fun cardTypePicturesMarkTheChoice() {
        launch(pro = true)
        assertTrue(shows(R.id.iv_type_75, R.drawable.menu_type_75_on) && shows(R.id.iv_type_90, R.drawable.menu_type_90_off))
        click(R.id.iv_type_90)
        // countLiveData carries the type index: 1 after picking 90 and 0 after 75, the same value
        // play later passes as card_type.
        assertEquals(1, menu.viewModel.countLiveData.value)
        assertTrue(shows(R.id.iv_type_75, R.drawable.menu_type_75_off) && shows(R.id.iv_type_90, R.drawable.menu_type_90_on))
        click(R.id.iv_type_75)
        assertEquals(0, menu.viewModel.countLiveData.value)
        assertTrue(shows(R.id.iv_type_75, R.drawable.menu_type_75_on))
    }

    @Test
    fun playOpensTheGameWithAmountAndType() {
        launch(pro = true)
        click(R.id.iv_number_plus)
        click(R.id.iv_type_90)
        click(R.id.btn_play)
        assertEquals(R.id.cardGameFragment, destination)
        // One plus click from the default 2 gives 3 cards. With type 90 chosen, the game receives
        // card_amount 3, card_type 1 and load_game false.
        assertEquals(listOf(3, 1, false), listOf(args.getInt("card_amount"), args.getInt("card_type"), args.getBoolean("load_game")))
        // Built from two arguments, GoToGameAction reports loadGame false, and equal instances
        // must share equality, hash and string form.
        val action = GoToGameAction(3, 1)
        assertEquals(GoToGameAction(3, 1), action)
        assertEquals(GoToGameAction(3, 1).hashCode(), action.hashCode())
        assertTrue(action.toString().endsWith("cardAmount=3, cardType=1, loadGame=false}"))
    }

    @Test
    fun freePlayOpensTheCardLimitDialogWithThePrice() {
        // The product is listed before launch so that its price is already known when play opens
        // the dialog.
        store.addProduct("pro_licence", "inapp", "Pro", "1,99 €")
        launch()
        click(R.id.btn_play)
        assertEquals(R.id.cardLimitDialog, destination)
        assertEquals("1,99 €", args.getString("price"))
    }

    @Test
    fun cardLimitAnswersPlayRestoreAndPurchase() {
        launch()
        click(R.id.btn_play)
        click(R.id.btn_play, dialog<CardLimitDialog>()!!) // play: no interstitial loads, a 1-card game follows
        assertEquals(R.id.cardGameFragment, destination)
        assertEquals(1, args.getInt("card_amount"))
        // Returning to the menu lets the next play click open the dialog again, and idle lets that
        // navigation settle.
        host.findNavController().popBackStack(R.id.menuFragment, false)
        idle()

        click(R.id.btn_play)
        click(R.id.btn_purchase, dialog<CardLimitDialog>()!!) // restore, unpaid
        // The restore finishes asynchronously, so the test waits for its completion record. With
        // nothing granted, it reports Success false and leaves the user on the free menu.
        idle { tracked("Restore Complete") }
        assertTrue(tracked("Restore Start {\"Source\":\"playAlert\"}"))
        assertTrue(records.contains("Restore Complete {\"Success\":\"false\",\"Source\":\"playAlert\"}"))
        assertEquals(R.id.menuFragment, destination)
        assertFalse(pro)

        // Because the licence is granted before the upgrade click, the purchase finds it. The game
        // then opens with 2 cards, the pro default, rather than the single free card.
        store.grant("pro_licence", "inapp")
        click(R.id.btn_play)
        click(R.id.btn_upgrade, dialog<CardLimitDialog>()!!) // purchase: the licence is found, the game starts
        assertTrue(tracked("Purchase Start {\"Source\":\"playAlert\"}"))
        idle { destination == R.id.cardGameFragment }
        assertTrue(pro)
        assertEquals(2, args.getInt("card_amount"))
    }

    @Test
    fun savedGameReopensOnLaunch() {
        launch(pro = true)
        click(R.id.btn_play)
        // A fresh BingoActivity, built after play opened a game, lands on the game screen by
        // itself with card_amount 0, card_type -1 and load_game true.
        activity = Robolectric.buildActivity(BingoActivity::class.java).setup().get()
        idle()
        assertEquals(R.id.cardGameFragment, destination)
        assertEquals(listOf(0, -1, true), listOf(args.getInt("card_amount"), args.getInt("card_type"), args.getBoolean("load_game")))
    }

    @Test
    @Config(qualifiers = "en-rGB")
    fun defaultTypeFollowsTheCountry() {
        launch(pro = true)
        assertEquals(1, menu.viewModel.countLiveData.value)
        assertTrue(shows(R.id.iv_type_90, R.drawable.menu_type_90_on))
    }

    /**
     * This Robolectric shadow replaces PrintManager.print. It stores the adapter in the companion
     * so the test can drive onWrite itself, and it returns no job.
     */
    @Implements(PrintManager::class)
    class PrintCapture {
        @Implementation
        fun print(name: String, adapter: PrintDocumentAdapter, attributes: PrintAttributes?): PrintJob? {
            printed = adapter
            return null
        }

        companion object { var printed: PrintDocumentAdapter? = null }
    }

    @Test
    @Config(shadows = [PrintCapture::class])
    fun printStreamsTheCardSheetAndReports() {
        launch()
        click(R.id.ib_print)
        // One print click writes two records: the print mode, and an increment of the Printed
        // Cards counter by 1.
        assertTrue(records.containsAll(listOf("Print Cards {\"Mode\":\"75\"}", "{\"\$add\":{\"Printed Cards\":1}}")))
        val file = File.createTempFile("cards", ".pdf")
        var pages: Array<PageRange>? = null
        // The adapter closes its stream; closing the descriptor too needs java.io opened to Robolectric.
        PrintCapture.printed!!.onWrite(arrayOf(PageRange.ALL_PAGES), ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_WRITE),
            CancellationSignal(), object : PrintDocumentAdapter.WriteResultCallback() {
                // This is the only callback overridden, so pages stays null unless the write
                // reports success.
                override fun onWriteFinished(written: Array<PageRange>) { pages = written }
            })
        assertArrayEquals(arrayOf(PageRange.ALL_PAGES), pages)
        // The written file must equal the bingo_cards75 raw resource byte for byte, which is the
        // sheet for the free menu's 75 mode.
        assertArrayEquals(app.resources.openRawResource(R.raw.bingo_cards75).readBytes(), file.readBytes())
    }

    @Test
    fun callerLinkAndShare() {
        launch()
        click(R.id.ll_bingo_caller_app)
        assertTrue(records.contains("Bingo App {\"Source\":\"menu\"}"))
        // nextStartedActivity hands over the next started intent, so the caller link's view intent
        // is taken before share starts another.
        val view = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, view.action)
        assertEquals(activity.getString(R.string.download_bingo_link), view.dataString)
        click(R.id.ll_share_app)
        assertTrue(records.contains("Share App"))
        // Share starts a chooser whose EXTRA_INTENT holds the plain text intent. Its text is the
        // share message and the link joined by one space.
        val share = shadowOf(activity).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("text/plain", share.type)
        assertEquals(activity.getString(R.string.share_app_text) + " " + activity.getString(R.string.share_app_link),
            share.getStringExtra(Intent.EXTRA_TEXT))
    }

    @Test
    fun purchaseAndRestoreFromTheMenu() {
        launch()
        // From here on the counter sees loading dialog starts. A purchase with nothing granted
        // shows the dialog once, must dismiss it, and leaves the menu free.
        val loading = watchLoading()
        click(R.id.ll_upgrade)
        assertTrue(records.contains("Purchase Start {\"Source\":\"menu\"}"))
        idle { loading[0] == 1 && !menu.loadingDialog.isAdded }
        assertFalse(menu.loadingDialog.isAdded)
        assertFalse(pro)

        store.grant("pro_licence", "inapp")
        click(R.id.ll_restore)
        assertTrue(records.contains("Restore Start {\"Source\":\"menu\"}"))
        idle { tracked("Restore Complete") }
        assertTrue(records.contains("Restore Complete {\"Success\":\"true\",\"Source\":\"menu\"}"))
        // The restore is the second loading start. With the licence granted it succeeds, sets pro
        // and reveals the pickers without a relaunch.
        assertEquals(2, loading[0])
        assertFalse(menu.loadingDialog.isAdded)
        assertTrue(pro)
        assertEquals(listOf(true, true, true), shown(*PICKERS))
    }

    @Test
    fun freePlayOfOneCardGoesThroughTheInterstitialAttempt() {
        launch()
        // With the step at 1, a free play click goes straight to a one-card game instead of the
        // card limit dialog.
        menu.viewModel.currentStep = 1 // as a lapsed licence leaves it
        click(R.id.btn_play)
        assertEquals(R.id.cardGameFragment, destination)
        assertEquals(1, args.getInt("card_amount"))
    }

    @Test
    fun storeFailuresShowTheErrorAndLeaveTheMenuFree() {
        launch()
        // answerNext queues the store's next answer, here code 901 with RESPONSE_CODE 3. The
        // purchase fails and its error text surfaces as a toast.
        store.answerNext(901, Bundle().apply { putInt("RESPONSE_CODE", 3) })
        click(R.id.ll_upgrade)
        idle { ShadowToast.getLatestToast() != null }
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("PurchasesError(code=3"))

        val loading = watchLoading()
        // A failing restore still shows and dismisses the loading dialog exactly once. It writes
        // no completion record and keeps the user on the free menu.
        store.answerNext(9, Bundle().apply { putInt("RESPONSE_CODE", 6) })
        click(R.id.ll_restore)
        idle { loading[0] == 1 && !menu.loadingDialog.isAdded }
        assertFalse(menu.loadingDialog.isAdded)
        assertFalse(tracked("Restore Complete"))
        assertEquals(R.id.menuFragment, destination)
        assertFalse(pro)
    }
}
