/*
 * Handles taps on the main register screen and holds ifAgreed, the agreement gate shared by both
 * register screens: a ticked box runs the action at once, while an unticked one shows a confirm
 * dialog whose accept ticks the box and then runs the action.
 */
package registration

import android.view.View
import android.widget.CompoundButton
import com.mivovex.android.rocketbrowser.dialog.LoginConfirmDialog
import com.mivovex.android.rocketbrowser.repository.RegisterRepository
import com.mivovex.android.rocketbrowser.ui.register.PhoneRegisterFragment
import com.mivovex.android.rocketbrowser.ui.register.RegisterActivity
import com.mivovex.android.rocketbrowser.ui.register.RegisterMainFragment
import com.mivovex.android.rocketbrowser.ui.register.RegisterViewModel

/** Runs [block] once the agreement box is checked, asking with LoginConfirmDialog first if it is not. */
internal fun CompoundButton.ifAgreed(block: () -> Unit) {
    // The box is ticked before block runs, so a later tap passes straight through without the
    // dialog.
    if (isChecked) block() else LoginConfirmDialog(context) { isChecked = true; block() }.show()
}

/** 0 back, 2 phone register, 3 toggle the agreement box, 4 WeChat login. */
class RegisterMainClickListener(private val fragment: RegisterMainFragment, private val type: Int) : (View) -> Unit {
    override fun invoke(v: View) {
        val checkbox = fragment.binding.checkbox
        when (type) {
            0 -> fragment.requireActivity().finish()
            2 -> (fragment.requireActivity() as RegisterActivity).startFragment(PhoneRegisterFragment())
            3 -> checkbox.toggle()
            else -> checkbox.ifAgreed {
                val viewModel = fragment.viewModelLazy.value as RegisterViewModel
                (viewModel.repositoryLazy.value as RegisterRepository).wechatLogin()
                // SUCCESS is set as soon as wechatLogin returns, and this is what lets
                // RegisterActivityCollector close the screen.
                viewModel.uiState.value = RegisterUiState.SUCCESS
            }
        }
    }
}
