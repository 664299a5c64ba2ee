package app.setting.ui

import com.mivovex.android.rocketbrowser.ui.setting.BrowserSettingViewModel

// Persists the font size through the preference repository.
suspend fun BrowserSettingViewModel.BrowserSettingIntPersister(value: Int) {
    // Stored in preferenceRepository, which BrowserSettingIntQuery reads back with a default of
    // 100.
    preferenceRepository.saveFontSize(value)
}
