// Stand-in for Hilt's ViewComponentManager.FragmentContextWrapper (R8 name i, Hilt is not served):
// the fragment's context, whose layout inflater is cloned into this wrapper.
package dagger.hilt.android.internal.managers;

import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;

import androidx.fragment.app.Fragment;

public final class i_2 extends ContextWrapper {
    private LayoutInflater baseInflater;
    private LayoutInflater inflater;

    public i_2(Context base, Fragment fragment) {
        super(base);
    }

    public i_2(LayoutInflater baseInflater, Fragment fragment) {
        super(baseInflater.getContext());
        this.baseInflater = baseInflater;
    }

    @Override
    public Object getSystemService(String name) {
        if (!LAYOUT_INFLATER_SERVICE.equals(name)) {
            return getBaseContext().getSystemService(name);
        }
        if (inflater == null) {
            if (baseInflater == null) {
                baseInflater = (LayoutInflater) getBaseContext().getSystemService(LAYOUT_INFLATER_SERVICE);
            }
            inflater = baseInflater.cloneInContext(this);
        }
        return inflater;
    }
}
