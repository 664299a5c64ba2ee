package app.setting.ui

import com.mivovex.android.rocketbrowser.ui.setting.BrowserSettingActivity
import kotlinx.coroutines.flow.collectLatest

/**
 * Collects the view model's event flow for the activity.
 */
suspend fun BrowserSettingActivity.BrowserSettingDataCollector() {
    // collectLatest cancels an unfinished handleEvent when a newer event arrives.
    viewModel.eventFlow.collectLatest { event ->
        handleEvent(event)
    }
}
