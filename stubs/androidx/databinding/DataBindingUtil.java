// Stand-in for androidx.databinding.DataBindingUtil (the data-binding runtime is not served) with the app's
// generated binder mapper folded in: bind(root) picks the binding class by the root's layout tag.
package androidx.databinding;

import android.view.View;

import app.menu.binding.MenuBindingImpl;
import app.menu.binding.MenuBindingImpl2;

import com.sytadex.bingocards.R;

public final class DataBindingUtil {
    public static ViewDataBinding bind(View root) {
        Object existing = root.getTag(R.id.dataBinding);
        if (existing instanceof ViewDataBinding) {
            return (ViewDataBinding) existing;
        }
        Object tag = root.getTag();
        if ("layout/menu_layout_0".equals(tag)) {
            return new MenuBindingImpl(root);
        }
        if ("layout-land/menu_layout_0".equals(tag)) {
            return new MenuBindingImpl2(root);
        }
        throw new IllegalArgumentException("View is not a binding layout. Tag: " + tag);
    }
}
