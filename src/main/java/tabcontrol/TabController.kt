package tabcontrol

import com.mivovex.android.rocketbrowser.ui.browser.TabManager

/** The host of the tabs and of the tab preview. */
interface TabController {
    val tabManager: TabManager

    fun hideWindows()
}
