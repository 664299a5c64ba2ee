package com.mivovex.android.rocketbrowser.ui.browser

import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.view.View
import android.widget.Button
import androidx.core.os.bundleOf
import androidx.lifecycle.lifecycleScope
import app.dialog.click.BrowserCallback
import app.dialog.click.MenuAction
import app.dialog.click.MenuBuilder
import app.dialog.click.MenuCallback
import app.dialog.click.MenuItemSource
import app.dialog.click.PrivacyDialog
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.account.UserManager
import com.mivovex.android.rocketbrowser.dialog.ConfirmWithCheckboxDialog
import com.mivovex.android.rocketbrowser.dialog.MenuBottomSheet
import com.mivovex.android.rocketbrowser.repository.BrowsingRepository
import com.mivovex.android.rocketbrowser.repository.SearchRepository
import com.mivovex.android.rocketbrowser.ui.BaseActivity
import com.mivovex.android.rocketbrowser.ui.browser.viewmodel.BrowserViewModel
import com.mivovex.android.rocketbrowser.ui.explorer.FileExplorerActivity
import com.mivovex.android.rocketbrowser.ui.register.RegisterActivity
import com.mivovex.android.rocketbrowser.ui.search.SearchFragment
import delegates.BrowserDelegate
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.koin.android.ext.android.getKoin
import org.koin.androidx.viewmodel.ext.android.viewModel
import previewcallback.PreviewTabItemCallback
import settings.AppSettings
import tabcontrol.TabController
import util.ViewUtils.setOnClick

/** The browser: tabs, search bar, menu, tab preview; privacy consent on first launch. */
class BrowserActivity : BaseActivity(), BrowserDelegate, PreviewTabItemCallback, TabController,
    MenuItemSource, BrowserCallback, MenuCallback {
    val viewModel: BrowserViewModel by viewModel()
    override val tabManager = TabManager { supportFragmentManager }
    var permissionDialog: Dialog? = null
    private val prefs by lazy { getSharedPreferences("browser", MODE_PRIVATE) }

    override fun onCreate(savedInstanceState: Bundle?) {
        AppSettings.get(this).applyThemeMode()
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_browser)
        findViewById<View>(R.id.search_bar).setOnClick {
            val url = tabManager.currentTab()?.url
            openSearch(url.orEmpty(), url == null)
        }
        findViewById<View>(R.id.btn_menu).setOnClick { showMenu() }
        val windows = findViewById<Button>(R.id.btn_windows)
        windows.setOnClick { showWindows() }
        lifecycleScope.launch { tabManager.tabs.collect { windows.text = getString(R.string.text_windows, it.size) } }
        if (savedInstanceState == null) tabManager.newTab() else tabManager.restore()
        handleSearch(intent)
        if (!prefs.getBoolean(KEY_AGREED, false)) {
            val strict = getKoin().getProperty("privacyStrict", "false").toBoolean()
            PrivacyDialog(this, strict, { prefs.edit().putBoolean(KEY_AGREED, true).apply() }, { finish() }).privacyDialog.show()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        handleSearch(intent)
    }

    /** "RBSearch" from the search page: the query's page in the current (or a new) tab. */
    private fun handleSearch(intent: Intent) {
        val query = intent.getStringExtra("query")
        if (intent.action != "RBSearch" || query == null) return
        tabManager.currentTab()?.onSearchClosed()
        lifecycleScope.launch {
            val url = getKoin().get<SearchRepository>().resultUrl(query)
            if (intent.getBooleanExtra("RBOpenUrlInNewTab", false)) tabManager.newTab()
            tabManager.currentTab()?.openUrl(url, intent.getBooleanExtra("RBClearHistory", false))
        }
    }

    override fun onBackPressed() {
        val tab = tabManager.currentTab()
        when {
            supportFragmentManager.findFragmentByTag(WINDOWS_TAG) != null -> hideWindows()
            supportFragmentManager.findFragmentByTag(BrowserFragment.SEARCH_TAG) != null -> tab?.onSearchClosed()
            tab?.goBack() == true -> Unit
            prefs.getBoolean(KEY_EXIT_NO_ASK, false) -> finish()
            else -> ConfirmWithCheckboxDialog(this).apply {
                onConfirm = { noAsk ->
                    prefs.edit().putBoolean(KEY_EXIT_NO_ASK, noAsk).apply()
                    finish()
                }
            }.show()
        }
    }

    fun openSearch(keyword: String, fromHome: Boolean) {
        val search = SearchFragment()
        search.arguments = bundleOf("searchKeyword" to keyword, "fromHome" to fromHome)
        supportFragmentManager.beginTransaction().add(android.R.id.content, search, BrowserFragment.SEARCH_TAG)
            .addToBackStack(BrowserFragment.SEARCH_TAG).commit()
    }

    fun showMenu() {
        val builder = MenuBuilder(this)
        builder.menuItemSource = this
        builder.itemHandler = this
        builder.stateSource = this
        // collect (9) and dark mode (8) have no shared instance
        with(MenuAction) {
            listOf(favorites, history, MenuAction(9), windows, refresh, font, uaSetting, noImage,
                MenuAction(8), clearCache, privacyMode, lockPortrait, explorer, settings, exit
            ).forEach { it(builder) }
        }
        val url = tabManager.currentTab()?.url
        val collected = url != null && runBlocking {
            getKoin().get<BrowsingRepository>().isFavorite(url)
        }
        MenuBottomSheet(this, builder).apply {
            isGuest = !UserManager.isLoggedIn()
            userName = UserManager.userName
            setItemChecked(R.id.menu_id_privacy_mode, viewModel.privacyMode)
            setItemChecked(R.id.menu_id_lock_portrait, requestedOrientation == ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
            setItemChecked(R.id.menu_id_collect, collected)
            setItemEnabled(R.id.menu_id_collect, url != null)
        }.show()
    }

    fun onMenuClick(sheet: MenuBottomSheet, isGuest: Boolean) {
        if (isGuest) {
            sheet.dismiss()
            startActivity(Intent(this, RegisterActivity::class.java))
        }
    }

    fun openFileExplorer() {
        startActivity(Intent(this, FileExplorerActivity::class.java))
    }

    fun clearBrowsingData(ids: Collection<Int>) = BrowsingDataCleaner.clear(this, ids)

    fun showWindows() {
        supportFragmentManager.beginTransaction().add(android.R.id.content, TabPreviewFragment(), WINDOWS_TAG).commitNow()
    }

    override fun hideWindows() {
        supportFragmentManager.findFragmentByTag(WINDOWS_TAG)?.let { supportFragmentManager.beginTransaction().remove(it).commitNow() }
    }

    override fun onTabClick(tab: BrowserFragment) {
        tabManager.select(tab)
        hideWindows()
    }

    override fun onTabClose(tab: BrowserFragment) = tabManager.close(tab)

    private companion object {
        const val WINDOWS_TAG = "windows"
        const val KEY_AGREED = "privacy_agreed"
        const val KEY_EXIT_NO_ASK = "exit_no_ask"
    }
}
