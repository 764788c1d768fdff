/*
 * Repeats the menu checks under the land qualifier, where binding the menu's root view yields
 * MenuBindingImpl2. A single run walks visibility, the card count bounds, the type pictures and
 * play, once free and then as pro.
 */
package com.lanlefen.bingo.ui.menu

import app.menu.binding.MenuBindingImpl2
import com.sytadex.bingocards.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.annotation.Config

/** The landscape layout binds through MenuBindingImpl2 and runs the pickers and play. */
@Config(qualifiers = "land")
class MenuLandscapeTest : MenuScreen() {
    @Test
    fun landscapeMenuBindsAndRunsThePickersAndPlay() {
        launch()
        assertTrue(androidx.databinding.DataBindingUtil.bind(menu.requireView()) is MenuBindingImpl2)
        assertEquals(listOf(true, true, true, true, false, false, false), shown(*FREE, *PICKERS))
        click(R.id.btn_play)
        assertEquals(R.id.cardLimitDialog, destination)
        // Relaunching as pro replaces activity, so later view lookups reach the new menu. Its 50
        // cards and type 90 must then arrive as the game's arguments.
        launch(pro = true)
        assertEquals(listOf(false, false, false, false, true, true, true), shown(*FREE, *PICKERS))
        repeat(2) { click(R.id.iv_number_minus) }
        assertEquals("1", text(R.id.tv_number))
        assertEquals(0.2f, view(R.id.iv_number_minus).alpha)
        repeat(50) { click(R.id.iv_number_plus) }
        assertEquals("50", text(R.id.tv_number))
        assertEquals(0.2f, view(R.id.iv_number_plus).alpha)
        click(R.id.iv_type_90)
        assertTrue(shows(R.id.iv_type_75, R.drawable.menu_type_75_off) && shows(R.id.iv_type_90, R.drawable.menu_type_90_on))
        click(R.id.btn_play)
        assertEquals(R.id.cardGameFragment, destination)
        assertEquals(listOf(50, 1, false), listOf(args.getInt("card_amount"), args.getInt("card_type"), args.getBoolean("load_game")))
    }
}
