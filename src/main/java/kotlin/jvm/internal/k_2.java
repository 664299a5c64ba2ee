package kotlin.jvm.internal;

import android.content.Context;
import android.widget.Toast;

/** The app's short-message helper that its build parked in this package. */
public final class k_2 {
    private k_2() {
    }

    public static void V(Context context, CharSequence text, Object unused, int defaults) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }
}
