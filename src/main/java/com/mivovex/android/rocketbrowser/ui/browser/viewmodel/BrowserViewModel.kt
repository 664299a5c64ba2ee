/*
 * Holds state shared by all tabs and turns stored preferences into WebView settings. Font size,
 * user agent, image mode and dark mode are read from their stores and applied by applyTo. The tabs
 * call applyTo on each emission of settingsFlow, so writing imageMode into that same data store
 * reapplies the settings everywhere. Setters launch their writes in viewModelScope and return
 * before the write lands.
 */
package com.mivovex.android.rocketbrowser.ui.browser.viewmodel

import android.app.Application
import android.net.ConnectivityManager
import android.os.Build
import android.webkit.WebSettings
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.repository.PreferenceRepository
import com.mivovex.android.rocketbrowser.repository.SettingRepository
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import model.SearchSuggestionItem
import settings.AppSettings

/** Browser-wide state and the page settings every tab applies to its WebView. */
class BrowserViewModel(
    app: Application,
    private val preferences: PreferenceRepository,
    private val settings: SettingRepository
) : AndroidViewModel(app) {
    /**
     * Lives in the same data store that settingsFlow emits, which is what makes image-mode changes
     * reach open tabs.
     */
    private val imageModeKey = intPreferencesKey("imageMode")

    /** The current tab's page URL, null on the home page. */
    val tabFlow = MutableStateFlow<String?>(null)

    /** Privacy browsing: no history is written. */
    var privacyMode = false

    /** Emits whenever a page setting changes. */
    val settingsFlow get() = preferences.dataStore().data

    /**
     * Only privacy mode disables history.
     */
    fun isHistoryDisabled() = privacyMode

    /**
     * Percent for textZoom; 100 when nothing is saved.
     */
    suspend fun loadFontSize() = preferences.fontSize().first() ?: 100

    fun setFontSize(size: Int) {
        viewModelScope.launch { preferences.saveFontSize(size) }
    }

    /**
     * The stored user-agent id is passed along with the list.
     */
    suspend fun loadUaList() = settings.uaList(settings.userAgentId().first())

    fun setUserAgent(item: SearchSuggestionItem) {
        viewModelScope.launch { settings.saveUserAgentId(item.id) }
    }

    /** 0 images load, 1 not on a metered network, 2 never. */
    suspend fun loadImageMode() = settingsFlow.first()[imageModeKey] ?: 0

    fun setImageMode(mode: Int) {
        viewModelScope.launch { preferences.dataStore().edit { it[imageModeKey] = mode } }
    }

    /** 0 light, 1 dark, 2 follow the system. */
    fun currentDarkMode() = AppSettings.get(getApplication()).themeMode

    fun setDarkMode(mode: Int) {
        AppSettings.get(getApplication()).themeMode = mode
    }

    suspend fun applyTo(web: WebSettings) {
        val app = getApplication<Application>()
        web.textZoom = loadFontSize()
        // The stored id indexes ua_values and must be in range. An empty entry becomes null, which
        // makes WebView use its default user agent.
        web.userAgentString = app.resources.getStringArray(R.array.ua_values)[settings.userAgentId().first()].ifEmpty { null }
        val mode = loadImageMode()
        // && binds tighter than ||, so images are blocked in mode 2, or in mode 1 on a metered
        // network. For example, mode 1 on metered Wi-Fi blocks them and mode 0 never does. The
        // metered check is read at apply time.
        val block = mode == 2 || mode == 1 && app.getSystemService(ConnectivityManager::class.java).isActiveNetworkMetered
        web.blockNetworkImage = block
        web.loadsImagesAutomatically = !block
        // Only on API 33 and above; light mode (0) turns darkening off, while dark and
        // follow-system allow it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) web.isAlgorithmicDarkeningAllowed = currentDarkMode() != 0
    }
}
