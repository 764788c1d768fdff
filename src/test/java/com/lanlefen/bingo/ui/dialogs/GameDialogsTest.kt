/*
 * Shows the card-limit and regenerate dialogs by navigation from MenuScreen's launched activity
 * and compares their texts with the string and plural resources. Each dialog is popped before the
 * next is shown. It then shows LoadingDialog directly through the fragment manager and follows its
 * image over time until a pause removes it.
 */
package com.lanlefen.bingo.ui.dialogs

import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.qrdialog.LoadingDialog
import com.lanlefen.bingo.BingoActivity
import com.lanlefen.bingo.ui.menu.MenuScreen
import com.sytadex.bingocards.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowLooper

/** The card-limit, regenerate and loading dialogs, shown over BingoActivity. */
class GameDialogsTest : MenuScreen() {
    private fun texts(root: androidx.fragment.app.Fragment, vararg ids: Int) = ids.map { (view(it, root) as TextView).text.toString() }

    @Test
    fun cardLimitShowsThePriceAndRegenerateTextsFollowTheAmount() {
        launch()
        val nav = host.findNavController()
        // The price is passed as a string and shown through the card_limit_message_price format.
        nav.navigate(R.id.action_go_to_card_limit, bundleOf("price" to "1.99"))
        idle()
        assertEquals(listOf(app.getString(R.string.card_limit_message_price, "1.99")), texts(dialog<CardLimitDialog>()!!, R.id.tv_dialog_message))
        nav.popBackStack()

        val plurals = intArrayOf(R.plurals.card_generate_dialog_title, R.plurals.card_generate_dialog_message,
            R.plurals.card_generate_dialog_regenerate, R.plurals.card_generate_dialog_continue)
        // Amounts 1 and 3 select each plural's form for one and for more than one.
        for (amount in listOf(1, 3)) {
            nav.navigate(R.id.cardRegenerateDialog, bundleOf("card_amount" to amount))
            idle()
            assertEquals(plurals.map { app.resources.getQuantityText(it, amount).toString() },
                texts(dialog<CardRegenerateDialog>()!!, R.id.tv_regenerate_title, R.id.tv_regenerate_message, R.id.btn_regenerate, R.id.btn_continue))
            nav.popBackStack()
            idle()
        }
    }

    @Test
    fun loadingDialogCyclesItsImagesAndGoesAwayOnPause() {
        val controller = Robolectric.buildActivity(BingoActivity::class.java).setup()
        val loading = LoadingDialog()
        loading.show(controller.get().supportFragmentManager, "loading")
        idle()
        val image = view(R.id.iv_loading, loading) as ImageView
        val frames = listOf(R.drawable.loading_1, R.drawable.loading_2, R.drawable.loading_3, R.drawable.loading_4, R.drawable.loading_1)
        for (frame in frames) {
            // Each 500 ms step of the paused looper shows the next frame of the list, wrapping
            // from loading_4 back to loading_1 at 2.5 s.
            ShadowLooper.idleMainLooper(500, java.util.concurrent.TimeUnit.MILLISECONDS)
            // Compared by constant state, because drawables loaded from one resource are distinct
            // objects that share that state.
            assertEquals(app.getDrawable(frame)!!.constantState, image.drawable.constantState)
        }
        // Pausing the activity dismisses the dialog, so its tag is no longer found.
        controller.pause()
        idle()
        assertNull(controller.get().supportFragmentManager.findFragmentByTag("loading"))
    }
}
