/*
 * Click handler for a single-field edit dialog: type 0 clears the field, type 1 confirms its text,
 * and any other type dismisses.
 */
package app.dialog.click

import android.view.View
import com.mivovex.android.rocketbrowser.dialog.SingleEditDialog

class SingleEditClick(private val dialog: SingleEditDialog, private val type: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> dialog.binding.content.text?.clear()
            1 ->   dialog.binding.content.text?.toString()?.let {
                // Null or blank text, such as text of only spaces, is ignored, and confirming
                // leaves the dialog open.
                if (!it.isBlank())
                        dialog.onConfirm(dialog, dialog.content, it)
                    }
            else ->  dialog.dismiss()

        }
    }
}
