package app.setting.ui

import androidx.datastore.preferences.core.edit
import com.mivovex.android.rocketbrowser.ui.setting.BrowserSettingViewModel

// Persists the boolean flag into the data store.
suspend fun BrowserSettingViewModel.BrowserSettingBoolSetter(value: Boolean) {
    // edit applies the change as one transaction and suspends until it is written.
    preferenceRepository.dataStore().edit { it[settingIsNightMode] = value }
}
