/*
 * Passes each history-flow value to HistoryCollector; collectLatest abandons work on a value once
 * a newer one arrives.
 */
package app.search

import com.mivovex.android.rocketbrowser.ui.search.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class HistoryFlowCollector(
    private val f: SearchFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) =
        f.searchViewModel.historyFlow.collectLatest(HistoryCollector(f))
}
