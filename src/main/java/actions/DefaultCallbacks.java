/*
 * A single shared Function0 that does nothing but return Unit; the private constructor keeps NO_OP
 * the only instance.
 */
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** The no-op callback. */
public final class DefaultCallbacks implements Function0<Unit> {
    public static final DefaultCallbacks NO_OP = new DefaultCallbacks();

    private DefaultCallbacks() {
    }

    @Override
    public Unit invoke() {
        return Unit.INSTANCE;
    }
}
