/*
 * Passes each tab-flow value to BrowserTabCollector; collectLatest cancels work on an older value
 * once a newer one arrives.
 */
package app.search

import com.mivovex.android.rocketbrowser.ui.search.SearchFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class BrowserTabFlowCollector(
    private val f: SearchFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) =
        f.secondaryViewModel.value.tabFlow.collectLatest(BrowserTabCollector(f))
}
