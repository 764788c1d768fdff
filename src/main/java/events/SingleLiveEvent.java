/*
 * Guards a MutableLiveData with a pending flag. Setting a value raises the flag, and each observer
 * wrapper delivers only while the flag is up.
 */
package events;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import java.util.concurrent.atomic.AtomicBoolean;

/** LiveData that delivers each value once, not again to an observer that resubscribes. */
public class SingleLiveEvent<T> extends MutableLiveData<T> {
    private final AtomicBoolean pending = new AtomicBoolean(false);

    @Override
    public void observe(LifecycleOwner owner, Observer<? super T> observer) {
        super.observe(owner, value -> {
            // The compare-and-set lowers the flag on delivery. With several observers, only the
            // first to run receives each value.
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(value);
            }
        });
    }

    @Override
    public void setValue(T value) {
        pending.set(true);
        super.setValue(value);
    }

    /** For SingleLiveEvent<Event<Object>>: sends content in an Event, Unit standing for null. */
    @SuppressWarnings("unchecked")
    public final void send(Object content) {
        // Unit replaces null, so getContentIfNotHandled still returns non-null on its first read.
        setValue((T) new Event<>(content == null ? kotlin.Unit.INSTANCE : content));
    }
}
