/*
 * Routes a tap on the phone register screen by type. Types 1 and 3 act on the fragment at once; 4
 * and any other type only bump a view model trigger, which PhoneRegisterCollector acts on.
 */
package registration

import android.view.View
import com.mivovex.android.rocketbrowser.ui.register.PhoneRegisterFragment

/** 1 back, 3 toggle the agreement box, 4 send the code, 5 log in. */
class PhoneRegisterClickListener(private val fragment: PhoneRegisterFragment, private val type: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        when (type) {
            1 -> fragment.onBackPressed()
            3 -> fragment.binding.checkbox.toggle()
            4 -> fragment.viewModel.bumpCodeTrigger()
            else -> fragment.binding.checkbox.ifAgreed { fragment.viewModel.bumpPhoneTrigger() }
        }
    }
}
