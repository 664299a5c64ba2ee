/*
 * Syncs the preview screen with the stored state and then keeps the adapter's tabs equal to the
 * tab manager's flow. The privacy switch and background come from the view model, and the item
 * style comes from the browser preferences.
 */
package browserui

import android.content.Context
import com.mivovex.android.rocketbrowser.ui.browser.TabPreviewFragment
import com.mivovex.android.rocketbrowser.ui.browser.viewmodel.BrowserViewModel
import extensions.setVisible
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Shows the privacy state and the saved style, then keeps the list in step with the open tabs. */
class TabPreviewLoadTask(private val f: TabPreviewFragment, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val privacy = (f.browserViewModel.value as BrowserViewModel).privacyMode
        f.previewBinding.btnPrivacyBrowse.isChecked = privacy
        f.previewBinding.privacyBackground.setVisible(privacy)
        f.applyStatusBarStyle()
        val adapter = f.tabPreviewAdapter
        // The adapter's current style is the fallback when nothing has been saved under
        // itemStyleKey.
        adapter.viewStyle = f.requireContext().getSharedPreferences("browser", Context.MODE_PRIVATE).getInt(f.itemStyleKey, adapter.viewStyle)
        // collect suspends until the flow completes or the coroutine is cancelled, so it has to be
        // the last step; anything placed after it would wait.
        f.tabController.tabManager.tabs.collect { adapter.tabs = it }
    }
}
