/*
 * Wires the rows of the settings hub. Five rows start their own activities through open(), one
 * shows ClearTracesDialog, and the city row stacks AddCityListFragment over the screen. The
 * delete-account row is shown only if the user is logged in when the screen is created. The city
 * text follows PreferenceRepository's city flow while the activity's lifecycle scope is alive.
 */
package com.mivovex.android.rocketbrowser.ui.setting

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.account.UserManager
import com.mivovex.android.rocketbrowser.dialog.ClearTracesDialog
import com.mivovex.android.rocketbrowser.dialog.LoginOutDialog
import com.mivovex.android.rocketbrowser.repository.PreferenceRepository
import com.mivovex.android.rocketbrowser.ui.BaseActivity
import com.mivovex.android.rocketbrowser.ui.BaseDialogFragment
import com.mivovex.android.rocketbrowser.ui.city.AddCityListFragment
import com.mivovex.android.rocketbrowser.ui.search.CustomSearchEngineActivity
import extensions.setVisible
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get
import util.ViewUtils.setOnClick

/** The settings hub: one row per settings screen, the chosen city and clearing traces. */
class SettingActivity : BaseActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting)
        findViewById<TextView>(R.id.title).setText(R.string.title_setting)
        findViewById<View>(R.id.btn_back).setOnClick { finish() }
        open(R.id.row_browser_setting, BrowserSettingActivity::class.java)
        open(R.id.row_web_setting, WebSettingActivity::class.java)
        open(R.id.row_search_engine, CustomSearchEngineActivity::class.java)
        open(R.id.row_about_us, AboutUsActivity::class.java)
        open(R.id.row_feedback, FeedbackActivity::class.java)
        findViewById<View>(R.id.row_clear_traces).setOnClick {
            BaseDialogFragment.showDialog(ClearTracesDialog(), supportFragmentManager)
        }
        findViewById<View>(R.id.row_city).setOnClick {
            // Using add rather than replace keeps the settings views under the fragment, and the
            // back-stack entry lets the back key remove it again.
            supportFragmentManager.beginTransaction().add(R.id.city_container, AddCityListFragment())
                .addToBackStack(AddCityListFragment.BACK_STACK).commit()
        }
        val rowDeleteAccount = findViewById<View>(R.id.row_delete_account)
        // Visibility is decided only once, here; after a deletion the dialog's onDeleted hides the
        // row.
        rowDeleteAccount.setVisible(UserManager.isLoggedIn())
        rowDeleteAccount.setOnClick { LoginOutDialog(this).apply { onDeleted = { rowDeleteAccount.setVisible(false) } }.show() }
        val textCity = findViewById<TextView>(R.id.text_city)
        // Each emitted city replaces the text. The collection is cancelled along with
        // lifecycleScope when the activity is destroyed.
        lifecycleScope.launch { get<PreferenceRepository>().city().collect { textCity.text = it } }
    }

    /**
     * Each tap starts a new Intent for the given activity class.
     */
    private fun open(rowId: Int, screen: Class<*>) =
        findViewById<View>(rowId).setOnClick { startActivity(Intent(this, screen)) }
}
