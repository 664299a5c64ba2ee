package kotlin.jvm.internal;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The app's short-message helper that its build parked in this package. No Android type in it:
 * a test host loads kotlin.* apart from the app, so the app hands in how a message is shown.
 */
public final class k_2 {
    public static Function2<Object, CharSequence, Unit> show;

    private k_2() {
    }

    public static void V(Object context, CharSequence text, Object unused, int defaults) {
        show.invoke(context, text);
    }
}
