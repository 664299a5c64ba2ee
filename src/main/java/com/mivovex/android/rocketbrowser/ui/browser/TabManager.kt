/*
 * Keeps the open tabs as BrowserFragments added to one container and shows exactly one of them by
 * hiding the rest. Each change replaces the list in the tabs StateFlow, so collectors see every
 * update. Transactions use commitNow, so the fragments are attached or removed before select or
 * onSelected runs. The manager lambda is called for each transaction, so it can return whichever
 * FragmentManager is current.
 */
package com.mivovex.android.rocketbrowser.ui.browser

import androidx.fragment.app.FragmentManager
import com.hnscy.browser.R
import kotlinx.coroutines.flow.MutableStateFlow

/** The open tabs, one BrowserFragment each in R.id.tab_container; one is shown. */
class TabManager(private val manager: () -> FragmentManager) {
    val tabs = MutableStateFlow<List<BrowserFragment>>(emptyList())
    private var current: BrowserFragment? = null

    fun currentTab() = current

    fun newTab() {
        val tab = BrowserFragment()
        // Committed at once so the fragment is attached before select shows it.
        manager().beginTransaction().add(R.id.tab_container, tab).commitNow()
        tabs.value = tabs.value + tab
        select(tab)
    }

    fun select(tab: BrowserFragment) {
        manager().beginTransaction().apply { current?.let { hide(it) } }.show(tab).commitNow()
        current = tab
        tab.onSelected()
    }

    fun close(tab: BrowserFragment) {
        manager().beginTransaction().remove(tab).commitNow()
        tabs.value = tabs.value - tab
        if (tab == current) {
            // Cleared first so that select does not try to hide the fragment that was just
            // removed. Closing the last tab opens a new one, so there is always a tab.
            current = null
            tabs.value.lastOrNull()?.let(::select) ?: newTab()
        }
    }

    /**
     * Iterates a snapshot of the list. Each time the current tab closes, the last remaining tab in
     * the snapshot is selected, so the final close always opens a fresh tab: closing [A, B, C]
     * leaves one new tab.
     */
    fun closeAll() = tabs.value.forEach(::close)

    /** After the activity is recreated: the tabs the fragment manager kept. */
    fun restore() {
        tabs.value = manager().fragments.filterIsInstance<BrowserFragment>()
        // The visible tab is the one the manager did not keep hidden; the result is null if all
        // are hidden.
        current = tabs.value.firstOrNull { !it.isHidden }
    }
}
