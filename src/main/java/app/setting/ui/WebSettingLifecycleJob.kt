package app.setting.ui

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.mivovex.android.rocketbrowser.ui.setting.WebSettingActivity

/**
 * Runs the block while the activity is at least in the CREATED state.
 */
suspend fun WebSettingActivity.WebSettingLifecycleJob() {
    // Cancelled when the lifecycle drops below CREATED, and restarted when it returns.
    repeatOnLifecycle(Lifecycle.State.CREATED) {
        WebSettingLifecycleBlock()
    }
}
