/*
 * Ids 0 and 1 close the feedback activity; any other id shows a thank-you message with a
 * FeedbackCallback built on the activity.
 */
package app.setting.ui

import android.view.View
import com.mivovex.android.rocketbrowser.ui.setting.FeedbackActivity

class FeedbackClickHandler(
    private val activity: FeedbackActivity,
    private val actionId: Int,
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (actionId) {
            0 -> activity.finish()
            1 -> activity.finish()
            else -> showMessage(activity, "感谢您的反馈~", FeedbackCallback(activity))
        }
    }
}
