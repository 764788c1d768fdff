/*
 * Feeds an already rendered PDF stream to the print framework. Layout reports a single document of
 * unknown page count, and write copies the whole stream into the destination. The stream is read
 * once and cached, so repeated writes, as after a printer or option change, send the same bytes.
 */
package com.lanlefen.bingo.ui.menu;

import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.print.PageRange;
import android.print.PrintAttributes;
import android.print.PrintDocumentAdapter;
import android.print.PrintDocumentInfo;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Prints a ready-made PDF document given as a stream (the raw card sheets).
 */
public final class StreamPrintAdapter extends PrintDocumentAdapter {
    private final InputStream input;
    private byte[] bytes;

    public StreamPrintAdapter(InputStream input) {
        this.input = input;
    }

    @Override
    public void onLayout(PrintAttributes oldAttributes, PrintAttributes newAttributes, CancellationSignal cancellationSignal,
            LayoutResultCallback callback, Bundle extras) {
        if (cancellationSignal.isCanceled()) {
            callback.onLayoutCancelled();
            return;
        }
        // Passing true as the changed flag makes the framework ask for a new write after every
        // layout.
        callback.onLayoutFinished(new PrintDocumentInfo.Builder("bingo_cards.pdf")
                .setContentType(PrintDocumentInfo.CONTENT_TYPE_DOCUMENT).build(), true);
    }

    @Override
    public void onWrite(PageRange[] pages, ParcelFileDescriptor destination, CancellationSignal cancellationSignal,
            WriteResultCallback callback) {
        try {
            try (FileOutputStream out = new FileOutputStream(destination.getFileDescriptor())) {
                out.write(read());
            }
            // ALL_PAGES tells the framework that the full document was written, whatever ranges it
            // asked for.
            callback.onWriteFinished(new PageRange[]{PageRange.ALL_PAGES});
        } catch (IOException e) {
            callback.onWriteFailed(e.getMessage());
        }
    }

    /**
     * Synchronized so that two writes cannot read the stream at once. After the first full read,
     * the cached bytes are returned and the stream has been closed.
     */
    private synchronized byte[] read() throws IOException {
        if (bytes == null) {
            ByteArrayOutputStream buffer = new ByteArrayOutputStream();
            byte[] chunk = new byte[8192];
            for (int n; (n = input.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
            input.close();
            bytes = buffer.toByteArray();
        }
        return bytes;
    }
}
