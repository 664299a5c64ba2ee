package app.dialog.click

import android.view.View
import com.mivovex.android.rocketbrowser.ui.browser.adapter.HomeRecentHistoryAdapter
import history.HistoryEntry
import tabcontrol.TabController

/** A recent-history row: opens the entry in the shown tab. */
class HistoryItemClickAction(type: Int, adapter: HomeRecentHistoryAdapter, private val entry: HistoryEntry) : (View) -> Unit {
    override fun invoke(it: View) {
        (it.context as TabController).tabManager.currentTab()?.openUrl(entry.info.url)
    }
}
