/*
 * Click handler for the clear-traces confirmation buttons: type 0 dismisses the dialog and then
 * runs its onConfirm action, and any other type only dismisses it.
 */
package app.dialog.click

import android.view.View
import com.mivovex.android.rocketbrowser.dialog.ClearTracesConfirmDialog

class ClearTracesConfirmClick(
    private val dialog: ClearTracesConfirmDialog, private val type: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> {
                dialog.dismissAllowingStateLoss()
                dialog.onConfirm()
            }
            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
