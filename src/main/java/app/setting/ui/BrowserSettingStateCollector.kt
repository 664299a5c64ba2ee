package app.setting.ui

import com.mivovex.android.rocketbrowser.ui.setting.BrowserSettingActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's state flow for the activity.
 */
suspend fun BrowserSettingActivity.BrowserSettingStateCollector() {
    // A newer state cancels the renderState still running for the older one.
    viewModel.stateFlow.collectLatest { state ->
        renderState(state)
    }
}
