// Stands in for R8's merged copy of kotlin.jvm.internal.Intrinsics (with kotlin.io.TextStreamsKt.readText and
// kotlinx JobSupport's EMPTY_ACTIVE job state): each member hands on to the real library member, in the
// argument order the app's callers use.
package u7;

import java.io.Reader;

import kotlin.io.TextStreamsKt;
import kotlin.jvm.internal.Intrinsics;

public class b_2 {

    /** A job's "active, no handlers" state (kotlinx EMPTY_ACTIVE), as read by the p8 job stand-ins. */
    public static final Object u = new p8.n0_2() {
        @Override
        public boolean a() {
            return true;
        }

        @Override
        public p8.c1_2 d() {
            return null;
        }

        @Override
        public String toString() {
            return "Empty{Active}";
        }
    };

    public static void k(String name, Object value) {
        Intrinsics.checkNotNullParameter(value, name);
    }

    public static void j(String expression, Object value) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void h(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static boolean c(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }

    public static void J(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static String z(Reader reader) {
        return TextStreamsKt.readText(reader);
    }
}
