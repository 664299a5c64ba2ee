/*
 * Keeps the font size, user-agent id and night-mode flag of the settings screens in one StateFlow.
 * The starting state is loaded once in init from three queries. Each update changes the state at
 * once and then saves it in a viewModelScope coroutine. A night-mode change is also emitted on a
 * shared flow once it has been saved.
 */
package com.mivovex.android.rocketbrowser.ui.setting

import androidx.datastore.preferences.core.booleanPreferencesKey
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.setting.ui.BrowserSettingBoolQuery
import app.setting.ui.BrowserSettingBoolSetter
import app.setting.ui.BrowserSettingFlowQuery
import app.setting.ui.BrowserSettingIntPersister
import app.setting.ui.BrowserSettingIntQuery
import app.setting.ui.BrowserSettingIntSetter
import com.mivovex.android.rocketbrowser.repository.PreferenceRepository
import com.mivovex.android.rocketbrowser.repository.SettingRepository
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

/**
 * These defaults hold until init loads the stored values: font size 100, user-agent id 0 and night
 * mode off.
 */
data class BrowserSettingState(val fontSize: Int = 100, val userAgentId: Int = 0, val nightMode: Boolean = false)

/** Font size, user agent and night mode of the settings screens, kept in the settings DataStore. */
class BrowserSettingViewModel(
    val preferenceRepository: PreferenceRepository,
    val settingRepository: SettingRepository
) : ViewModel() {
    val settingIsNightMode = booleanPreferencesKey("settingIsNightMode")
    private val state = MutableStateFlow(BrowserSettingState())
    val stateFlow: StateFlow<BrowserSettingState> = state
    /**
     * It has no replay and no buffer. emit suspends until every current subscriber has the value,
     * and a value emitted while there are no subscribers is lost.
     */
    private val events = MutableSharedFlow<Boolean>()

    /** The night mode each time the user switches it. */
    val eventFlow: SharedFlow<Boolean> = events

    init {
        viewModelScope.launch {
            // Until this coroutine finishes, stateFlow holds the default state.
            state.value = BrowserSettingState(BrowserSettingIntQuery(), BrowserSettingFlowQuery(), BrowserSettingBoolQuery())
        }
    }

    fun fontSize() = state.value.fontSize

    /** The UA list, the chosen one selected. */
    fun uaList() = settingRepository.uaList(state.value.userAgentId)

    /**
     * Null when no option in the list is marked selected.
     */
    fun uaName() = uaList().find { it.selected }?.name

    fun updateFontSize(size: Int) {
        state.value = state.value.copy(fontSize = size)
        viewModelScope.launch { BrowserSettingIntPersister(size) }
    }

    fun updateUserAgent(id: Int) {
        state.value = state.value.copy(userAgentId = id)
        viewModelScope.launch { BrowserSettingIntSetter(id) }
    }

    fun updateNightMode(on: Boolean) {
        // Repeats are skipped, so setting the current value again neither saves nor emits.
        if (on == state.value.nightMode) return
        state.value = state.value.copy(nightMode = on)
        viewModelScope.launch {
            BrowserSettingBoolSetter(on)
            events.emit(on)
        }
    }
}
