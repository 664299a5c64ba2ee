/*
 * Shows each item's name in a centered row and highlights the row whose adapter position equals
 * selected.
 */
package com.mivovex.android.rocketbrowser.ui.browser.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hnscy.browser.R
import model.SearchSuggestionItem

/** UA names, centred; the row at [selected] is highlighted. */
class UaSetCenterAdapter : BaseQuickAdapter<SearchSuggestionItem, BaseViewHolder>(R.layout.item_ua_center) {
    /**
     * -1 matches no position, so nothing is highlighted. Changing it does not redraw rows, so
     * notify the adapter afterwards.
     */
    var selected = -1

    override fun convert(holder: BaseViewHolder, item: SearchSuggestionItem) {
        holder.setText(R.id.text, item.name)
        holder.itemView.isSelected = holder.bindingAdapterPosition == selected
    }
}
