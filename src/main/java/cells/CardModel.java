/*
 * Tracks one card in play as a grid plus the list of marked numbers. It decides completion by
 * checking every grid position against that list.
 */
package cells;

import java.util.List;

import bingo.BingoCard;
import bingo.BingoMode;
import bingo.CellState;
import bingo.NumberState;

/** A card in play: its grid and the numbers marked on it (the card view changes marks in place). */
public final class CardModel {
    public final BingoCard card;
    public final List<Integer> marks;
    /** Position in the game's card list. */
    public int order;
    /** When the card was last found complete (ms), 0 before. */
    public long endTimestamp;

    public CardModel(BingoCard card, List<Integer> marks) {
        this.card = card;
        this.marks = marks;
    }

    /** Every number is marked; the centre of a 75-ball card is the free cell and needs no mark. */
    public boolean isComplete() {
        for (int row = 0; row < card.grid.size(); row++) {
            for (int col = 0; col < card.grid.get(row).size(); col++) {
                CellState state = card.cellAt(row, col);
                // Example: on a 75-ball card the position at row 2, col 2 is skipped even if it
                // holds a number. On any other mode no position is skipped.
                boolean free = card.mode == BingoMode.MODE75 && row == 2 && col == 2;
                // Blank positions never block completion. marks.contains is a linear scan, so the
                // check costs grid size times mark count.
                if (state instanceof NumberState && !free && !marks.contains(((NumberState) state).number)) {
                    return false;
                }
            }
        }
        return true;
    }
}
