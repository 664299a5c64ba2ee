package binding

import android.view.View
import com.mivovex.android.rocketbrowser.databinding.LayoutPrivacyActionStrictBinding
import com.mivovex.android.rocketbrowser.dialog.FileItemDetailBottomSheet

class BindingClickListener(private val owner: Any, private val variant: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (variant) {
            // the strict privacy text toggles the agree checkbox
            7 -> (owner as LayoutPrivacyActionStrictBinding).checkbox.toggle()
            // the file detail sheet's cancel button
            4 -> (owner as FileItemDetailBottomSheet).dismiss()
        }
    }
}
