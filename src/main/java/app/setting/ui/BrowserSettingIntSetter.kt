package app.setting.ui

import com.mivovex.android.rocketbrowser.ui.setting.BrowserSettingViewModel

// Saves the given id through the setting repository.
suspend fun BrowserSettingViewModel.BrowserSettingIntSetter(value: Int) {
    // The value is stored as the user agent id through settingRepository.
    settingRepository.saveUserAgentId(value)
}
