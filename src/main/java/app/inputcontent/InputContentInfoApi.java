/*
 * Describes committed content: its URIs, description, permission request and underlying object.
 */
package app.inputcontent;

import android.content.ClipDescription;
import android.net.Uri;

public interface InputContentInfoApi {
    Uri getContentUri();

    void requestPermission();

    Uri getLinkUri();

    ClipDescription getDescription();

    Object unwrap();
}
