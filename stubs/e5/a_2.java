// Stand-in for Guava's ListenableFuture as shaded into the ads library.
package e5;

import java.util.concurrent.Future;

public interface a_2 extends Future {
}
