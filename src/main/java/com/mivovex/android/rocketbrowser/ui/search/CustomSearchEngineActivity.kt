/*
 * Sets up a screen whose back and action views each get a SearchEngineClickListener bound to this
 * activity, one with 0 and one with 1.
 */
package com.mivovex.android.rocketbrowser.ui.search

import android.os.Bundle
import android.view.View
import app.search.SearchEngineClickListener
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.ui.BaseActivity
import util.ViewUtils.setOnClick

class CustomSearchEngineActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_search_engine)
        findViewById<View>(R.id.back_any).setOnClick(SearchEngineClickListener(this, 0))
        findViewById<View>(R.id.action).setOnClick(SearchEngineClickListener(this, 1))
    }
}
