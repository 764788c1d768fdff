/*
 * Opens BingoActivity afresh for each scenario and navigates straight to cardGameFragment with
 * amount, type and load_game arguments. It then reads the screen's CardGameViewModel through the
 * same fragment owner. Checks cover how cards are dealt in both modes, how each card survives
 * CardCodec encoding, and the order:card:marks strings and date kept in CardCacheStore's
 * preferences. They also cover restoring from those strings, marking by touch, regenerating one
 * card and finishing a game. Touches only work on drawn card views, and the main looper is idled
 * after each action so that navigation and saves have run.
 */
package com.lanlefen.bingo.ui.cardgame;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Bundle;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import bingo.CardCodec;
import com.lanlefen.bingo.BingoActivity;
import com.sytadex.bingocards.R;
import com.sytadex.common.view.CardView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import bingo.BingoCard;
import bingo.BingoMode;
import bingo.NumberState;
import cells.Cell;
import cells.CardModel;
import cells.FreeCell;
import cells.NumberCell;
import storage.CardCacheStore;

/** The game screen's cards as the view model deals, saves, restores and finishes them, opened from BingoActivity. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CardGameModelTest {
    private BingoActivity activity;
    private NavController nav;
    /**
     * Reads the same preferences the screen writes, so saved state is checked straight from
     * storage.
     */
    private final CardCacheStore store = new CardCacheStore(RuntimeEnvironment.getApplication());

    @Test
    public void new75GameDealsFiveDistinctNumbersPerColumnAndSavesThem() {
        CardGameViewModel vm = open(3, 0, false);
        List<CardModel> cards = vm.cards.getValue();
        assertEquals(3, cards.size());
        for (int i = 0; i < 3; i++) {
            BingoCard card = cards.get(i).card;
            // Orders run 0, 1, 2 with list position.
            assertEquals(i, cards.get(i).order);
            assertEquals(BingoMode.MODE75, card.mode);
            Set<Integer> seen = new HashSet<>();
            for (int row = 0; row < 5; row++) {
                for (int col = 0; col < 5; col++) {
                    // Every one of the 25 model cells holds a number, the centre included; a cell
                    // of another kind would fail the cast.
                    int n = ((NumberState) card.cellAt(row, col)).number;
                    // Column col holds 15·col+1 to 15·col+15; for example, column 2 holds 31 to
                    // 45.
                    assertTrue(n > 15 * col && n <= 15 * col + 15);
                    // A repeat anywhere on the card makes add return false.
                    assertTrue(seen.add(n));
                }
            }
            assertCodecRoundTrip(card);
        }
        // No marks yet, so every saved entry ends with an empty marks field.
        assertSaved(cards, "", "", "");

        CardView laidOutBlank = new CardView(activity, null);
        // Laid out by hand at 900 by 300 before any card is set; the cell grid then comes from
        // drawing alone.
        laidOutBlank.layout(0, 0, 900, 300);
        laidOutBlank.setCardModel(cards.get(0));
        laidOutBlank.draw(new Canvas(Bitmap.createBitmap(900, 300, Bitmap.Config.ARGB_8888)));
        assertEquals(6, laidOutBlank.cells.length);
    }

    @Test
    public void new90GameDealsFifteenNumbersFivePerRowInColumnRanges() {
        List<CardModel> cards = open(2, 1, false).cards.getValue();
        for (CardModel model : cards) {
            BingoCard card = model.card;
            assertEquals(BingoMode.MODE90, card.mode);
            assertEquals(3, card.grid.size());
            for (int row = 0; row < 3; row++) {
                int inRow = 0;
                for (int col = 0; col < 9; col++) {
                    if (!(card.cellAt(row, col) instanceof NumberState)) continue;
                    inRow++;
                    int n = ((NumberState) card.cellAt(row, col)).number;
                    // Column 0 holds 1 to 9, columns 1 to 7 hold 10·col to 10·col+9, and column 8
                    // holds 80 to 90; for example, column 3 holds 30 to 39.
                    assertTrue(n >= Math.max(1, 10 * col) && n <= (col == 8 ? 90 : 10 * col + 9));
                    // Numbers grow downward within a column, with blank cells skipped.
                    for (int above = 0; above < row; above++) {
                        if (card.cellAt(above, col) instanceof NumberState) {
                            assertTrue(((NumberState) card.cellAt(above, col)).number < n);
                        }
                    }
                }
                // Five numbers in each of the three rows make fifteen per card.
                assertEquals(5, inRow);
            }
            assertCodecRoundTrip(card);
        }
        assertSaved(cards, "", "");
    }

    @Test
    public void restoresSavedGameInOrderAndRefreshesInItsMode() {
        String first = "75/1,16,31,46,61;2,17,32,47,62;3,18,33,48,63;4,19,34,49,64;5,20,35,50,65";
        String second = "75/6,21,36,51,66;7,22,37,52,67;8,23,38,53,68;9,24,39,54,69;10,25,40,55,70";
        // Two cards saved in order:card:marks form, the second listed first because a set keeps no
        // order; the first carries marks 3 and 17.
        store.preferences.edit().putStringSet(store.cardsKey, new HashSet<>(Arrays.asList("1:" + second + ":", "0:" + first + ":3,17")))
                .putLong(store.dateKey, 1_600_000_000_000L).apply();

        // Amount 0 and type -1: with load_game, the cards, the count and the date come only from
        // the store.
        CardGameViewModel vm = open(0, -1, true);
        List<CardModel> cards = vm.cards.getValue();
        assertEquals(CardCodec.decode(first), cards.get(0).card);
        assertEquals(Arrays.asList(3, 17), cards.get(0).marks);
        assertEquals(CardCodec.decode(second), cards.get(1).card);
        assertEquals(Collections.emptyList(), cards.get(1).marks);
        assertEquals(1, cards.get(1).order);
        assertEquals(2, vm.cardCount);
        assertEquals(1_600_000_000_000L, vm.lastGenerated.getTime());

        // Refresh after a restore deals MODE75 cards again, the restored mode, although the type
        // argument was -1.
        game().requireView().findViewById(R.id.iv_refresh).performClick();
        List<CardModel> fresh = vm.cards.getValue();
        assertEquals(2, fresh.size());
        for (CardModel model : fresh) assertEquals(BingoMode.MODE75, model.card.mode);
        assertNotSame(cards.get(0), fresh.get(0));
    }

    @Test
    public void tappingNumbersMarksAndUnmarksThemAndTheQrCellOpensTheQrDialog() {
        CardGameViewModel vm = open(1, 1, false);
        CardView view = drawnCard(0);
        NumberCell number = (NumberCell) cell(view, NumberCell.class);
        CardModel model = vm.cards.getValue().get(0);

        // The first tap marks the number and saves it as that card's marks field; the second tap
        // below removes it.
        tap(view, number);
        assertEquals(Collections.singletonList(number.number), model.marks);
        assertSaved(Collections.singletonList(model), String.valueOf(number.number));
        // Redrawn after marking; the view then holds a bitmap.
        drawnCard(0);
        assertNotNull(view.bitmap);

        tap(view, number);
        assertTrue(model.marks.isEmpty());

        tap(view, cell(view, FreeCell.class));
        assertEquals(R.id.qrCodeDialog, nav.getCurrentDestination().getId());
    }

    @Test
    public void regeneratesOnlyTheChosenCardAfterTheDialog() {
        CardGameViewModel vm = open(3, 1, false);
        List<CardModel> before = new ArrayList<>(vm.cards.getValue());
        // Each item has its own regenerate button, here the one for the card at position 1.
        item(1).findViewById(R.id.btn_regenerate_card).performClick();
        idle();
        assertEquals(R.id.cardRegenerateDialog, nav.getCurrentDestination().getId());

        DialogFragment dialog = null;
        // The last DialogFragment among the host's children is the regenerate dialog; if none is
        // found, dialog stays null and the next line fails.
        for (Fragment f : host().getChildFragmentManager().getFragments()) if (f instanceof DialogFragment) dialog = (DialogFragment) f;
        dialog.requireDialog().findViewById(R.id.btn_continue).performClick();
        idle();
        List<CardModel> after = vm.cards.getValue();
        // Continue replaces only the chosen card: the others stay the same objects, and the new
        // one keeps order 1 and the game's 90-ball mode.
        assertSame(before.get(0), after.get(0));
        assertSame(before.get(2), after.get(2));
        assertNotSame(before.get(1), after.get(1));
        assertEquals(1, after.get(1).order);
        assertEquals(BingoMode.MODE90, after.get(1).card.mode);
        assertSaved(after, "", "", "");
    }

    @Test
    public void markingEveryNumberEndsTheGameWithAScoreAndNoSavedCards() {
        CardGameViewModel vm = open(1, 0, false);
        CardModel model = vm.cards.getValue().get(0);
        long started = vm.lastGenerated.getTime();
        CardView view = drawnCard(0);
        // The view's cells are iterated, so taps land on drawn rects; the free cell is not tapped.
        for (Cell[] row : view.cells) {
            for (Cell c : row) if (c instanceof NumberCell) tap(view, c);
        }
        idle();
        // The 75-ball card holds 25 numbers but draws 24 number cells, and marking all 24
        // completes it.
        assertEquals(24, model.marks.size());
        assertEquals(Collections.singletonList(true), vm.completedCards.getValue());
        SharedPreferences prefs = store.preferences;
        // Finishing removes the saved cards and date, and adds one score entry joining the start
        // time, the card's end time and 1 with colons.
        assertFalse(prefs.contains(store.cardsKey));
        assertFalse(prefs.contains(store.dateKey));
        assertEquals(Collections.singleton(started + ":" + model.endTimestamp + ":1"), prefs.getStringSet(store.scoreKey, null));
        assertTrue(model.endTimestamp >= started);
        assertEquals(R.id.menuFragment, nav.getCurrentDestination().getId());
    }

    /**
     * Navigates by destination id rather than through the menu's action, with all three arguments
     * set.
     */
    private CardGameViewModel open(int amount, int type, boolean restore) {
        activity = Robolectric.buildActivity(BingoActivity.class).setup().get();
        nav = Navigation.findNavController(activity, R.id.nav_host_fragment);
        Bundle args = new Bundle();
        args.putInt("card_amount", amount);
        args.putInt("card_type", type);
        args.putBoolean("load_game", restore);
        nav.navigate(R.id.cardGameFragment, args);
        idle();
        // ViewModelProvider returns the instance already held for the game fragment, so the test
        // sees the screen's own state.
        return new ViewModelProvider(game()).get(CardGameViewModel.class);
    }

    private NavHostFragment host() {
        return (NavHostFragment) activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
    }

    private Fragment game() {
        // The primary navigation fragment is the current destination's fragment.
        return host().getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private View item(int position) {
        RecyclerView list = game().requireView().findViewById(R.id.recycler_view);
        // Null, and so a NullPointerException here, if the position is not laid out.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The item's card view, drawn once so that it knows its cells. */
    private CardView drawnCard(int position) {
        CardView view = item(position).findViewById(R.id.card_view);
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
        return view;
    }

    private static Cell cell(CardView view, Class<?> type) {
        for (Cell[] row : view.cells) {
            for (Cell c : row) if (type.isInstance(c)) return c;
        }
        // Fails the test when the drawn card has no cell of that type.
        throw new AssertionError("no " + type.getSimpleName());
    }

    private void tap(CardView view, Cell cell) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, cell.getRect().centerX(), cell.getRect().centerY(), 0));
        idle();
    }

    private static void idle() {
        // Runs what is due on the main looper without moving its clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertCodecRoundTrip(BingoCard card) {
        // Saved entries are split on ':', so an encoded card must not contain one.
        assertFalse(card.encode().contains(":"));
        assertEquals(card, CardCodec.decode(card.encode()));
    }

    /** The store holds "order:card:marks" for each card, marks given per card. */
    private void assertSaved(List<CardModel> cards, String... marks) {
        Set<String> expected = new HashSet<>();
        // marks needs one entry per card, matched by list position; the set comparison ignores
        // order.
        for (int i = 0; i < cards.size(); i++) expected.add(i + ":" + cards.get(i).card.encode() + ":" + marks[i]);
        assertEquals(expected, store.preferences.getStringSet(store.cardsKey, null));
        // Whenever cards are saved, the date is saved with them.
        assertTrue(store.preferences.contains(store.dateKey));
    }
}
