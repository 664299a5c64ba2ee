/*
 * Deletes the stored search history by running the history DAO's clear callable inside a Room
 * transaction on its database.
 */
package app.search

import androidx.room.CoroutinesRoom
import com.mivovex.android.rocketbrowser.ui.search.SearchViewModel
import dao.ClearHistoryCallable
import dao.SearchHistoryDaoImpl

class ClearSearchHistory(
    private val v: SearchViewModel
) {
    suspend operator fun invoke() {
        val dao = v.repository().historyDao.value as SearchHistoryDaoImpl
        CoroutinesRoom.execute(dao.db, true, ClearHistoryCallable(dao))
    }
}
