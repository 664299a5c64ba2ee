/*
 * Click handler for a confirm dialog with a checkbox: type 0 passes the checkbox state to
 * onConfirm, and any other type only dismisses.
 */
package app.dialog.click

import android.view.View
import com.mivovex.android.rocketbrowser.dialog.ConfirmWithCheckboxDialog

class ConfirmCheckboxClick(private val dialog: ConfirmWithCheckboxDialog, private val type: Int) :
    (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> {
                // The checkbox state is read before dismiss is called.
                dialog.onConfirm(dialog.binding.checkBox.isChecked)
                dialog.dismiss()
            }
            else -> {
                dialog.dismiss()
            }
        }
    }
}
