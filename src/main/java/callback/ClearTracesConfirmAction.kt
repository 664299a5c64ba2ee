package callback

import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.dialog.ClearTracesDialog
import com.mivovex.android.rocketbrowser.ui.browser.BrowsingDataCleaner

/** Confirmed: clears history, cache, cookies and form data, then closes the clear-traces dialog. */
class ClearTracesConfirmAction(private val dialog: ClearTracesDialog, type: Int) : () -> Unit {
    override fun invoke() {
        val ids = listOf(R.id.action_clear_history, R.id.action_clear_storage, R.id.action_clear_cookie, R.id.action_clear_form)
        BrowsingDataCleaner.clear(dialog.requireContext(), ids)
        dialog.dismissAllowingStateLoss()
    }
}
