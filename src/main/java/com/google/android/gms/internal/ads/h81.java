package com.google.android.gms.internal.ads;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;

import java.util.ArrayList;
import java.util.List;

import bingo.BingoCard;
import bingo.BingoMode;
import bingo.BlankMarker;
import bingo.CellState;
import bingo.NumberState;
import kotlinx.coroutines.Job;

/** The app's card codec and QR helper (R8 merged them under this name), plus the coroutine Job key. */
public final class h81 {
    public static final Job.Key D = Job.Key;

    /** Reads a card written by {@link BingoCard#encode()}. */
    public static BingoCard k(String encoded) {
        String[] parts = encoded.split("/", 2);
        List<List<CellState>> grid = new ArrayList<>();
        for (String rowText : parts[1].split(";")) {
            List<CellState> row = new ArrayList<>();
            for (String cell : rowText.split(",")) {
                row.add(cell.equals("-") ? BlankMarker.INSTANCE : new NumberState(Integer.parseInt(cell)));
            }
            grid.add(row);
        }
        return new BingoCard(parts[0].equals("75") ? BingoMode.MODE75 : BingoMode.MODE90, grid);
    }

    /** A QR code of text at the given size; a WriterException passes through unchecked. */
    public static BitMatrix o(String text, int width, int height) {
        try {
            return new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, width, height);
        } catch (WriterException e) {
            throw h81.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
