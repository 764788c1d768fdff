// Stands in for kotlin.jvm.functions.Function1 as R8 named it (a listener with one argument).
package g8;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public interface l_2 extends Function1<Object, Unit> {
}
