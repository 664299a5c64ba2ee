/*
 * Handles the privacy dialog's agree tap: variant 5 refuses with a toast until the strict layout's
 * checkbox is ticked, and otherwise the dialog is dismissed and the agree callback runs.
 */
package privacy

import android.view.View
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import app.dialog.click.PrivacyDialog
import com.mivovex.android.rocketbrowser.databinding.LayoutPrivacyActionStrictBinding

/** The agree button: 5 strict layout (asks for its checkbox first), 6 default layout. */
class PrivacyActionListener(
    private val variant: Int,
    private val binding: ViewBinding,
    private val onAgree: () -> Unit,
    private val dialog: PrivacyDialog
) : (View) -> Unit {
    override fun invoke(it: View) {
        if (variant == 5 && !(binding as LayoutPrivacyActionStrictBinding).checkbox.isChecked) {
            Toast.makeText(it.context, "请先阅读并同意《服务协议》和《隐私协议》", Toast.LENGTH_SHORT).show()
            return
        }
        // Dismissal comes first, so onAgree runs with the dialog already closed.
        dialog.privacyDialog.dismiss()
        onAgree()
    }
}
