package sheetutil

import android.view.View
import android.view.ViewGroup
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheetListAdapter

object SheetAdapters {
    /** The list adapter of a list sheet, or null when the sheet has no list. */
    @JvmStatic
    fun listAdapterOf(sheet: QMUIBottomSheet): QMUIBottomSheetListAdapter? = find(sheet.rootView)

    private fun find(view: View): QMUIBottomSheetListAdapter? =
        (view as? RecyclerView)?.adapter as? QMUIBottomSheetListAdapter
            ?: (view as? ViewGroup)?.children?.firstNotNullOfOrNull { find(it) }
}
