/*
 * Holds one card's mode and its rows of CellState. Equality compares mode and grid contents, so
 * equal cards also hash alike. encode writes the text form that CardCodec.decode reads back, and
 * qrContent reuses it so a scanned QR code decodes the same way.
 */
package bingo;

import java.util.List;

/**
 * A card's grid of rows. The list passed in is kept, not copied: the view model fills the rows
 * after construction.
 */
public final class BingoCard {
    public final BingoMode mode;
    public final List<List<CellState>> grid;

    public BingoCard(BingoMode mode, List<List<CellState>> grid) {
        this.mode = mode;
        this.grid = grid;
    }

    /**
     * Row first, then column; out-of-range indices throw IndexOutOfBoundsException from the lists.
     */
    public CellState cellAt(int row, int col) {
        return grid.get(row).get(col);
    }

    /**
     * "75/" or "90/" then the rows split by ';', cells split by ',' and a blank written as '-',
     * e.g. "90/1,-,23;...". It holds no ':' because saved entries use ':' as separator.
     */
    public String encode() {
        StringBuilder out = new StringBuilder(mode == BingoMode.MODE75 ? "75/" : "90/");
        for (int row = 0; row < grid.size(); row++) {
            if (row > 0) out.append(';');
            List<CellState> cells = grid.get(row);
            for (int col = 0; col < cells.size(); col++) {
                if (col > 0) out.append(',');
                CellState state = cells.get(col);
                // Any cell that is not a NumberState is written as '-', so a MODE75 grid [[7,
                // blank], [12, 3]] gives "75/7,-;12,3".
                out.append(state instanceof NumberState ? String.valueOf(((NumberState) state).number) : "-");
            }
        }
        return out.toString();
    }

    /** The text the card's QR code carries. */
    public String qrContent() {
        return encode();
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof BingoCard && ((BingoCard) other).mode == mode && ((BingoCard) other).grid.equals(grid);
    }

    @Override
    public int hashCode() {
        return mode.hashCode() * 31 + grid.hashCode();
    }
}
