/*
 * Shows one row per open tab with its title, its address when viewStyle is 1, and a close button;
 * taps go to the callback. The row of the tab that is not hidden is marked as selected.
 */
package com.mivovex.android.rocketbrowser.ui.browser.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.ui.browser.BrowserFragment
import extensions.setVisible
import previewcallback.PreviewTabItemCallback
import util.ViewUtils.setOnClick

/** One row per tab: title, address (style 1) and close; the shown tab is marked. */
class TabPreviewAdapter(private val callback: PreviewTabItemCallback) : RecyclerView.Adapter<TabPreviewAdapter.Holder>() {
    /**
     * Only 1 shows the address line; the default 2, like any other value, hides it.
     */
    @JvmField
    var viewStyle = 2

    /**
     * Setting the list redraws every row. Title or URL changes inside a tab show up only after the
     * list is set again or the adapter is notified.
     */
    var tabs: List<BrowserFragment> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val title: TextView = view.findViewById(R.id.tab_title)
        val url: TextView = view.findViewById(R.id.tab_url)
        val close: View = view.findViewById(R.id.btn_close_tab)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Holder(LayoutInflater.from(parent.context).inflate(R.layout.item_tab_preview, parent, false))

    override fun getItemCount() = tabs.size

    override fun onBindViewHolder(holder: Holder, position: Int) {
        val tab = tabs[position]
        holder.title.text = tab.title()
        holder.url.text = tab.url
        holder.url.setVisible(viewStyle == 1 && tab.url != null)
        // Other tabs are hidden fragments, so the single tab that is not hidden is the one shown.
        holder.itemView.isSelected = !tab.isHidden
        // Both listeners are set again on each bind, so a recycled row calls back with its current
        // tab.
        holder.itemView.setOnClick { callback.onTabClick(tab) }
        holder.close.setOnClick { callback.onTabClose(tab) }
    }
}
