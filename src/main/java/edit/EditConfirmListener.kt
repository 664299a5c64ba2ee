package edit

import com.mivovex.android.rocketbrowser.dialog.SingleEditDialog

/** Confirm of the edit dialog: (dialog, old text, new text). */
interface EditConfirmListener : (SingleEditDialog, String?, String) -> Unit
