/*
 * Click handler for CustomDialog buttons that reports the pressed button to a single callback.
 */
package app.dialog.click

import android.view.View
import com.mivovex.android.rocketbrowser.dialog.CustomDialog

class CustomDialogClick(
    private val onClick: (Any?) -> Unit,
    private val dialog: CustomDialog,
    private val type: Int
) : (View) -> Unit {
    constructor(dialog: CustomDialog, onClick: (Any?) -> Unit, type: Int) : this(onClick, dialog, type)

    override fun invoke(it: View) {
        // Types 0, 1 and 2 dismiss and pass their own number, so type 2 calls onClick(2). Type 3
        // and any other pass the dialog itself and leave it open.
        when (type) {
            0 -> {
                dialog.dismiss()
                onClick(0)
            }
            1 -> {
                dialog.dismiss()
                onClick(1)
            }
            2 -> {
                dialog.dismiss()
                onClick(2)
            }
            3 -> {
                onClick(dialog)
            }
            else -> {
                onClick(dialog)
            }
        }
    }
}
