/*
 * Runnable whose four untyped slots are cast according to type, so callers must pass exactly the
 * types that branch casts to, or run throws ClassCastException. Type 0 runs one tick of a
 * countdown on a logout button, and any other type hands the four values to EventDispatcher.a.
 */
package app.dialog.click

import android.content.Context
import com.mivovex.android.rocketbrowser.databinding.DialogLoginOutBinding
import com.google.android.exoplayer2.source.MediaLoadData
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.MediaSourceEventListener
import com.hnscy.browser.R
import java.util.Timer
import kotlin.jvm.internal.Ref
import utils.KoinGlobal

class DialogRunnable(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val type: Int
) : Runnable {
    override fun run() {
        when (type) {
            // one tick of the logout countdown
            0 -> {
                val value = first as Ref.IntRef
                val binding = second as DialogLoginOutBinding
                val task = third as DialogTimerTask
                val timer = fourth as Timer
                // The count is decremented before the label is updated. A count starting at 3
                // shows 2s, then 1s, and the third tick reaches 0 and restores the plain label.
                value.element--
                "注销（${value.element}s）".apply {
                    binding.logoutButton.text = this
                }

                // Only an exact 0 stops the task and the timer, so the count has to start at 1 or
                // more.
                if (value.element == 0) {
                    binding.logoutButton.isEnabled = true
                    binding.logoutButton.text = "注销"
                    binding.logoutButton.setTextColor(KoinGlobal.getKoin().get<Context>().getColor(R.color.primaryBlue))
                    task.cancel()
                    timer.cancel()
                }
            }
            // forwards a media source event to its listener
            else -> MediaSourceEventListener.EventDispatcher.a(
                first as MediaSourceEventListener.EventDispatcher,
                second as MediaSourceEventListener,
                third as MediaSource.MediaPeriodId,
                fourth as MediaLoadData
            )
        }
    }
}
