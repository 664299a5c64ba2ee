/*
 * Reads all search engines once, ordered by ascending id, as the first emission of a Room
 * observable query flow.
 */
package app.search

import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import com.mivovex.android.rocketbrowser.ui.search.SearchViewModel
import dao.SearchEngineDaoImpl
import dao.SearchEngineQueryCallable
import kotlinx.coroutines.flow.first

class LoadSearchEngines(
    private val v: SearchViewModel
) {
    suspend operator fun invoke(): Any? {
        val dao = v.repository().searchEngineDao.value as SearchEngineDaoImpl
        val query = RoomSQLiteQuery.acquire("select * from search_engine order by id asc", 0)
        val tables = arrayOf("search_engine")
        // first() takes only the current result and then stops collecting, so later table changes
        // never re-run the query here.
        val flow = CoroutinesRoom.createFlow(dao.db, false, tables, SearchEngineQueryCallable(dao, query))
        return flow.first()
    }
}
