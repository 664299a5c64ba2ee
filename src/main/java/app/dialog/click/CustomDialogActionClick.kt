/*
 * Click handler that dismisses a CustomDialog and runs a caller's action, where type only picks
 * the order of the two.
 */
package app.dialog.click

import android.view.View
import com.mivovex.android.rocketbrowser.dialog.CustomDialog

class CustomDialogActionClick(
    private val dialog: CustomDialog, private val onClick: () -> Unit, private val type: Int
) : (View) -> Unit {
    /**
     * Same as the primary constructor, with the first two arguments swapped.
     */
    constructor(onClick: () -> Unit, dialog: CustomDialog, type: Int) : this(dialog, onClick, type)

    override fun invoke(it: View) {
        // Types 0, 1, 4, 5 and 6 dismiss first and then run the action, while types 2, 3 and any
        // other run the action before dismiss is called.
        when (type) {
            0 -> {
                dialog.dismiss()
                onClick()
            }
            1 -> {
                dialog.dismiss()
                onClick()
            }
            2,3 -> {
                onClick()
                dialog.dismiss()
            }
            4 -> {
                dialog.dismiss()
                onClick()
            }
            5 -> {
                dialog.dismiss()
                onClick()
            }
            6 -> {
                dialog.dismiss()
                onClick()
            }
            else -> {
                onClick()
                dialog.dismiss()
            }
        }
    }
}
