/*
 * Resolves a view model through Koin by tag. Its store owner comes from TabPreviewLazyInitializer,
 * which returns the fragment's activity, so a fragment gets the same instance as the activity and
 * as other fragments of that activity asking for the same type. Any tag but 20 or 23 gives
 * BrowserViewModel.
 */
package viewmodelfactory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.mivovex.android.rocketbrowser.ui.InterstitialAdViewModel
import com.mivovex.android.rocketbrowser.ui.browser.viewmodel.BrowserViewModel
import com.mivovex.android.rocketbrowser.ui.search.SearchViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** Resolves view model number [tag] (20 interstitial, 23 search, else browser) through Koin, kept by [owner]. */
class TabPreviewViewModelFactory(
    private val f: Fragment,
    private val owner: TabPreviewLazyInitializer,
    private val tag: Int
) : () -> ViewModel {
    override fun invoke(): ViewModel = when (tag) {
        20 -> f.getViewModel<InterstitialAdViewModel>(ownerProducer = owner)
        23 -> f.getViewModel<SearchViewModel>(ownerProducer = owner)
        else -> f.getViewModel<BrowserViewModel>(ownerProducer = owner)
    }
}
