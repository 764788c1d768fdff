// Stands in for kotlin.jvm.functions.Function0 as R8 named it (a listener with no argument).
package g8;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public interface a_2 extends Function0<Unit> {
}
