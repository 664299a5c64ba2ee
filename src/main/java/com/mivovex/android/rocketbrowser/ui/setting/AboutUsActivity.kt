/*
 * The about-us screen. A back button and four information rows are each wired to an
 * AboutUsClickHandler with its own action number. An extra-info block shows the ICP entry with a
 * link and its own click handler. openWebPage lets other code open a URL with a title in
 * SimpleBrowserActivity.
 */
package com.mivovex.android.rocketbrowser.ui.setting

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.setting.ui.AboutUsClickHandler
import app.setting.ui.IcpInfoClickHandler
import com.hncj.android.extrainfo.ExtraInfoLayout
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.ui.BaseActivity
import com.mivovex.android.rocketbrowser.ui.SimpleBrowserActivity
import util.ViewUtils.setOnClick
import utils.KoinGlobal

class AboutUsActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_about_us)
        findViewById<TextView>(R.id.title).setText(R.string.title_about_us)
        // Each view id is paired with the action number its handler receives, for example 0 for
        // the back button.
        mapOf(R.id.btn_back to 0, R.id.row_user_agreement to 3, R.id.row_privacy to 4, R.id.row_user_info to 5, R.id.row_third_info to 6)
            .forEach { (id, action) -> findViewById<View>(id).setOnClick(AboutUsClickHandler(this, action)) }
        findViewById<ExtraInfoLayout>(R.id.extra_info).run {
            setOnExtraInfoClick(IcpInfoClickHandler(this@AboutUsActivity))
            // The link comes from the Koin property icpUrl, and Koin's getProperty returns null
            // when that property is not set.
            setExtraInfo(listOf(ExtraInfoLayout.ExtraInfo(getString(R.string.text_icp), KoinGlobal.getKoin().getProperty("icpUrl"))))
        }
    }

    companion object {
        @JvmStatic
        fun openWebPage(activity: Activity, url: String, title: String) = SimpleBrowserActivity.start(activity, url, title)
    }
}
