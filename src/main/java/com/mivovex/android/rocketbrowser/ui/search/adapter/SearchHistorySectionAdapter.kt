/*
 * A history section in which row 0 is a header and each item sits one row lower, so item i is at
 * row i + 1. The edit flag turns the header label into clear-all and gives each item a delete
 * label. setEditMode also shows or dismisses the callback's snackbar. Taps go to the callback's
 * view model or to submitSearch, and setItems refreshes the whole list.
 */
package com.mivovex.android.rocketbrowser.ui.search.adapter

import android.annotation.SuppressLint
import android.widget.TextView
import callbacks.SearchHistoryCallback
import com.hnscy.browser.R
import entity.SearchEntity

/** Search history under a header; in edit mode a tap deletes the row and the header clears all. */
@SuppressLint("NotifyDataSetChanged")
class SearchHistorySectionAdapter(private val callback: SearchHistoryCallback) : RowAdapter() {
    private var items = emptyList<SearchEntity>()
    private var editMode = false

    fun setItems(list: List<SearchEntity>) {
        items = list
        notifyDataSetChanged()
    }

    fun setEditMode(edit: Boolean) {
        editMode = edit
        if (edit) callback.editSnackbar.show() else callback.editSnackbar.dismiss()
        notifyDataSetChanged()
    }

    /**
     * One header plus the items, or no rows at all when the list is empty. For example, 3 items
     * give 4 rows.
     */
    override fun getItemCount() = if (items.isEmpty()) 0 else items.size + 1

    override fun bind(text: TextView, action: TextView, position: Int) {
        if (position == 0) {
            text.setText(R.string.search_history)
            action.setText(if (editMode) R.string.search_clear_all else R.string.search_edit)
        } else {
            text.text = items[position - 1].query
            action.text = if (editMode) action.context.getString(R.string.text_delete) else null
        }
    }

    override fun onClick(position: Int) {
        // Position 0 gives index -1, so getOrNull yields null for the header row.
        val query = items.getOrNull(position - 1)?.query
        when {
            position == 0 && editMode -> {
                callback.searchViewModel.clearHistory()
                setEditMode(false)
            }
            position == 0 -> setEditMode(true)
            editMode -> callback.searchViewModel.deleteHistory(query!!)
            else -> callback.submitSearch(query)
        }
    }
}
