// Stands in for kotlin.NoWhenBranchMatchedException as R8 named it (one constructor, so `new x_2(null)` resolves).
package androidx.fragment.app;

public class x_2 extends kotlin.NoWhenBranchMatchedException {

    public x_2(String message) {
        super(message);
    }
}
