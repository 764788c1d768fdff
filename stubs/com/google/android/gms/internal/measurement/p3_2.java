// Stand-in for Hilt's fragment statics (R8 merged them into p3_2; Hilt is not served):
// i = FragmentGetContextFix.isFragmentGetContextFixDisabled, g = DefaultViewModelFactories.getFragmentFactory.
package com.google.android.gms.internal.measurement;

import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import app.base.ComponentImpl;
import app.inject.GeneratedComponentProvider;

public final class p3_2 {
    private p3_2() {
    }

    public static boolean i(Context context) {
        return false;
    }

    public static ViewModelProvider.Factory g(Fragment fragment, ViewModelProvider.Factory delegate) {
        return ((ComponentImpl) ((GeneratedComponentProvider) fragment).generatedComponent()).viewModelFactory(delegate);
    }
}
