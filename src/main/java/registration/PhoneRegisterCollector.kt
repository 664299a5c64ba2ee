/*
 * Wires the phone screen to its view model. While loading, the submit button is disabled. Each
 * send-code trigger sends the code and runs a countdown. Each login trigger calls the repository
 * and sets SUCCESS when it works. The first two collectors are launched into the scope and run
 * alongside each other; the login collector runs in the calling coroutine, so invoke suspends for
 * as long as that flow is collected.
 */
package registration

import android.widget.Toast
import com.mivovex.android.rocketbrowser.repository.RegisterRepository
import com.mivovex.android.rocketbrowser.ui.register.PhoneRegisterFragment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/** Loading state, the send-code countdown and the login result of the phone screen. */
class PhoneRegisterCollector(private val fragment: PhoneRegisterFragment, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.viewModel
        val repository = viewModel.repositoryLazy.value as RegisterRepository
        val binding = fragment.binding
        scope.launch {
            viewModel.loadingFlow.collect {
                // Leaving loading does not simply re-enable the button: refreshButtonEnabled
                // decides again from the fields and the checkbox.
                if (it == true) binding.btnPhoneRegister.isEnabled = false else fragment.refreshButtonEnabled()
            }
        }
        scope.launch {
            // drop(1) skips the first value each trigger flow emits, so only later bumps act.
            viewModel.codeTriggerFlow.drop(1).collect {
                repository.sendCode(binding.editPhone.text.toString())
                binding.btnSendCode.isEnabled = false
                // Send stays disabled for 60 one-second ticks, showing 60s down to 1s; then the
                // label is cleared and the button comes back.
                for (seconds in 60 downTo 1) {
                    binding.textCountDown.text = "${seconds}s"
                    delay(1000)
                }
                binding.textCountDown.text = ""
                binding.btnSendCode.isEnabled = true
            }
        }
        viewModel.phoneTriggerFlow.drop(1).collect {
            // Setting loading to true disables submit through the first collector until it is set
            // back to false below.
            viewModel.loading.value = true
            val ok = repository.phoneLogin(binding.editPhone.text.toString(), binding.editCode.text.toString())
            viewModel.loading.value = false
            if (ok) {
                viewModel.uiState.value = RegisterUiState.SUCCESS
            } else {
                Toast.makeText(fragment.requireContext(), "验证码错误", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
