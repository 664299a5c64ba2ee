package com.mivovex.android.rocketbrowser.repository

import com.mivovex.android.repository.db.CacheDatabase
import entity.HistoryEntryInfo
import history.HistoryEntry
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Visited pages and favorites, newest first, one record per URL of each kind. */
class BrowsingRepository(db: CacheDatabase) {
    private val dao = db.browsingDao()

    suspend fun addHistory(title: String, url: String, iconData: String?) = add(HISTORY, title, url, iconData)

    suspend fun history(): List<HistoryEntry> = io { dao.list(HISTORY).map(::HistoryEntry) }

    suspend fun clearHistory() = io { dao.clear(HISTORY) }

    suspend fun favorites(): List<HistoryEntry> = io { dao.list(FAVORITE).map(::HistoryEntry) }

    suspend fun isFavorite(url: String) = io { dao.count(FAVORITE, url) > 0 }

    suspend fun addFavorite(title: String, url: String) = add(FAVORITE, title, url, null)

    suspend fun removeFavorite(url: String) = io { dao.delete(FAVORITE, url) }

    private suspend fun add(kind: Int, title: String, url: String, iconData: String?) = io {
        dao.delete(kind, url)
        dao.insert(HistoryEntryInfo(title, url, iconData).also {
            it.kind = kind
            it.time = System.currentTimeMillis()
        })
    }

    private suspend fun <T> io(block: () -> T): T = withContext(Dispatchers.IO) { block() }

    private companion object {
        const val HISTORY = 0
        const val FAVORITE = 1
    }
}
