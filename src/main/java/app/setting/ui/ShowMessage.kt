package app.setting.ui

import android.content.Context
import android.widget.Toast
import com.mivovex.android.rocketbrowser.ui.setting.FeedbackActivity

/** Shows a short message, then runs [then] (e.g. closes the screen; the message stays on screen). */
fun showMessage(context: Context, message: String, then: () -> Unit = {}) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    then()
}

class FeedbackCallback(private val activity: FeedbackActivity) : () -> Unit {
    override fun invoke() = activity.finish()
}
