/*
 * Opens the game screen from the menu through action_go_to_game, using the activity helpers
 * inherited from MenuScreen, then drives it by clicks and touches on drawn cards. Tests check what
 * the screen shows and saves in CardCacheStore, the events recorded on the FirebaseAnalytics
 * instance, and which destination or dialog each action leads to. A card must be drawn before it
 * can be tapped, because drawing sets each cell's rect. Every interaction is followed by idling
 * the main looper.
 */
package com.lanlefen.bingo.ui.cardgame

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import cells.Cell
import cells.FreeCell
import cells.NumberCell
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import com.lanlefen.bingo.ui.dialogs.CardExitDialog
import com.lanlefen.bingo.ui.dialogs.CardRegenerateDialog
import com.lanlefen.bingo.ui.dialogs.QRCodeDialog
import com.lanlefen.bingo.ui.menu.MenuScreen
import com.sytadex.bingocards.R
import com.sytadex.common.view.CardView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.GraphicsMode
import storage.CardCacheStore

/** The game screen and its dialogs, opened from BingoActivity's menu through the navigation graph. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CardGameFragmentTest : MenuScreen() {
    private val cache = CardCacheStore(app)
    /**
     * The recorded names and params are cleared for each test, so event() finds only this test's
     * events.
     */
    private val analytics = FirebaseAnalytics.getInstance(app).apply { eventNames.clear(); eventParams.clear(); collectionEnabled = true }

    /** A new game of amount cards, type 0 (75-ball) or 1 (90-ball), as the menu's play action opens it. */
    private fun game(amount: Int, type: Int, pro: Boolean = false): CardGameFragment {
        launch(pro)
        // Navigating by the action from the menu leaves the menu beneath the game, which
        // popBackStack and the close button return to.
        host.findNavController().navigate(R.id.action_go_to_game, bundleOf("card_amount" to amount, "card_type" to type))
        idle()
        return host.childFragmentManager.fragments.filterIsInstance<CardGameFragment>().first()
    }

    /** The drawn card view at position (drawing lays out its cells). */
    private fun card(game: CardGameFragment, position: Int): CardView {
        val list = view(R.id.recycler_view, game) as RecyclerView
        // The adapter diffs a new list off the main thread: wait until it holds the model's cards.
        idle { (list.adapter as cardgame.CardAdapter).currentList == game.viewModel.cards.value!!.sortedBy { it.order } }
        val card = list.findViewHolderForAdapterPosition(position)!!.itemView.findViewById<CardView>(R.id.card_view)!!
        // The bitmap matches the view's size, so the cell rects set while drawing are in the
        // view's own coordinates, which tap() uses.
        card.draw(Canvas(Bitmap.createBitmap(card.width, card.height, Bitmap.Config.ARGB_8888)))
        return card
    }

    private fun tap(card: CardView, cell: Cell) {
        // Only an ACTION_UP at the cell's centre is sent; that alone counts as a tap for CardView.
        card.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell.rect.centerX(), cell.rect.centerY(), 0))
        idle()
    }

    /** Marks every number of the card at position by touch. */
    private fun complete(game: CardGameFragment, position: Int) {
        val card = card(game, position)
        // The FreeCell is left out, since tapping it opens the QR dialog instead of marking.
        card.cells.flatten().filterIsInstance<NumberCell>().forEach { tap(card, it) }
    }

    /**
     * eventNames and eventParams are parallel lists; the first event of that name is used, and a
     * missing name gives index -1 and an exception.
     */
    private fun event(name: String) = analytics.eventParams[analytics.eventNames.indexOf(name)]

    @Test
    fun newGameShowsItsCardsAndDateAndSavesThem() {
        val game = game(3, 0)
        val vm = game.viewModel
        assertEquals(3, (view(R.id.recycler_view, game) as RecyclerView).adapter!!.itemCount)
        assertEquals(app.getString(R.string.bingo_cards_generated_message, 3, vm.dateFormat.format(vm.lastGenerated)),
            (view(R.id.tv_date_creation, game) as TextView).text.toString())
        // One stored string per card, and the date saved as lastGenerated's milliseconds.
        assertEquals(3, cache.preferences.getStringSet(cache.cardsKey, null)!!.size)
        assertEquals(vm.lastGenerated.time, cache.preferences.getLong(cache.dateKey, 0))
    }

    @Test
    fun savedGameOfElevenCardsReopensInOrder() {
        val dealt = game(11, 0).viewModel.cards.value!!.map { it.card }
        host.findNavController().popBackStack()
        // Amount 0 and type -1 with load_game: the cards must come from the store in their saved
        // order, although the saved strings sit in a set.
        host.findNavController().navigate(R.id.action_go_to_game, bundleOf("card_amount" to 0, "card_type" to -1, "load_game" to true))
        idle()
        val game = host.childFragmentManager.fragments.filterIsInstance<CardGameFragment>().single()
        assertEquals(dealt, game.viewModel.cards.value!!.map { it.card })
    }

    @Test
    fun bannerFailureAndOpenEventReachAnalytics() {
        game(2, 1, pro = true)
        val failure = event("card_game_ad_load_fail")
        // This launch logs the banner's failure, with its code and message as params.
        assertEquals(3, failure.getInt("ad_load_error_code"))
        assertEquals("No ad config.", failure.getString("ad_load_error_message"))
        assertTrue(analytics.collectionEnabled)
        val open = event("card_game_open")
        // Type 1 reports as MODE90, and the amount reports as card_number.
        assertEquals(listOf("MODE90", 2), listOf(open.getString("game_mode"), open.getInt("card_number")))
    }

    @Test
    fun qrCellShowsTheCardsCodeAndDownloadReportsAndCloses() {
        val game = game(1, 1)
        val card = card(game, 0)
        tap(card, card.cells.flatten().first { it is FreeCell })
        assertEquals(R.id.qrCodeDialog, destination)

        val qr = dialog<QRCodeDialog>()!!
        val bitmap = ((view(R.id.iv_qr, qr) as ImageView).drawable as BitmapDrawable).bitmap
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        // ZXing reads the image's pixels back, so the check covers the rendered code, not only the
        // string it was built from.
        val code = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels))))
        assertEquals(game.viewModel.cards.value!![0].card.qrContent(), code.text)

        click(R.id.btn_download, qr)
        // Download logs a positive timestamp and dismisses the dialog back to the game.
        assertTrue(event("qrcode_downloaded").getLong("timestamp") > 0)
        assertEquals(R.id.cardGameFragment, destination)
    }

    @Test
    fun freeRefreshSavesNewCardsAndLeaves() {
        val game = game(2, 0)
        val before = cache.preferences.getStringSet(cache.cardsKey, null)
        click(R.id.iv_refresh, game)
        // Refreshing this game, launched without pro, saves a different set of cards and returns
        // to the menu.
        assertFalse(before == cache.preferences.getStringSet(cache.cardsKey, null))
        assertEquals(R.id.menuFragment, destination)
    }

    @Test
    fun refreshRegeneratesAtOnceOrAsksOnceACardIsCompleted() {
        val game = game(2, 1, pro = true)
        val vm = game.viewModel
        // True where the current card is a new object; compared by identity so that equal content
        // cannot hide a replacement.
        fun fresh(old: List<cells.CardModel>) = vm.cards.value!!.map { card -> old.none { it === card } }

        var before = vm.cards.value!!
        click(R.id.iv_refresh, game)
        // With no card completed, refresh replaces both cards without a dialog.
        assertEquals(listOf(true, true), fresh(before))

        complete(game, 1)
        before = vm.cards.value!!
        click(R.id.iv_refresh, game)
        // Once a card is completed, refresh asks first, and the dialog gets the full card count,
        // 2.
        assertEquals(R.id.cardRegenerateDialog, destination)
        assertEquals(2, args.getInt("card_amount"))
        click(R.id.btn_cancel, dialog<CardRegenerateDialog>()!!)
        // Cancel keeps both card objects.
        assertEquals(listOf(false, false), fresh(before))

        click(R.id.iv_refresh, game)
        click(R.id.btn_continue, dialog<CardRegenerateDialog>()!!)
        // Continue replaces only the second card, the one completed above, and keeps the first.
        assertEquals(listOf(false, true), fresh(before))

        complete(game, 0)
        before = vm.cards.value!!
        click(R.id.iv_refresh, game)
        click(R.id.btn_regenerate, dialog<CardRegenerateDialog>()!!)
        // Regenerate replaces both cards and keeps the game screen open.
        assertEquals(listOf(true, true), fresh(before))
        assertEquals(R.id.cardGameFragment, destination)
    }

    @Test
    fun leavingAsksOnlyOnceACardIsCompleted() {
        // With no completed card, close leaves at once.
        click(R.id.iv_close, game(2, 1))
        assertEquals(R.id.menuFragment, destination)

        host.findNavController().navigate(R.id.action_go_to_game, bundleOf("card_amount" to 2, "card_type" to 1))
        idle()
        val game = host.childFragmentManager.fragments.filterIsInstance<CardGameFragment>().first()
        complete(game, 0)
        // With a completed card, system back asks through the exit dialog, as the close button
        // does below.
        activity.onBackPressedDispatcher.onBackPressed()
        idle()
        assertEquals(R.id.completedCardsDialog, destination)
        click(R.id.btn_cancel, dialog<CardExitDialog>()!!)
        assertEquals(R.id.cardGameFragment, destination)
        // Cancel keeps the same fragment instance as the primary destination, so the game was not
        // rebuilt.
        assertSame(game, host.childFragmentManager.primaryNavigationFragment)

        click(R.id.iv_close, game)
        click(R.id.btn_exit, dialog<CardExitDialog>()!!)
        assertEquals(R.id.menuFragment, destination)
    }
}
