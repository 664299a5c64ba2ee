/*
 * Reads and sets the chosen search engine on a Room database. selected() wraps a one-row query in
 * a Room flow that re-runs SearchEngineQueryCallable each time the search_engine table changes.
 * select() sets every flag in one UPDATE, because (id = ?) evaluates to 1 or 0 for each row.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import androidx.room.RoomSQLiteQuery
import entity.SearchEngineItem
import kotlinx.coroutines.flow.map
import java.util.concurrent.Callable

/** Search engine queries of CacheDatabase. */
class SearchEngineDaoImpl(val db: RoomDatabase) {
    /**
     * first() throws NoSuchElementException if no row has selected = 1.
     */
    fun selected() = CoroutinesRoom.createFlow(db, false, arrayOf("search_engine"), SearchEngineQueryCallable(this,
        RoomSQLiteQuery.acquire("select * from search_engine where selected = 1", 0))).map { it.first() }

    /** Marks this engine selected and all others not. */
    fun select(id: Int) = db.openHelper.writableDatabase.execSQL("update search_engine set selected = (id = ?)", arrayOf(id))
}

class SearchEngineQueryCallable(private val dao: SearchEngineDaoImpl, private val query: RoomSQLiteQuery) :
    Callable<List<SearchEngineItem>> {
    override fun call() = dao.db.query(query).use { c ->
        List(c.count) {
            // Calling moveToNext once for each element of a list sized to the row count visits
            // every row in order.
            c.moveToNext()
            SearchEngineItem(c.getInt(c.getColumnIndexOrThrow("id")), c.getString(c.getColumnIndexOrThrow("name")),
                c.getString(c.getColumnIndexOrThrow("url")), c.getInt(c.getColumnIndexOrThrow("selected")) != 0)
        }
    }
}
