// Stand-in for two shaded Guava pieces merged under this name in the ads library: a multimap
// builder whose t() makes each key's map, and W(value), an already completed future.
package i5;

import java.util.Map;
import java.util.concurrent.TimeUnit;

import e5.a_2;

public abstract class b_2 {
    public abstract Map t();

    public static a_2 W(Object value) {
        return new a_2() {
            @Override
            public boolean cancel(boolean mayInterruptIfRunning) {
                return false;
            }

            @Override
            public boolean isCancelled() {
                return false;
            }

            @Override
            public boolean isDone() {
                return true;
            }

            @Override
            public Object get() {
                return value;
            }

            @Override
            public Object get(long timeout, TimeUnit unit) {
                // Ignores unit, whereas Guava's immediate future rejects a null unit.
                return value;
            }
        };
    }
}
