/*
 * Wraps an InputConnection so a CommitContentHandler sees committed content before the wrapped
 * connection does. On API 25 and above, non-null content reaches the handler wrapped in a
 * TypedWrapper; otherwise the handler gets null. A true result consumes the commit, and false
 * passes it on unchanged.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

import wrappers.TypedWrapper;

// Intercepts `commitContent` and offers the content to a handler first
public final class CommitContentConnection extends InputConnectionWrapper {
    public final CommitContentHandler handler;

    public CommitContentConnection(InputConnection inputConnection, CommitContentHandler handler) {
        // Passing false makes the wrapper immutable, so its target cannot be replaced later.
        super(inputConnection, false);
        this.handler = handler;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        TypedWrapper contentInfo = null;
        if (inputContentInfo != null) {
            if (Build.VERSION.SDK_INT >= 25)
                contentInfo = new TypedWrapper(9, new InputContentInfoImpl(inputContentInfo));
        }
        if (handler.onCommitContent(contentInfo, flags, opts)) return true;

        return super.commitContent(inputContentInfo, flags, opts);
    }
}
