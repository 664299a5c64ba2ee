/*
 * Runs a no-argument callback when a dialog is dismissed.
 */
package app.dialog.click;

import android.content.DialogInterface;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class DismissListener implements DialogInterface.OnDismissListener {
    public final int variant;
    public final Function0 onDismiss;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        // Variants 0 and 1 need a non-null callback and throw at dismiss time if it is null; any
        // other variant quietly skips a null callback.
        switch (this.variant) {
            case 0:
                Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                onDismiss.invoke();
                return;
            case 1:
                Intrinsics.checkNotNullParameter(onDismiss, "$onDismiss");
                onDismiss.invoke();
                return;
            default:
                Function0 function0 = onDismiss;
                if (function0 != null) {
                    function0.invoke();
                    return;
                }
                return;
        }
    }

    /**
     * The callback is stored without a check, so a null only shows up when onDismiss runs.
     */
    public DismissListener(Function0 function0, int variant) {
        this.variant = variant;
        this.onDismiss = function0;
    }
}
