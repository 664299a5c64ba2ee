/*
 * Click handler for the clear-traces dialog's buttons. Type 0 opens a confirmation dialog that is
 * wired back to this dialog, and any other type closes this dialog.
 */
package app.dialog.click

import android.view.View
import callback.ClearTracesConfirmAction
import com.mivovex.android.rocketbrowser.dialog.ClearTracesConfirmDialog
import com.mivovex.android.rocketbrowser.dialog.ClearTracesDialog
import com.mivovex.android.rocketbrowser.ui.BaseDialogFragment

class ClearTracesClick(
    private val dialog: ClearTracesDialog, private val type: Int
) : (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> {
                val confirmDialog = ClearTracesConfirmDialog()
                confirmDialog.onConfirm = ClearTracesConfirmAction(dialog, 2)
                // requireActivity throws if this dialog is no longer attached to an activity.
                BaseDialogFragment.showDialog(confirmDialog, dialog.requireActivity().supportFragmentManager)
            }
            else -> {
                dialog.dismissAllowingStateLoss()
            }
        }
    }
}
