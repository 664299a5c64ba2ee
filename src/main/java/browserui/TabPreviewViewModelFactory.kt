package browserui

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** Owner of a fragment's shared view models: the hosting activity. */
class TabPreviewViewModelFactory(private val fragment: Fragment, tag: Int) : () -> FragmentActivity {
    override fun invoke(): FragmentActivity = fragment.requireActivity()
}
