/*
 * A search page section that always has exactly one row, even while clipboardText is still empty.
 * The row shows clipboardText, and a tap passes that same text to the listener.
 */
package com.mivovex.android.rocketbrowser.ui.search.adapter

import android.widget.TextView
import com.hnscy.browser.R
import searchactions.SearchClipboardListener

/** The URL on the clipboard; a tap searches it. */
class SearchClipboardAdapter(private val listener: SearchClipboardListener) : RowAdapter() {
    var clipboardText: CharSequence = ""

    override fun getItemCount() = 1

    override fun bind(text: TextView, action: TextView, position: Int) {
        text.text = clipboardText
        action.setText(R.string.search_clipboard)
    }

    override fun onClick(position: Int) = listener(clipboardText)
}
