package viewmodel

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Owner of the register view model (tags 18, 19): the hosting activity. */
class TabPreviewViewModelFactory(
    private val fragment: Fragment,
    tag: Int
) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
