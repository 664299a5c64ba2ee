/*
 * Op 0 or 1 hands the tap to a FontSizeStepListener built on the sheet's binding; any other op
 * dismisses the sheet.
 */
package app.dialog.click

import android.view.View
import com.mivovex.android.rocketbrowser.dialog.FontSizeBottomSheet

class FontSizeClickListener(
    private val sheet: FontSizeBottomSheet,
    private val op: Int // 0: smaller, 1: larger, otherwise: close
) : (View) -> Unit {

    override fun invoke(v: View) {
        if (op == 0 || op == 1) FontSizeStepListener(sheet.binding, op).invoke(v) else sheet.dismiss()
    }
}
