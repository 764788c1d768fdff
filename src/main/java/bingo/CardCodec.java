/*
 * Turns card text back into a BingoCard and renders text as a ZXing QR bit matrix.
 */
package bingo;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;

/** The app's card codec and QR helper. */
public final class CardCodec {
    /** Reads a card written by {@link BingoCard#encode()}. */
    public static BingoCard decode(String encoded) {
        // Limit 2 splits only at the first '/'; text with no '/' leaves no parts[1] and throws
        // ArrayIndexOutOfBoundsException.
        String[] parts = encoded.split("/", 2);
        List<List<CellState>> grid = new ArrayList<>();
        for (String rowText : parts[1].split(";")) {
            List<CellState> row = new ArrayList<>();
            for (String cell : rowText.split(",")) {
                // Each cell must be '-' or an integer, else parseInt throws NumberFormatException.
                row.add(cell.equals("-") ? BlankMarker.INSTANCE : new NumberState(Integer.parseInt(cell)));
            }
            grid.add(row);
        }
        // Any prefix other than "75" gives MODE90.
        return new BingoCard(parts[0].equals("75") ? BingoMode.MODE75 : BingoMode.MODE90, grid);
    }

    /** A QR code of text at the given size; a WriterException passes through unchecked. */
    public static BitMatrix qrCode(String text, int width, int height) {
        try {
            return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            // rethrow always throws, so this throw never runs; it only tells the compiler the
            // method cannot fall through.
            throw CardCodec.<RuntimeException>rethrow(e);
        }
    }

    /**
     * T is inferred as RuntimeException at the call, so the checked WriterException leaves without
     * a throws clause.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
