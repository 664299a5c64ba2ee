package repository

import com.mivovex.android.rocketbrowser.repository.SearchRepository

/** The body of the engine selection transaction. */
class EngineUpdateTransaction(private val repo: SearchRepository, private val engineId: Int) : suspend () -> Unit {
    override suspend fun invoke() = repo.searchEngineDao.value.select(engineId)
}
