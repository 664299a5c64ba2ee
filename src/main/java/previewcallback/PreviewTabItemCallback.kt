package previewcallback

import com.mivovex.android.rocketbrowser.ui.browser.BrowserFragment

/** Taps on a tab of the tab preview. */
interface PreviewTabItemCallback {
    fun onTabClick(tab: BrowserFragment)

    fun onTabClose(tab: BrowserFragment)
}
