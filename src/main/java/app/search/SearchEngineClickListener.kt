package app.search

import android.view.View
import com.mivovex.android.rocketbrowser.ui.search.CustomSearchEngineActivity
import app.setting.ui.showMessage

// mode 0 closes the screen, any other mode opens the "添加" (add) entry
class SearchEngineClickListener(
    private val activity: CustomSearchEngineActivity,
    private val mode: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        // Mode is fixed at construction, so each instance does the same thing on every click.
        when (mode) {
            0 -> activity.finish()
            else -> showMessage(activity, "添加")
        }
    }
}
