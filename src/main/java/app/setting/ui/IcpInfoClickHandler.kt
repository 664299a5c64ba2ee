/*
 * Opens the link of a tapped ExtraInfo in SimpleBrowserActivity under a fixed title, and does
 * nothing when the link is null.
 */
package app.setting.ui

import com.mivovex.android.rocketbrowser.ui.SimpleBrowserActivity
import com.mivovex.android.rocketbrowser.ui.setting.AboutUsActivity
import com.hncj.android.extrainfo.ExtraInfoLayout

class IcpInfoClickHandler(
    private val activity: AboutUsActivity
) : (ExtraInfoLayout.ExtraInfo) -> Unit {

    override fun invoke(info: ExtraInfoLayout.ExtraInfo) {
        val link = info.link ?: return

        SimpleBrowserActivity.start(activity, link, "ICP/IP地址/域名信息备案")
    }
}
