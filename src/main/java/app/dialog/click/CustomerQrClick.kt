/*
 * Click handler for the customer QR dialog: type 0 only dismisses, and any other type runs
 * onConfirm and then dismisses.
 */
package app.dialog.click

import android.view.View
import com.mivovex.android.rocketbrowser.dialog.CustomerQRCodeDialog

class CustomerQrClick(
    private val dialog: CustomerQRCodeDialog, private val type: Int
) : (View) -> Unit {
    override fun invoke(view: View) {
        when (type) {
            0 -> dialog.dismiss()
            else -> {
                dialog.onConfirm()
                dialog.dismiss()
            }
        }
    }
}
