/*
 * The confirm callback runs before dismiss and only for op 0; every other op just dismisses the
 * dialog.
 */
package app.dialog.click

import android.view.View
import com.mivovex.android.rocketbrowser.dialog.MessageConfirmDialog

class MessageDialogClickListener(
    private val dialog: MessageConfirmDialog,
    private val op: Int // 0: confirm, otherwise: cancel
) : (View) -> Unit {

    override fun invoke(v: View) {
        if (op == 0) dialog.onConfirm.invoke()
        dialog.dismiss()
    }
}
