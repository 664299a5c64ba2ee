/*
 * Callback contracts for the current-URL, suggestion and history rows; only the history contract
 * also exposes a view model and a snackbar.
 */
package callbacks

import com.google.android.material.snackbar.Snackbar
import com.mivovex.android.rocketbrowser.ui.search.SearchViewModel

interface CurrentUrlCallback {
    fun openBrowser(url: String)
}

interface SearchRecommendCallback {
    fun submitSearch(keywordOrigin: String?)
}

interface SearchHistoryCallback {
    val searchViewModel: SearchViewModel
    val editSnackbar: Snackbar
    fun submitSearch(keywordOrigin: String?)
}
