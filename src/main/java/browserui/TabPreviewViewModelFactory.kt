package browserui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Owner of the tab preview's view models (tags 7, 8): the hosting activity. */
class TabPreviewViewModelFactory(private val fragment: Fragment, tag: Int) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
