// Stand-in for androidx.databinding.ViewDataBinding under the R8 name the menu binding base extends (h_2); the
// data-binding runtime is not served. All members live in ViewDataBinding.
package androidx.databinding;

import android.view.View;

public abstract class h_2 extends ViewDataBinding {
    protected h_2(View root) {
        super(root);
    }
}
