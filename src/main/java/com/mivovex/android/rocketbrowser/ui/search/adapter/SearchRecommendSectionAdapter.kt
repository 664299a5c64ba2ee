/*
 * A recommended-keywords section with a header at row 0 and keyword i at row i + 1. A tap submits
 * that keyword, and a tap on the header does nothing. Assigning items does not notify the adapter,
 * so the caller has to.
 */
package com.mivovex.android.rocketbrowser.ui.search.adapter

import android.widget.TextView
import callbacks.SearchRecommendCallback
import com.hnscy.browser.R

/** Recommended keywords under a header; a tap searches one. */
class SearchRecommendSectionAdapter(private val callback: SearchRecommendCallback) : RowAdapter() {
    var items = emptyList<String>()

    override fun getItemCount() = if (items.isEmpty()) 0 else items.size + 1

    override fun bind(text: TextView, action: TextView, position: Int) {
        text.text = if (position == 0) text.context.getString(R.string.search_recommend) else items[position - 1]
        action.text = null
    }

    override fun onClick(position: Int) {
        if (position > 0) callback.submitSearch(items[position - 1])
    }
}
