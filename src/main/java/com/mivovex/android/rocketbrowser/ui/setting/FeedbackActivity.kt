/*
 * The feedback screen. Back and submit are wired to FeedbackClickHandler with action numbers 0 and
 * 2. The customer-service button builds and shows a new CustomerQRCodeDialog on each tap.
 */
package com.mivovex.android.rocketbrowser.ui.setting

import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.setting.ui.FeedbackClickHandler
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.dialog.CustomerQRCodeDialog
import com.mivovex.android.rocketbrowser.ui.BaseActivity
import util.ViewUtils.setOnClick

class FeedbackActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_feedback)
        findViewById<TextView>(R.id.title).setText(R.string.title_feedback)
        findViewById<View>(R.id.btn_back).setOnClick(FeedbackClickHandler(this, 0))
        findViewById<View>(R.id.btn_submit).setOnClick(FeedbackClickHandler(this, 2))
        findViewById<View>(R.id.btn_customer_service).setOnClick { CustomerQRCodeDialog(this).show() }
    }
}
