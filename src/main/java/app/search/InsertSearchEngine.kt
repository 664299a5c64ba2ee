/*
 * Writes the given SearchEntity through the search history DAO's insert callable, run inside a
 * Room transaction on that DAO's database.
 */
package app.search

import androidx.room.CoroutinesRoom
import com.mivovex.android.rocketbrowser.ui.search.SearchViewModel
import dao.InsertEntityCallable
import dao.SearchHistoryDaoImpl
import entity.SearchEntity

class InsertSearchEngine(
    private val v: SearchViewModel,
    private val engine: SearchEntity
) {
    suspend operator fun invoke() {
        val dao = v.repository().historyDao.value as SearchHistoryDaoImpl
        CoroutinesRoom.execute(dao.db, true, InsertEntityCallable(dao, engine))
    }
}
