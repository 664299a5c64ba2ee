/*
 * Stores past search keywords in search_history through raw SQL on a Room database. history() is a
 * Room flow that re-reads the table on each change. delete() and the callables write through
 * write(), each inside a transaction.
 */
package dao

import androidx.room.CoroutinesRoom
import androidx.room.RoomDatabase
import com.mivovex.android.repository.db.DateConverter
import entity.SearchEntity
import java.util.concurrent.Callable

/** Search history queries of CacheDatabase. */
class SearchHistoryDaoImpl(val db: RoomDatabase) {
    /** Newest first. */
    fun history() = CoroutinesRoom.createFlow(db, false, arrayOf("search_history")) {
        // Columns are read by position: 0 is the query, and 1 is the stored time, which
        // DateConverter turns back into a Date.
        db.query("select query, time from search_history order by time desc", null).use { c ->
            List(c.count) { c.moveToNext(); SearchEntity(c.getString(0), DateConverter.toDate(c.getLong(1))) }
        }
    }

    /**
     * Room runs the block off the caller's thread, and the coroutine suspends until it is done.
     */
    suspend fun delete(query: String) = CoroutinesRoom.execute(db, true, Callable {
        db.runInTransaction { write("delete from search_history where query = ?", query) }
    })

    fun write(sql: String, vararg args: Any) = db.openHelper.writableDatabase.execSQL(sql, args)
}

/** Saves a keyword; searching it again moves it to the top. */
class AddHistoryCallable(private val dao: SearchHistoryDaoImpl, private val entity: SearchEntity) : Callable<Unit> {
    override fun call() = dao.db.runInTransaction {
        // query is the primary key, so a repeat search replaces the old row, and its newer time
        // puts it first in history().
        dao.write("insert or replace into search_history (query, time) values (?, ?)", entity.query, DateConverter.toLong(entity.time))
    }
}

/**
 * Another name for the same AddHistoryCallable class.
 */
typealias InsertEntityCallable = AddHistoryCallable

class ClearHistoryCallable(private val dao: SearchHistoryDaoImpl) : Callable<Unit> {
    override fun call() = dao.db.runInTransaction { dao.write("delete from search_history") }
}
