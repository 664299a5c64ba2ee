package app.dialog.click

import android.view.View
import com.mivovex.android.rocketbrowser.dialog.LoginConfirmDialog

/** Sure (0) and cancel (1) of LoginConfirmDialog: dismiss, then run the button's callback. */
class LoginConfirmClickListener(
    private val callback: () -> Unit,
    private val dialog: LoginConfirmDialog,
    private val type: Int
) : (View) -> Unit {
    override fun invoke(v: View) {
        dialog.dismiss()
        callback()
    }
}
