package app.setting.ui

import com.mivovex.android.rocketbrowser.ui.setting.BrowserSettingViewModel
import kotlinx.coroutines.flow.single

// Reads the value emitted by the setting repository's flow.
suspend fun BrowserSettingViewModel.BrowserSettingFlowQuery() =
    settingRepository.userAgentId().single()
