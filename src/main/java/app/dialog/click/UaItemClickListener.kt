/*
 * Item click listener for the UA bottom sheet. It records the tapped item on the dialog, marks
 * that row in the adapter, and then reports the item to a callback.
 */
package app.dialog.click

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.mivovex.android.rocketbrowser.dialog.UaBottomSheet
import com.mivovex.android.rocketbrowser.ui.browser.adapter.UaSetCenterAdapter
import model.SearchSuggestionItem
import kotlin.jvm.internal.Ref
import com.chad.library.adapter.base.listener.OnItemClickListener as ItemClickListener

class UaItemClickListener(
    private val dialog: UaBottomSheet,
    private val items: List<SearchSuggestionItem>,
    private val adapterRef: Ref.ObjectRef<*>,
    private val onItemClick: (SearchSuggestionItem?) -> Unit
) : ItemClickListener {
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // A position outside items gives null, but the adapter is still given that position as
        // selected.
        val searchSuggestionItem = items.getOrNull(position)
        dialog.selectedItem = searchSuggestionItem
        // The adapter is read from the ref on each click, so a null element skips the refresh.
        val mAdapter = adapterRef.element as UaSetCenterAdapter?
        mAdapter?.selected = position
        mAdapter?.notifyDataSetChanged()
        onItemClick(dialog.selectedItem)
    }
}
