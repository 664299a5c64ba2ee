package app.dialog.click

import android.view.View
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet

/** The cancel button of a list sheet. */
class SheetClickListener(private val sheet: QMUIBottomSheet, private val op: Int) : (View) -> Unit {

    override fun invoke(v: View) = sheet.dismiss()
}
