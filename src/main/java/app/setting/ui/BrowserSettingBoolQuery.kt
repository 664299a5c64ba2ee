package app.setting.ui

import com.mivovex.android.rocketbrowser.ui.setting.BrowserSettingViewModel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

// Reads the stored boolean flag, false when it is not set.
suspend fun BrowserSettingViewModel.BrowserSettingBoolQuery(): Boolean {
    // Reads only the current snapshot. A missing key gives null, which becomes false.
    return preferenceRepository.dataStore().data.map { it[settingIsNightMode] }.first() ?: false
}
