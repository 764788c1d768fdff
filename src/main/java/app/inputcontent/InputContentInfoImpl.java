/*
 * Implements InputContentInfoApi by forwarding each call to one platform InputContentInfo. That
 * object is either passed in or built from URIs and a description. unwrap hands back that same
 * instance for platform calls.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;
import android.view.inputmethod.InputContentInfo;

// Wraps a platform InputContentInfo
public final class InputContentInfoImpl implements InputContentInfoApi {
    public final InputContentInfo contentInfo;

    /**
     * The argument is cast directly, so any object other than an InputContentInfo throws
     * ClassCastException.
     */
    public InputContentInfoImpl(Object contentInfo) {
        this.contentInfo = (InputContentInfo) contentInfo;
    }

    public InputContentInfoImpl(Uri contentUri, ClipDescription description, Uri linkUri) {
        this.contentInfo = new InputContentInfo(contentUri, description, linkUri);
    }

    @Override
    public final Object unwrap() {
        return contentInfo;
    }

    @Override
    public final Uri getContentUri() {
        return contentInfo.getContentUri();
    }

    @Override
    public final void requestPermission() {
        // Asks the platform for temporary read access to the content URI.
        contentInfo.requestPermission();
    }

    @Override
    public final Uri getLinkUri() {
        return contentInfo.getLinkUri();
    }

    @Override
    public final ClipDescription getDescription() {
        return contentInfo.getDescription();
    }
}
