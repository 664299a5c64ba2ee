/*
 * Records a search query as a history entry stamped with the current time, running the history
 * DAO's add callable inside a Room transaction on that DAO's database.
 */
package app.search

import androidx.room.CoroutinesRoom
import com.mivovex.android.rocketbrowser.ui.search.SearchViewModel
import dao.AddHistoryCallable
import dao.SearchHistoryDaoImpl
import entity.SearchEntity
import java.util.Date

class AddSearchHistory(
    private val v: SearchViewModel,
    private val query: String
) {
    suspend operator fun invoke() {
        val dao = v.repository().historyDao.value as SearchHistoryDaoImpl
        CoroutinesRoom.execute(dao.db, true, AddHistoryCallable(dao, SearchEntity(query, Date())))
    }
}
