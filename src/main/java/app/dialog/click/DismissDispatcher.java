/*
 * Android dismiss listener whose integer type picks what happens when a dialog goes away. Type 0
 * cancels a stored timer task and its timer. Any other type forwards the dismiss to two stored
 * listeners, in order.
 */
package app.dialog.click;

import android.content.DialogInterface;

import java.util.Timer;
import java.util.TimerTask;

public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int type;
    public final Object first;
    public final Object second;

    public DismissDispatcher(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        switch (this.type) {
            case 0:
                TimerTask dialogTimerTask = (DialogTimerTask) this.first;
                Timer timer = (Timer) this.second;
                // The task is cancelled first, then the timer, which stops any pending run. For
                // type 0, first and second must hold the task and the timer, or the casts throw.
                dialogTimerTask.cancel();
                timer.cancel();
                return;
            default:
                // Forwards the dismiss event to both listeners
                DialogInterface.OnDismissListener onDismissListener = (DialogInterface.OnDismissListener) this.first;
                DialogInterface.OnDismissListener otherDismissListener = (DialogInterface.OnDismissListener) this.second;
                onDismissListener.onDismiss(dialogInterface);
                otherDismissListener.onDismiss(dialogInterface);
                return;
        }
    }
}
