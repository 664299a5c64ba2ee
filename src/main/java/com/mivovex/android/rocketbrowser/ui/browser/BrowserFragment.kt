/*
 * Runs one browser tab that switches between a built-in home page and a WebView. The home page
 * fills its lists from assets/home.json (hot news, hot searches) and from the repository's recent
 * history. Opening a URL hides the home page and shows the WebView. A URL passed to openUrl before
 * the view exists is stored and loaded in onViewCreated, and the URL is kept across recreation
 * through the saved state. Each finished page is written to history unless the shared view model
 * says not to, and a tab that is not hidden reports its URL to the view model's tabFlow.
 */
package com.mivovex.android.rocketbrowser.ui.browser

import android.graphics.Bitmap
import android.os.Bundle
import android.util.Base64
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.dialog.click.SwitchClickListener
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.repository.BrowsingRepository
import com.mivovex.android.rocketbrowser.ui.browser.adapter.HomeHotNewsAdapter
import com.mivovex.android.rocketbrowser.ui.browser.adapter.HomeRecentHistoryAdapter
import com.mivovex.android.rocketbrowser.ui.browser.adapter.HotSearchV2Adapter
import com.mivovex.android.rocketbrowser.ui.browser.viewmodel.BrowserViewModel
import entity.HotNewsItem
import extensions.setVisible
import kotlinx.coroutines.launch
import org.json.JSONObject
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import java.io.ByteArrayOutputStream

/** One tab: the home page (recent history, hot searches, hot news) or a web page. */
class BrowserFragment : Fragment(R.layout.fragment_browser) {
    /**
     * Scoped to the activity, so every tab shares one instance and one tabFlow.
     */
    private val viewModel: BrowserViewModel by activityViewModel()
    private val repository: BrowsingRepository by inject()
    /**
     * Kept as a field so that showHome can refill it each time the home page comes back.
     */
    private val historyAdapter = HomeRecentHistoryAdapter()
    /**
     * Pending request from openUrl, used once by the next pageFinished and then reset.
     */
    private var clearHistory = false
    private lateinit var home: View
    /**
     * Set only in onViewCreated; title() checks view first because reading it earlier throws.
     */
    lateinit var webView: WebView
        private set

    /** The page shown, null on the home page. */
    var url: String? = null
        private set

    /**
     * The order matters here: the WebView and the lists are wired first, and only then is the URL
     * resolved, since openUrl and showHome both touch those views.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        home = view.findViewById(R.id.home_view)
        webView = view.findViewById(R.id.web_view)
        webView.settings.javaScriptEnabled = true
        webView.settings.domStorageEnabled = true
        webView.webViewClient = object : WebViewClient() {
            // Each navigation, including links and redirects, goes through show, so url always
            // follows the page actually loading.
            override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) = show(url)

            override fun onPageFinished(view: WebView, url: String) = pageFinished(view, url)
        }
        // Tied to the view's lifecycle, so collection stops when the view is destroyed; the first
        // emission applies the stored settings and every later change is applied again to this
        // WebView.
        viewLifecycleOwner.lifecycleScope.launch { viewModel.settingsFlow.collect { viewModel.applyTo(webView.settings) } }
        // Read again each time the view is created; the file must hold "hotNews" and "hotSearch"
        // arrays, or items throws.
        val json = JSONObject(requireContext().assets.open("home.json").reader().use { it.readText() })
        val hotNews = HomeHotNewsAdapter()
        hotNews.setList(items(json, "hotNews"))
        hotNews.setOnItemClickListener(SwitchClickListener(1, hotNews, this))
        val hotSearch = HotSearchV2Adapter(items(json, "hotSearch"))
        hotSearch.setOnItemClickListener { _, _, position -> openUrl(hotSearch.data[position].url) }
        view.findViewById<RecyclerView>(R.id.rv_hot_news).adapter = hotNews
        view.findViewById<RecyclerView>(R.id.rv_hot_search).adapter = hotSearch
        view.findViewById<RecyclerView>(R.id.rv_recent_history).adapter = historyAdapter
        // A saved URL wins; otherwise the URL stored by an openUrl call made before the view
        // existed is used, or null for home.
        url = savedInstanceState?.getString(KEY_URL) ?: url
        // The pending clearHistory flag goes along with the deferred URL, so a request made before
        // the view existed still clears back history.
        url?.let { openUrl(it, clearHistory) } ?: showHome()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_URL, url)
    }

    /** Loads the page in this tab; clearHistory drops the pages before it once it has loaded. */
    @JvmOverloads
    fun openUrl(url: String, clearHistory: Boolean = false) {
        // Both values are stored even when there is no view yet; onViewCreated picks them up and
        // performs the load.
        this.url = url
        this.clearHistory = clearHistory
        if (view == null) return
        // Switching views before loadUrl hides the home page at once instead of waiting for
        // onPageStarted.
        show(url)
        webView.loadUrl(url)
    }

    /**
     * On the home page this reloads the recent-history list; otherwise the WebView reloads the
     * current page.
     */
    fun refresh() = if (url == null) showHome() else webView.reload()

    fun onSearchClosed() {
        // Immediate, so the back stack is already updated when this returns; this pops the entry
        // named SEARCH_TAG and everything above it.
        parentFragmentManager.popBackStackImmediate(SEARCH_TAG, FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    /** Back within the tab: the previous page, else the home page; false when already home. */
    fun goBack(): Boolean {
        when {
            // A false result lets the caller handle back itself, for example by leaving the
            // screen.
            url == null -> return false
            webView.canGoBack() -> webView.goBack()
            else -> showHome()
        }
        return true
    }

    fun onSelected() {
        // Publishes this tab's URL, or null for home, to the activity-wide tabFlow.
        viewModel.tabFlow.value = url
    }

    /**
     * Falls back step by step: the page title, then the URL, then the home-page string. A loaded
     * page with an empty title gives its URL; before the view exists the result is the URL or the
     * home string.
     */
    fun title(): String = (if (view != null) webView.title else null).takeUnless { it.isNullOrEmpty() } ?: url ?: getString(R.string.home_page)

    private fun show(url: String?) {
        this.url = url
        home.setVisible(url == null)
        webView.setVisible(url != null)
        // Only a tab that is not hidden publishes, so navigation in background tabs does not
        // overwrite tabFlow.
        if (!isHidden) onSelected()
    }

    private fun showHome() {
        show(null)
        // Takes the first eight entries the repository returns.
        viewLifecycleOwner.lifecycleScope.launch { historyAdapter.setList(repository.history().take(8)) }
    }

    private fun pageFinished(view: WebView, url: String) {
        // Runs once the page has loaded, so the new page stays and only the pages before it are
        // dropped; the flag then resets, so later pages keep their history.
        if (clearHistory) view.clearHistory()
        clearHistory = false
        if (viewModel.isHistoryDisabled()) return
        // Stored as a single-line Base64 PNG (NO_WRAP leaves out line breaks); a PNG ignores the
        // quality value. The result is null when the page has no favicon.
        val icon = view.favicon?.let { bitmap ->
            val bytes = ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
            Base64.encodeToString(bytes, Base64.NO_WRAP)
        }
        val title = view.title.takeUnless { it.isNullOrEmpty() } ?: url
        // Uses the fragment's scope rather than the view's, so the write still finishes if the
        // view is destroyed first.
        lifecycleScope.launch { repository.addHistory(title, url, icon) }
    }

    /**
     * Builds a mutable list for the adapters. "title" and "url" are required (getString throws
     * when they are missing), while "type" defaults to 0.
     */
    private fun items(json: JSONObject, key: String) = json.getJSONArray(key).let { array ->
        (0 until array.length()).mapTo(ArrayList()) {
            array.getJSONObject(it).run { HotNewsItem(getString("title"), optInt("type"), getString("url")) }
        }
    }

    companion object {
        const val SEARCH_TAG = "search"
        private const val KEY_URL = "url"
    }
}
