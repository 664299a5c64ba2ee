/*
 * Dispatches a tap on a tab preview button to the tab controller, the view model or the preview
 * adapter, according to type.
 */
package browserui

import android.content.Context
import android.view.View
import com.mivovex.android.rocketbrowser.ui.browser.TabPreviewFragment
import com.mivovex.android.rocketbrowser.ui.browser.viewmodel.BrowserViewModel
import extensions.setVisible

/** Tab preview buttons: 0 close all, 1 privacy browsing, 2 new tab, 3 back to the browser, 5 switch style. */
class TabPreviewClickAction(private val f: TabPreviewFragment, private val type: Int) : (View) -> Unit {
    override fun invoke(it: View) {
        when (type) {
            0 -> f.tabController.tabManager.closeAll()
            1 -> {
                val on = f.previewBinding.btnPrivacyBrowse.isChecked
                (f.browserViewModel.value as BrowserViewModel).privacyMode = on
                f.previewBinding.privacyBackground.setVisible(on)
            }
            2 -> {
                f.tabController.tabManager.newTab()
                // After newTab, calls hideWindows, the same call that type 3 makes on its own.
                f.tabController.hideWindows()
            }
            3 -> f.tabController.hideWindows()
            else -> {
                // Flips the style with 3 - style, so 1 becomes 2 and 2 becomes 1;
                // notifyDataSetChanged then rebinds every row in the new style.
                f.tabPreviewAdapter.viewStyle = 3 - f.tabPreviewAdapter.viewStyle
                f.tabPreviewAdapter.notifyDataSetChanged()
                // Saves the style under itemStyleKey in the browser preferences, where
                // TabPreviewLoadTask reads it on the next load.
                f.requireContext().getSharedPreferences("browser", Context.MODE_PRIVATE).edit()
                    .putInt(f.itemStyleKey, f.tabPreviewAdapter.viewStyle).apply()
            }
        }
    }
}
