/*
 * A one-row search page section that shows the current page's URL. It has no rows while url is
 * null, and a tap hands the URL to the callback's openBrowser.
 */
package com.mivovex.android.rocketbrowser.ui.search.adapter

import android.widget.TextView
import callbacks.CurrentUrlCallback
import com.hnscy.browser.R

/** The current page's URL; a tap opens it. */
class CurrentUrlAdapter(private val callback: CurrentUrlCallback) : RowAdapter() {
    var url: String? = null

    override fun getItemCount() = if (url == null) 0 else 1

    override fun bind(text: TextView, action: TextView, position: Int) {
        text.text = url
        action.setText(R.string.search_current_url)
    }

    override fun onClick(position: Int) = callback.openBrowser(url!!)
}
