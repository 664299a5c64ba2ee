/*
 * A positive mode clears the search box; a zero or negative mode closes search on the browser
 * activity's current tab, doing nothing when that tab is null.
 */
package app.search

import android.view.View
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity
import com.mivovex.android.rocketbrowser.ui.browser.BrowserFragment
import com.mivovex.android.rocketbrowser.ui.search.SearchFragment

class SearchClearListener(
    private val mode: Int,
    private val f: SearchFragment
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (mode > 0) f.binding.editSearch.text?.clear()
        else ((f.browserDelegate as BrowserActivity).tabManager.currentTab() as BrowserFragment?)?.onSearchClosed()
    }
}
