/*
 * Timer ticks arrive off the main thread, so run only posts a DialogRunnable to the main looper,
 * handing it the shared counter, the binding, this task and the timer.
 */
package app.dialog.click

import android.os.Handler
import android.os.Looper
import com.mivovex.android.rocketbrowser.databinding.DialogLoginOutBinding
import java.util.Timer
import java.util.TimerTask
import kotlin.jvm.internal.Ref

/** One tick of the account-deletion countdown, drawn on the main thread. */
class DialogTimerTask(
    private val seconds: Ref.IntRef,
    private val binding: DialogLoginOutBinding,
    private val timer: Timer
) : TimerTask() {
    private val handler = Handler(Looper.getMainLooper())

    override fun run() {
        handler.post(DialogRunnable(seconds, binding, this, timer, 0))
    }
}
