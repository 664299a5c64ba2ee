package viewmodel

import androidx.fragment.app.Fragment
import com.mivovex.android.rocketbrowser.ui.register.RegisterViewModel
import org.koin.androidx.viewmodel.ext.android.getViewModel

/** The RegisterViewModel shared with the activity (tags 18, 19). */
class TabPreviewLazyInitializer(
    fragment: Fragment,
    private val owner: TabPreviewViewModelFactory,
    tag: Int
) : () -> RegisterViewModel {
    override fun invoke(): RegisterViewModel = owner().getViewModel()
}
