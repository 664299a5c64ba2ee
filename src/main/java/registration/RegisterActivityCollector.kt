/*
 * Suspends until the register view model's UI state first equals SUCCESS, then finishes the
 * activity; earlier states such as INITIAL are skipped, and no other state closes the screen.
 */
package registration

import com.mivovex.android.rocketbrowser.ui.register.RegisterActivity
import com.mivovex.android.rocketbrowser.ui.register.RegisterViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlin.coroutines.Continuation

/** Closes the register screen once signed in. */
class RegisterActivityCollector(private val activity: RegisterActivity, completion: Continuation<*>?) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        (activity.serviceLazy.value as RegisterViewModel).uiState.first { it == RegisterUiState.SUCCESS }
        activity.finish()
    }
}
