/*
 * Lists favorites or history from the repository under two tabs. A tapped row reopens
 * BrowserActivity with its URL and closes this screen. The starting tab comes from EXTRA_TAB,
 * where 0 means favorites and 1 means history.
 */
package com.mivovex.android.rocketbrowser.ui.favorites

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.tabs.TabLayout
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.repository.BrowsingRepository
import com.mivovex.android.rocketbrowser.ui.BaseActivity
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity
import history.HistoryEntry
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject

/** Favorites (tab 0) and history (tab 1); a tap opens the page in the browser. */
class FavoritesActivity : BaseActivity() {
    private val repository: BrowsingRepository by inject()
    /**
     * Reuses the file-row layout: the title goes on the first line and the URL on the second.
     */
    private val adapter = object : BaseQuickAdapter<HistoryEntry, BaseViewHolder>(R.layout.item_file) {
        override fun convert(holder: BaseViewHolder, item: HistoryEntry) {
            holder.setText(R.id.title, item.info.title).setText(R.id.detail, item.info.url)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_favorites)
        findViewById<RecyclerView>(R.id.recycler_view).let {
            it.layoutManager = LinearLayoutManager(this)
            it.adapter = adapter
        }
        adapter.setOnItemClickListener { _, _, position ->
            startActivity(Intent(this, BrowserActivity::class.java).setAction("RBSearch")
                .putExtra("query", adapter.getItem(position).info.url)
                .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP))
            finish()
        }
        val tabs = findViewById<TabLayout>(R.id.tab_layout)
        // The first tab added to an empty TabLayout is selected automatically, but the listener is
        // not attached yet, so that selection loads nothing.
        tabs.addTab(tabs.newTab().setText(R.string.menu_item_favorites))
        tabs.addTab(tabs.newTab().setText(R.string.menu_item_history))
        tabs.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) = load(tab.position)
            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })
        val tab = intent.getIntExtra(EXTRA_TAB, 0)
        // Tab 0 is already selected, so selecting it again would not call onTabSelected and it is
        // loaded directly. Any other tab loads through the listener when selected; an index with
        // no tab loads nothing.
        if (tab == 0) load(0) else tabs.getTabAt(tab)?.select()
    }

    private fun load(tab: Int) {
        // Any position other than 1 loads favorites.
        lifecycleScope.launch { adapter.setList(if (tab == 1) repository.history() else repository.favorites()) }
    }

    companion object {
        const val EXTRA_TAB = "tab"
    }
}
