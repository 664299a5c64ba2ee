package bottomsheet

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

fun interface OnSheetItemClickListener {
    fun onSheetItemClick(sheet: QMUIBottomSheet, view: View, position: Int, tag: String?)
}
