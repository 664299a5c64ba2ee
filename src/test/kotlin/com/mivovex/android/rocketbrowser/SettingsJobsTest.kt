/*
 * Walks the settings hub and each screen it opens, checking that choices survive into a freshly
 * started screen and that dialogs change state only on confirmation. Screens are launched the way
 * the app launches them: opened() taps a row and returns the intent the activity started, and
 * open() builds the target activity from that intent. DataStore and Room deliver values on other
 * threads, so reads that depend on them wait in waitUntil(). tapText() reaches list items and
 * dialog options by their shown text rather than by an id. CacheClearingWebView, installed for one
 * test only, records whether a WebView cache clear asked for disk files.
 */
package com.mivovex.android.rocketbrowser

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.dialog.FontSizeBottomSheet
import com.mivovex.android.rocketbrowser.repository.BrowsingRepository
import com.mivovex.android.rocketbrowser.ui.SimpleBrowserActivity
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity
import com.mivovex.android.rocketbrowser.ui.city.adapter.AddCityResultAdapter
import com.mivovex.android.rocketbrowser.ui.search.CustomSearchEngineActivity
import com.mivovex.android.rocketbrowser.ui.setting.AboutUsActivity
import com.mivovex.android.rocketbrowser.ui.setting.BrowserSettingActivity
import com.mivovex.android.rocketbrowser.ui.setting.FeedbackActivity
import com.mivovex.android.rocketbrowser.ui.setting.SettingActivity
import com.mivovex.android.rocketbrowser.ui.setting.WebSettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.ShadowWebView
import utils.KoinGlobal

@RunWith(RobolectricTestRunner::class)
class SettingsJobsTest {
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun View.tap() = performClick().also { idle() }

    /**
     * A missing id makes findViewById return null, and the tap then fails with a
     * NullPointerException.
     */
    private fun Activity.tap(id: Int) = findViewById<View>(id).tap()

    private fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun <T : Activity> start(type: Class<T>, intent: Intent? = null): T =
        Robolectric.buildActivity(type, intent).setup().get().also { idle() }

    /** DataStore and Room answer on their own threads: let them reach the main looper. */
    private fun waitUntil(check: () -> Boolean) {
        // Runs up to 300 rounds of idling, checking and a 10 ms sleep, so at least three seconds
        // of real time pass before giving up; the check runs once more after the loop, so a late
        // answer still passes.
        repeat(300) {
            idle()
            if (check()) return
            Thread.sleep(10)
        }
        assertTrue("timed out", check())
    }

    /**
     * The hub is built directly from its class, with no browser or privacy dialog in front of it.
     */
    private fun hub() = start(SettingActivity::class.java)

    /**
     * Declared as a non-null Intent, so a tap that starts nothing fails here rather than later.
     */
    private fun Activity.opened(row: Int): Intent = tap(row).let { shadowOf(this).nextStartedActivity }

    private fun <T : Activity> Activity.open(row: Int, type: Class<T>) = start(type, opened(row))

    /** Taps the row (or list item) that shows [text] in [root]. */
    private fun tapText(root: View, text: String) {
        // Searches depth-first in child order, matching the whole text exactly; the first match
        // wins.
        fun find(v: View): View? = if (v is TextView && v.text.toString() == text) v
        else (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it)) } }
        var v = find(root)!!
        // Climbs to the nearest ancestor that has a click listener, since the matched label may
        // sit inside a clickable row or list item that owns the listener.
        while (!v.hasOnClickListeners()) v = v.parent as View
        v.tap()
    }

    /**
     * Searches the whole dialog window, so options can be picked without knowing the dialog's
     * layout ids.
     */
    private fun Dialog.tapText(text: String) = tapText(window!!.decorView, text)

    private fun Dialog.tap(id: Int) = findViewById<View>(id).tap()

    /**
     * Both rows fill in asynchronously, so this serves as a waitUntil condition rather than being
     * asserted straight away.
     */
    private fun Activity.loaded(font: String, ua: String) = text(R.id.text_font_size) == font && text(R.id.text_ua) == ua

    @Test
    fun hubOpensFromMenuAndEachRowOpensItsScreen() {
        // Stored with commit() before the browser starts, so the privacy dialog does not cover the
        // menu button.
        RuntimeEnvironment.getApplication().getSharedPreferences("browser", 0).edit().putBoolean("privacy_agreed", true).commit()
        val browser = start(BrowserActivity::class.java)
        browser.tap(R.id.btn_menu)
        ShadowDialog.getLatestDialog().tap(R.id.btn_setting)
        val hub = start(SettingActivity::class.java, shadowOf(browser).nextStartedActivity)
        // Each row must start exactly the mapped activity; only the intents are checked, and none
        // of these screens is started.
        mapOf(
            R.id.row_browser_setting to BrowserSettingActivity::class.java, R.id.row_web_setting to WebSettingActivity::class.java,
            R.id.row_search_engine to CustomSearchEngineActivity::class.java, R.id.row_about_us to AboutUsActivity::class.java,
            R.id.row_feedback to FeedbackActivity::class.java
        ).forEach { (row, screen) -> assertEquals(screen.name, hub.opened(row).component!!.className) }
        hub.tap(R.id.btn_back)
        assertTrue(hub.isFinishing)
    }

    @Test
    fun browserSettingsKeepFontSizeUaAndNightMode() {
        // The screen starts at 100% and the default UA; one increase step moves the font to 120%.
        var screen = hub().open(R.id.row_browser_setting, BrowserSettingActivity::class.java)
        waitUntil { screen.loaded("100%", "默认") }
        screen.tap(R.id.row_font_size)
        ShadowDialog.getLatestDialog().tap(R.id.btn_font_increase)
        screen.tap(R.id.row_ua)
        // Picking a UA here applies it at once and shows a toast, unlike the web settings dialog,
        // which waits for its confirm button.
        ShadowDialog.getLatestDialog().tapText("iPhone")
        assertEquals("UA已切换到【iPhone】", ShadowToast.getTextOfLatestToast())
        // Tapping the row, not only the switch itself, toggles the switch.
        screen.tap(R.id.row_atn_mode)
        assertTrue(screen.findViewById<CompoundButton>(R.id.atn_mode).isChecked)
        screen.tap(R.id.btn_back)
        assertTrue(screen.isFinishing)

        // A new instance must read the saved font, UA and switch state back from storage rather
        // than from the previous screen.
        screen = start(BrowserSettingActivity::class.java)
        waitUntil { screen.loaded("120%", "iPhone") && screen.findViewById<CompoundButton>(R.id.atn_mode).isChecked }
        // the sheet opens at the saved size, and closing it keeps that size
        screen.tap(R.id.row_font_size)
        (ShadowDialog.getLatestDialog() as FontSizeBottomSheet).run {
            // The seek bar's progress uses the same number as the percentage shown: 120 for 120%.
            assertEquals(120, binding.seekBar.progress)
            // Cancelling keeps the saved size rather than resetting it.
            tap(R.id.btn_cancel)
        }
        assertEquals("120%", screen.text(R.id.text_font_size))
    }

    @Test
    fun webSettingsApplyTheTappedUaOnConfirmOnly() {
        val screen = hub().open(R.id.row_web_setting, WebSettingActivity::class.java)
        waitUntil { screen.loaded("100%", "默认") }
        screen.tap(R.id.row_font_size)
        // One decrease step from 100% lands at 80%, and reopening the sheet shows that value.
        ShadowDialog.getLatestDialog().tap(R.id.btn_font_decrease)
        screen.tap(R.id.row_font_size)
        assertEquals(80, (ShadowDialog.getLatestDialog() as FontSizeBottomSheet).binding.seekBar.progress)
        assertEquals("80%", screen.text(R.id.text_font_size))
        screen.tap(R.id.row_ua)
        // confirming without a tap changes nothing
        ShadowDialog.getLatestDialog().tap(R.id.btn_sure)
        // No toast has been shown in this test yet, so null proves that confirming without a
        // choice stayed silent.
        assertNull(ShadowToast.getTextOfLatestToast())
        assertEquals("默认", screen.text(R.id.text_ua))

        screen.tap(R.id.row_ua)
        ShadowDialog.getLatestDialog().run {
            // The toast and the row update are checked only after btn_sure is tapped following the
            // choice.
            tapText("电脑")
            tap(R.id.btn_sure)
        }
        assertEquals("UA已切换到【电脑】", ShadowToast.getTextOfLatestToast())
        assertEquals("电脑", screen.text(R.id.text_ua))
    }

    @Test
    fun aboutUsOpensEachDocumentWithItsTitle() {
        val about = hub().open(R.id.row_about_us, AboutUsActivity::class.java)
        // Each row maps to the title its page must carry and the page name its URL must start
        // with; startsWith allows anything after the page name.
        val pages = mapOf(
            R.id.row_user_agreement to ("用户协议" to "service"), R.id.row_privacy to ("隐私政策" to "policy"),
            R.id.row_user_info to ("个人信息收集清单" to "user_info"), R.id.row_third_info to ("第三方信息共享清单" to "third_info")
        )
        for ((row, page) in pages) {
            val intent = about.opened(row)
            assertEquals(page.first, intent.getStringExtra(SimpleBrowserActivity.EXTRA_TITLE))
            assertTrue(intent.getStringExtra(SimpleBrowserActivity.EXTRA_URL)!!.startsWith("http://127.0.0.1/${page.second}.html"))
        }
        // The ICP entry is found by its text inside extra_info rather than by an id.
        tapText(about.findViewById(R.id.extra_info), "ICP备案信息")
        val web = start(SimpleBrowserActivity::class.java, shadowOf(about).nextStartedActivity)
        assertEquals("ICP/IP地址/域名信息备案", web.text(R.id.title))
        // The shadow records the last URL given to the WebView, proving the started screen loaded
        // the page it was sent.
        assertEquals("http://127.0.0.1/icp.html", shadowOf(web.findViewById<WebView>(R.id.web_view)).lastLoadedUrl)
        about.tap(R.id.btn_back)
        assertTrue(about.isFinishing)
    }

    @Test
    fun feedbackThanksThenCloses() {
        val feedback = hub().open(R.id.row_feedback, FeedbackActivity::class.java)
        feedback.tap(R.id.btn_customer_service)
        // The customer-service button opens a dialog: its cancel closes it, and its confirm shows
        // the saved-text toast.
        val qr = ShadowDialog.getLatestDialog()
        assertTrue(qr.isShowing)
        qr.tap(R.id.btn_cancel)
        assertFalse(qr.isShowing)
        feedback.tap(R.id.btn_customer_service)
        ShadowDialog.getLatestDialog().tap(R.id.btn_sure)
        assertEquals(feedback.getString(R.string.text_saved), ShadowToast.getTextOfLatestToast())
        feedback.findViewById<EditText>(R.id.edit_feedback).setText("很好用")
        // Submitting non-empty feedback shows a thank-you toast and finishes the screen.
        feedback.tap(R.id.btn_submit)
        assertEquals("感谢您的反馈~", ShadowToast.getTextOfLatestToast())
        assertTrue(feedback.isFinishing)
    }

    @Test
    @Config(shadows = [CacheClearingWebView::class])
    fun clearTracesClearsHistoryOnlyWhenConfirmed() {
        // The repository is fetched from Koin so that the seeded history entry is the one the
        // hub's clearing acts on.
        val repository = KoinGlobal.getKoin().get<BrowsingRepository>()
        runBlocking { repository.addHistory("页", "http://127.0.0.1/a", null) }
        val hub = hub()
        // A missing tag fails the cast, and requireDialog() throws if the fragment has no dialog.
        fun dialog(tag: String) = (hub.supportFragmentManager.findFragmentByTag(tag) as DialogFragment).requireDialog()
        // Runs the flow twice on one hub: first declining at the second dialog, then confirming.
        for (confirm in listOf(false, true)) {
            hub.tap(R.id.row_clear_traces)
            dialog("ClearTracesDialog").tap(R.id.btn_sure)
            dialog("ClearTracesConfirmDialog").tap(if (confirm) R.id.btn_sure else R.id.btn_cancel)
            // History keeps its one entry when declined and is emptied when confirmed; the disk
            // cache clear follows the same rule.
            assertEquals(if (confirm) 0 else 1, runBlocking { repository.history() }.size)
            assertEquals(confirm, CacheClearingWebView.cleared)
            // After declining, the first dialog is still open and must be cancelled; after
            // confirming, it has already closed, and both paths leave no dialog fragment behind.
            if (!confirm) dialog("ClearTracesDialog").tap(R.id.btn_cancel)
            assertNull(hub.supportFragmentManager.findFragmentByTag("ClearTracesDialog"))
        }
    }

    @Test
    fun cityPickedFromListOrSearchShowsInTheRow() {
        val hub = hub()
        // The row opens a city picker inside city_container, which is removed once a city is
        // chosen.
        hub.tap(R.id.row_city)
        tapText(hub.findViewById(R.id.hot_list), "上海")
        waitUntil { hub.text(R.id.text_city) == "上海" }
        assertNull(hub.supportFragmentManager.findFragmentById(R.id.city_container))

        hub.tap(R.id.row_city)
        hub.tap(R.id.search_city)
        val results = hub.findViewById<RecyclerView>(R.id.result_list)
        // A one-character query returns several matches, and these three names must be among them.
        hub.findViewById<EditText>(R.id.search_input).setText("州")
        idle()
        assertTrue((results.adapter as AddCityResultAdapter).data.map { it.name }.containsAll(listOf("杭州", "广州", "郑州")))
        hub.findViewById<EditText>(R.id.search_input).setText("杭")
        idle()
        tapText(results, "杭州")
        waitUntil { hub.text(R.id.text_city) == "杭州" }
        assertNull(hub.supportFragmentManager.findFragmentById(R.id.city_container))
    }
}

/** Tells whether any WebView cleared the app-wide cache, disk files included. */
@Implements(WebView::class)
class CacheClearingWebView : ShadowWebView() {
    @Implementation
    override fun clearCache(includeDiskFiles: Boolean) {
        // Stores the argument rather than setting true, so a later call without disk files resets
        // it to false.
        cleared = includeDiskFiles
    }

    /**
     * A JvmStatic companion property, one value shared by all shadowed WebViews and read by the
     * test after each round; nothing in this file resets it.
     */
    companion object {
        @JvmStatic
        var cleared = false
    }
}
