package dialogaction

import android.app.Dialog
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.mivovex.android.rocketbrowser.dialog.SearchEngineDialogAdapterK2

/** A row tap in a list dialog: closes the dialog and hands on the row's item. */
class DialogItemClick(
    private val adapter: SearchEngineDialogAdapterK2,
    private val dialog: Dialog,
    private val onSelect: (Any?) -> Unit
) : OnItemClickListener {
    override fun onItemClick(a: BaseQuickAdapter<*, *>, view: View, position: Int) {
        dialog.dismiss()
        onSelect(adapter.getItem(position))
    }
}
