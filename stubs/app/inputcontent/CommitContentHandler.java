// Stand-in for AndroidX's InputConnectionCompat.OnCommitContentListener, taking the wrapped content.
package app.inputcontent;

import android.os.Bundle;

import wrappers.TypedWrapper;

public interface CommitContentHandler {
    /** Returns true when the content was consumed. */
    boolean onCommitContent(TypedWrapper contentInfo, int flags, Bundle opts);
}
