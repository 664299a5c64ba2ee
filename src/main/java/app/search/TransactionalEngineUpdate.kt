/*
 * Runs EngineUpdateTransaction for one engine id inside a Room transaction on the cache database,
 * so its writes commit together or roll back if it throws.
 */
package app.search

import androidx.room.withTransaction
import com.mivovex.android.repository.db.CacheDatabase
import com.mivovex.android.rocketbrowser.ui.search.SearchViewModel
import repository.EngineUpdateTransaction

class TransactionalEngineUpdate(
    private val v: SearchViewModel,
    private val engineId: Int
) {
    suspend operator fun invoke() {
        val repo = v.repository()
        (repo.cacheDatabase.value as CacheDatabase).withTransaction(EngineUpdateTransaction(repo, engineId))
    }
}
