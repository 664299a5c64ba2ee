/*
 * Runs FragmentStateCollector each time the fragment reaches STARTED and cancels it when the
 * fragment drops below STARTED, suspending until the lifecycle is destroyed.
 */
package app.search

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.mivovex.android.rocketbrowser.ui.search.SearchFragment
import kotlinx.coroutines.CoroutineScope

class FragmentLifecycleCollector(
    private val f: SearchFragment
) {
    suspend operator fun invoke(coroutineScope: CoroutineScope) =
        f.repeatOnLifecycle(Lifecycle.State.STARTED, FragmentStateCollector(f))
}
