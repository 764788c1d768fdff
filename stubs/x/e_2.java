// Stands in for androidx.core.content.ContextCompat as R8 named it: b = getColor.
package x;

import android.content.Context;

import androidx.core.content.ContextCompat;

public class e_2 {

    public static int b(Context context, int id) {
        return ContextCompat.getColor(context, id);
    }
}
