package viewmodelfactory

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner

/** The owner of the fragment's view models: its activity, so that work they start outlives the page. */
class TabPreviewLazyInitializer(private val f: Fragment, tag: Int) : () -> ViewModelStoreOwner {
    override fun invoke(): ViewModelStoreOwner = f.requireActivity()
}
