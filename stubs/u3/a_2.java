// Stands in for the data-binding adapters (not served) as R8 named them: m = getDrawable (handed on to
// ContextCompat), M = TextViewBindingAdapter.setText (sets the text unless it is unchanged).
package u3;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

public class a_2 {

    public static Drawable m(Context context, int id) {
        return ContextCompat.getDrawable(context, id);
    }

    public static void M(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
