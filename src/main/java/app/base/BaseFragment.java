package app.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

/**
 * Bridges the machine names the recovered fragments use for Fragment members onto the real
 * Fragment: A onCreate, B onCreateView, I onResume, M onViewCreated, F getLayoutInflater,
 * Q requireContext, l the child fragment manager, f0 the cached inflater, Y the "super called" flag.
 */
public class BaseFragment extends Fragment {
    public LayoutInflater f0;
    public boolean Y;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        A(savedInstanceState);
    }

    public void A(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return B(inflater, container);
    }

    public View B(LayoutInflater inflater, ViewGroup container) {
        return super.onCreateView(inflater, container, null);
    }

    @Override
    public void onResume() {
        super.onResume();
        I();
    }

    public void I() {
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        M(view);
    }

    public void M(View view) {
    }

    public LayoutInflater F(Bundle savedInstanceState) {
        return getLayoutInflater();
    }

    public final Context Q() {
        return requireContext();
    }

    public final FragmentManager l() {
        return getChildFragmentManager();
    }
}
