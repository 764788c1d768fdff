package handlers;

import g8.l_2;
import kotlin.Unit;

/** The card view's mark listener until one is set: does nothing. */
public final class DefaultOutNumberHandler implements l_2 {
    public static final DefaultOutNumberHandler DEFAULT = new DefaultOutNumberHandler();

    @Override
    public Unit invoke(Object marks) {
        return Unit.INSTANCE;
    }
}
