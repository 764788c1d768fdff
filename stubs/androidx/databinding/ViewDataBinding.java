// Stand-in for androidx.databinding.ViewDataBinding of the data-binding runtime (androidx.databinding:databinding-runtime,
// not served): only the members the menu bindings call.
package androidx.databinding;

import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import java.util.HashMap;
import java.util.Map;

public abstract class ViewDataBinding {
    public static final int SDK_INT = Build.VERSION.SDK_INT;

    private final View root;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<Integer, LiveData<?>> liveData = new HashMap<>();
    private final Map<Integer, Observer<Object>> observers = new HashMap<>();
    private LifecycleOwner lifecycleOwner;
    private boolean pendingRebind;
    private boolean registering;

    protected ViewDataBinding(View root) {
        this.root = root;
    }

    /** Fills bindings: slot 0 the root, "binding_N"-tagged views slot N, views whose id is in viewIds their slot. */
    public static void mapBindings(View view, Object[] bindings, SparseIntArray viewIds, boolean isRoot) {
        Object tag = view.getTag();
        String text = tag instanceof String ? (String) tag : null;
        int index = -1;
        if (isRoot && text != null && text.startsWith("layout")) {
            index = 0;
        } else if (text != null && text.startsWith("binding_")) {
            index = Integer.parseInt(text.substring("binding_".length()));
        } else if (viewIds != null && view.getId() != View.NO_ID) {
            index = viewIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewIds, false);
            }
        }
    }

    public abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    public abstract boolean onFieldChange(int localFieldId, Object object, int fieldId);

    public View getRoot() {
        return root;
    }

    public LifecycleOwner getLifecycleOwner() {
        return lifecycleOwner;
    }

    public void setLifecycleOwner(LifecycleOwner owner) {
        if (owner == lifecycleOwner) {
            return;
        }
        lifecycleOwner = owner;
        if (owner != null) {
            // A new start observer is added per owner and the previous owner's is never removed,
            // unlike the runtime, which removes it.
            owner.getLifecycle().addObserver(new DefaultLifecycleObserver() {
                @Override
                public void onStart(LifecycleOwner source) {
                    executePendingBindings();
                }
            });
            for (Map.Entry<Integer, LiveData<?>> entry : liveData.entrySet()) {
                entry.getValue().removeObserver(observers.get(entry.getKey()));
                observe(entry.getKey(), entry.getValue());
            }
        }
    }

    /** Runs the pending bindings now, on the calling (main) thread. */
    public void executePendingBindings() {
        pendingRebind = false;
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Asks for a rebind on the main thread; with an owner below STARTED it waits for onStart. */
    public void requestRebind() {
        if (lifecycleOwner != null && !lifecycleOwner.getLifecycle().getCurrentState().isAtLeast(androidx.lifecycle.Lifecycle.State.STARTED)) {
            return;
        }
        if (pendingRebind) {
            return;
        }
        pendingRebind = true;
        // Posts to a main-thread Handler and runs even while the root is detached; the runtime
        // uses a Choreographer frame callback on API 16 and up and waits for attachment.
        handler.post(this::executePendingBindings);
    }

    /** The binding has no property listeners of its own: nothing to notify. */
    public void notifyPropertyChanged() {
    }

    /**
     * Observes data as local field localFieldId (a change calls onFieldChange, then requestRebind); returns whether it
     * changed.
     */
    public boolean updateLiveDataRegistration(int localFieldId, LiveData<?> data) {
        LiveData<?> old = liveData.get(localFieldId);
        if (old == data) {
            return false;
        }
        if (old != null) {
            old.removeObserver(observers.remove(localFieldId));
            liveData.remove(localFieldId);
        }
        // Returns false even when a registration was just dropped; the runtime reports true then.
        if (data == null) {
            return false;
        }
        liveData.put(localFieldId, data);
        observe(localFieldId, data);
        return true;
    }

    @SuppressWarnings("unchecked")
    private void observe(int localFieldId, LiveData<?> data) {
        Observer<Object> observer = value -> {
            if (!registering && onFieldChange(localFieldId, data, 0)) {
                requestRebind();
            }
        };
        observers.put(localFieldId, observer);
        if (lifecycleOwner != null) {
            registering = true;
            try {
                ((LiveData<Object>) data).observe(lifecycleOwner, observer);
            } finally {
                registering = false;
            }
        }
    }
}
