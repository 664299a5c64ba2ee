package com.mivovex.android.rocketbrowser.repository

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import com.hnscy.browser.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import model.SearchSuggestionItem

/** The chosen user agent: its id (index into R.array.ua_names, 0 = default) kept in the settings DataStore. */
class SettingRepository(private val preferences: PreferenceRepository, private val context: Context) {
    private val userAgentKey = intPreferencesKey("userAgentId")

    /** One value: the stored id. */
    fun userAgentId(): Flow<Int> = flow { emit(preferences.dataStore().data.first()[userAgentKey] ?: 0) }

    suspend fun saveUserAgentId(id: Int) {
        preferences.dataStore().edit { it[userAgentKey] = id }
    }

    fun uaList(selectedId: Int): List<SearchSuggestionItem> =
        context.resources.getStringArray(R.array.ua_names).mapIndexed { id, name -> SearchSuggestionItem(id, name, id == selectedId) }
}
