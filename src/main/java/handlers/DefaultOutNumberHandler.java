/*
 * One shared stateless instance serves every caller. invoke ignores its argument and returns Unit.
 */
package handlers;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** The card view's mark listener until one is set: does nothing. */
public final class DefaultOutNumberHandler implements Function1<Object, Unit> {
    public static final DefaultOutNumberHandler DEFAULT = new DefaultOutNumberHandler();

    @Override
    public Unit invoke(Object marks) {
        return Unit.INSTANCE;
    }
}
