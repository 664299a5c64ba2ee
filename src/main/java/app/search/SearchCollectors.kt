/*
 * Feeds the search page's views and adapters from flows. FragmentStateCollector starts four
 * sibling coroutines in the given scope, one per flow collector, so a suspended collection does
 * not hold up the others. Each class below takes one emitted value and updates the fragment's
 * concat adapter, a section adapter or the engine icon.
 */
package app.search

import com.hnscy.browser.R
import app.dialog.click.EngineSheets
import com.mivovex.android.rocketbrowser.ui.search.SearchFragment
import entity.SearchEngineItem
import entity.SearchEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** While the page is started: the current tab, engine, history and suggestions are shown. */
class FragmentStateCollector(private val f: SearchFragment) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Each launch returns at once, so invoke finishes while the four collectors keep running
        // until they end or the scope is cancelled.
        scope.launch { BrowserTabFlowCollector(f)(this) }
        scope.launch { EngineFlowCollector(f)(this) }
        scope.launch { HistoryFlowCollector(f)(this) }
        scope.launch { SuggestionFlowCollector(f)(this) }
    }
}

/** The current tab's page URL (null on the home page) as the current-URL row. */
class BrowserTabCollector(private val f: SearchFragment) : suspend (String?) -> Unit {
    override suspend fun invoke(url: String?) {
        f.currentUrlAdapter.url = url
        // A null URL removes the row. Otherwise addAdapter(0, …) puts the row first, and when that
        // returns false because the adapter is already added, the existing row is refreshed in
        // place.
        if (url == null) f.concatAdapter.removeAdapter(f.currentUrlAdapter)
        else if (!f.concatAdapter.addAdapter(0, f.currentUrlAdapter)) f.currentUrlAdapter.notifyItemChanged(0)
    }
}

class EngineCollector(private val f: SearchFragment) : suspend (SearchEngineItem) -> Unit {
    /**
     * Looks up the engine's icon by its id, passing the generic search icon as the fallback
     * argument.
     */
    override suspend fun invoke(engine: SearchEngineItem) =
        f.binding.imageSearchEngine.setImageResource(EngineSheets.engineIcons.get(engine.id, R.drawable.icon_search))
}

class HistoryCollector(private val f: SearchFragment) : suspend (List<SearchEntity>) -> Unit {
    override suspend fun invoke(list: List<SearchEntity>) = f.searchHistorySectionAdapter.setItems(list)
}

class SuggestionCollector(private val f: SearchFragment) : suspend (List<String>) -> Unit {
    override suspend fun invoke(list: List<String>) {
        // addAdapter is called on every emission, even for an empty list; once the adapter is in
        // the concat list, later calls return false and add nothing.
        f.searchRecommendAdapter.items = list
        f.concatAdapter.addAdapter(f.searchRecommendAdapter)
    }
}
