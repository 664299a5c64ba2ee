/*
 * Builds a view model from the activity that the owner factory returns, so the fragment and the
 * activity share one instance. owner() is evaluated on each invoke, so calling invoke before the
 * fragment is attached throws from requireActivity.
 */
package browserui

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.mivovex.android.rocketbrowser.ui.browser.viewmodel.BrowserViewModel
import com.mivovex.android.rocketbrowser.ui.register.RegisterViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** A view model shared with the activity: 18, 19 the RegisterViewModel, else (7, 8) the BrowserViewModel. */
class TabPreviewLazyInitializer(
    fragment: Fragment,
    private val owner: TabPreviewViewModelFactory,
    private val tag: Int
) : () -> ViewModel {
    override fun invoke(): ViewModel =
        if (tag == 18 || tag == 19) owner().getViewModel<RegisterViewModel>() else owner().getViewModel<BrowserViewModel>()
}
