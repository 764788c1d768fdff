// Stands in for kotlinx.coroutines.DisposableHandle as R8 named it: b = dispose.
package p8;

public interface e0_2 {
    void b();
}
