package app.setting.ui

import com.mivovex.android.rocketbrowser.ui.setting.BrowserSettingViewModel
import kotlinx.coroutines.flow.first

// Reads the stored font size, 100 when it is not set.
suspend fun BrowserSettingViewModel.BrowserSettingIntQuery(): Int {
    // Only the first emission is read, and null falls back to 100.
    return preferenceRepository.fontSize().first() ?: 100
}
