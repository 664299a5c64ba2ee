/*
 * Click handler for a PrivacyDialog that holds a privacy dialog and a confirm dialog, and moves
 * between the two according to type.
 */
package app.dialog.click

import android.view.View

class DialogButtonClick(
    private val onClick: () -> Unit, private val dialog: PrivacyDialog, private val type: Int
) : (View) -> Unit {
    /**
     * Defaults type to 4, which falls to the else branch.
     */
    constructor(dialog: PrivacyDialog, onClick: () -> Unit) : this(onClick, dialog, 4)

    override fun invoke(it: View) {
        when (type) {
            0 -> {
                onClick()
                dialog.confirmDialog.dismiss()
            }
            1 -> {
                onClick()
                dialog.confirmDialog.dismiss()
            }
            // Switches to the confirm dialog without running onClick.
            2 -> {
                dialog.privacyDialog.dismiss()
                dialog.confirmDialog.show()
            }
            else -> {
                dialog.privacyDialog.dismiss()
                onClick()
            }
        }
    }
}
