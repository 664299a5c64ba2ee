package browserui

import androidx.fragment.app.Fragment
import com.mivovex.android.rocketbrowser.ui.browser.viewmodel.BrowserViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The BrowserViewModel shared with the activity (tags 7, 8). */
class TabPreviewLazyInitializer(
    fragment: Fragment,
    private val owner: TabPreviewViewModelFactory,
    tag: Int
) : () -> BrowserViewModel {
    override fun invoke(): BrowserViewModel = owner().getViewModel()
}
