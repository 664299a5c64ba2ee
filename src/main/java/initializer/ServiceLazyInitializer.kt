/*
 * A function object that fetches the activity's RegisterViewModel from Koin with the given
 * qualifier each time it is invoked.
 */
package initializer

import androidx.activity.ComponentActivity
import com.mivovex.android.rocketbrowser.ui.register.RegisterViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel
import org.koin.core.qualifier.Qualifier

/** The activity's RegisterViewModel (tag 18) from Koin. */
class ServiceLazyInitializer(
    private val activity: ComponentActivity,
    private val qualifier: Qualifier?,
    tag: Int
) : () -> RegisterViewModel {
    /**
     * getViewModel uses the activity's ViewModel store, so the same instance can come back on each
     * call.
     */
    override fun invoke(): RegisterViewModel = activity.getViewModel(qualifier)
}
