// Stand-in for the R8-renamed members of androidx.fragment.app.DialogFragment that the recovered dialogs
// (LoadingDialog, CardExitDialog) use, bridged onto the real DialogFragment: B onCreateView, C0 the dialog,
// H onPause, I onResume, W dismiss, p getResources, Y the "super called" flag.
package androidx.fragment.app;

import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public class r_2 extends DialogFragment {
    public Dialog C0;
    public boolean Y;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        C0 = getDialog();
        return B(inflater, container);
    }

    public View B(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onPause() {
        super.onPause();
        H();
    }

    public void H() {
    }

    @Override
    public void onResume() {
        super.onResume();
        I();
    }

    public void I() {
    }

    public void W(boolean allowStateLoss, boolean fromOnDismiss) {
        dismiss();
    }

    public final Resources p() {
        return requireContext().getResources();
    }
}
