/*
 * Maps an action id, fixed at construction, to what a tap does on the about screen. Ids 0 and 2
 * close the activity. Ids 3 and 4 open a web page with a URL from UrlProvider and a title from
 * string resources. Id 5 and every other id open a PrivacyDialog companion URL under a fixed
 * title. The tapped view is never read.
 */
package app.setting.ui

import android.view.View
import app.dialog.click.PrivacyDialog
import app.dialog.click.UrlProvider
import com.mivovex.android.rocketbrowser.ui.setting.AboutUsActivity
import com.hnscy.browser.R

class AboutUsClickHandler(
    private val activity: AboutUsActivity,
    private val actionId: Int
) : (View) -> Unit {

    override fun invoke(view: View) {
        // Id 1 has no branch of its own, so like any unknown id it falls to else and opens the
        // third-party page.
        when (actionId) {
            0 -> activity.finish()
            2 -> activity.finish()
            3 -> { // 用户协议
                val url = UrlProvider.getAgreementUrlFor(activity)
                val title = activity.resources.getString(R.string.text_setting_user_agreement)
                AboutUsActivity.openWebPage(activity, url, title);
            }
            4 -> { // 隐私政策
                val url = UrlProvider.getPrivacyUrlFor(activity)
                val title = activity.resources.getString(R.string.text_setting_privacy)
                AboutUsActivity.openWebPage(activity, url, title)
            }
            5 -> { // 个人信息收集清单
                AboutUsActivity.openWebPage(activity, PrivacyDialog.companion.userInfoUrl, "个人信息收集清单")
            }
            else -> { // 第三方信息共享
                AboutUsActivity.openWebPage(activity, PrivacyDialog.companion.thirdInfoUrl, "第三方信息共享清单")
            }
        }
    }
}
