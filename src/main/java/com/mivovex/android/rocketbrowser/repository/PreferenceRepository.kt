package com.mivovex.android.rocketbrowser.repository

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.intPreferencesKey
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.preferencesDataStoreFile
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/** The app's one preferences DataStore ("settings"): font size, chosen city and the settings flags. */
class PreferenceRepository(context: Context) {
    private val store = PreferenceDataStoreFactory.create { context.preferencesDataStoreFile("settings") }
    private val fontSizeKey = intPreferencesKey("fontSize")
    private val cityKey = stringPreferencesKey("city")

    fun dataStore(): DataStore<Preferences> = store

    fun fontSize(): Flow<Int?> = store.data.map { it[fontSizeKey] }

    suspend fun saveFontSize(size: Int) {
        store.edit { it[fontSizeKey] = size }
    }

    fun city(): Flow<String?> = store.data.map { it[cityKey] }

    suspend fun saveCity(name: String) {
        store.edit { it[cityKey] = name }
    }
}
