package com.mivovex.android.rocketbrowser.repository

import android.util.Patterns
import com.mivovex.android.repository.db.CacheDatabase
import dao.SearchEngineDaoImpl
import dao.SearchHistoryDaoImpl
import kotlinx.coroutines.flow.first
import java.net.URLEncoder

/** Search engines and history, kept in CacheDatabase. */
class SearchRepository(db: CacheDatabase) {
    val cacheDatabase = lazyOf(db)
    val historyDao = lazyOf(SearchHistoryDaoImpl(db))
    val searchEngineDao = lazyOf(SearchEngineDaoImpl(db))

    /** The page a query opens: a URL (given "http://" when it has no scheme), else the selected engine's result page. */
    suspend fun resultUrl(query: String): String =
        if (Patterns.WEB_URL.matcher(query).matches()) (if ("://" in query) query else "http://$query")
        else searchEngineDao.value.selected().first().url + URLEncoder.encode(query, "UTF-8")
}
