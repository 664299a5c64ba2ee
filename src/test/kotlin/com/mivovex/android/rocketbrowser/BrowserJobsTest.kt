/*
 * Robolectric tests of the browser screen: privacy consent, the home tab's hot news and recent
 * history, the tab preview, back handling, search intents and font size. Each test launches
 * BrowserActivity, clicks views, and advances the main looper with idle so posted UI work runs
 * before the asserts. Dialogs are read as the latest one ShadowDialog has seen. Work that lands
 * off the main thread, such as history writes or page loads after consent, is waited for with
 * until. Later launches within a test rely on choices made earlier: a second launch expects no new
 * dialog.
 */
package com.mivovex.android.rocketbrowser

import android.app.Dialog
import android.content.Intent
import android.os.Looper
import android.text.Spanned
import android.text.style.ClickableSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.dialog.ConfirmWithCheckboxDialog
import com.mivovex.android.rocketbrowser.repository.BrowsingRepository
import com.mivovex.android.rocketbrowser.ui.SimpleBrowserActivity
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class BrowserJobsTest {
    /**
     * Runs main-looper tasks due within the next 50 ms; every click helper calls it.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))

    /**
     * setup takes the activity to resumed, and the extra idle lets work posted on start, such as
     * showing the privacy dialog, run before the test looks for it.
     */
    private fun launch(intent: Intent? = null): BrowserActivity =
        Robolectric.buildActivity(BrowserActivity::class.java, intent).setup().get().also { idle() }

    /**
     * This is the latest dialog shown in the process, not one tied to an activity. After a launch
     * that shows no dialog it still returns the earlier one, which is what the assertSame checks
     * rely on.
     */
    private fun dialog(): Dialog = ShadowDialog.getLatestDialog()

    private fun Dialog.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    private fun BrowserActivity.click(id: Int) = findViewById<View>(id).performClick().also { idle() }

    /** Started and past the privacy dialog. */
    private fun browser() = launch().also { dialog().click(R.id.btn_agree) }

    /**
     * The !! throws if no tab is current.
     */
    private fun BrowserActivity.web() = tabManager.currentTab()!!.webView

    /**
     * Idles first so the list is laid out; rows that are not laid out have no holder and make the
     * !! throw.
     */
    private fun RecyclerView.row(position: Int): View {
        idle()
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /**
     * Polls for up to 5 seconds, sleeping 20 ms and idling each round. It returns quietly on
     * timeout, so the assert that follows reports the failure.
     */
    private fun until(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            Thread.sleep(20)
            idle()
        }
    }

    /**
     * First launch: the consent dialog spans the display width, and agreeing hides it and shows
     * home. Second launch: no new dialog appears and there is a single tab.
     */
    @Test
    fun consentAgreedOnceShowsTheHomeTab() {
        val first = launch()
        val privacy = dialog()
        assertTrue(privacy.isShowing)
        assertEquals(first.resources.displayMetrics.widthPixels, privacy.window!!.decorView.width)
        privacy.click(R.id.btn_agree)
        assertFalse(privacy.isShowing)
        assertFalse(first.isFinishing)
        assertTrue(first.findViewById<View>(R.id.home_view).isShown)
        first.finish()
        val second = launch()
        // Same object means the second launch showed no privacy dialog.
        assertSame(privacy, dialog())
        assertEquals(1, second.tabManager.tabs.value.size)
    }

    /**
     * Disagreeing opens a second confirm dialog, and disagreeing there finishes the activity.
     */
    @Test
    fun disagreeAsksAgainAndItsDisagreeExits() {
        val activity = launch()
        dialog().click(R.id.btn_disagree)
        val confirm = dialog()
        assertTrue(confirm.isShowing)
        confirm.click(R.id.btn_disagree)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun disagreeThenAgreeContinues() {
        val activity = launch()
        dialog().click(R.id.btn_disagree)
        val confirm = dialog()
        confirm.click(R.id.btn_agree)
        assertFalse(confirm.isShowing)
        assertFalse(activity.isFinishing)
        val again = launch()
        // Agreeing in the confirm dialog counts as consent, so the next launch shows no dialog and
        // stays open.
        assertSame(confirm, dialog())
        assertFalse(again.isFinishing)
    }

    @Test
    fun strictConsentNeedsTheCheckbox() {
        // Set before launch so the dialog is built with the strict layout, whose agree tap first
        // asks for the checkbox.
        GlobalContext.get().setProperty("privacyStrict", "true")
        launch()
        val privacy = dialog()
        privacy.click(R.id.btn_agree)
        assertTrue(privacy.isShowing)
        assertEquals("请先阅读并同意《服务协议》和《隐私协议》", ShadowToast.getTextOfLatestToast())
        // The test relies on a tap on the privacy text ticking the checkbox, after which agree
        // closes the dialog.
        privacy.click(R.id.privacy_link)
        privacy.click(R.id.btn_agree)
        assertFalse(privacy.isShowing)
    }

    @Test
    fun privacyLinksOpenTheDocuments() {
        val activity = launch()
        val text = dialog().findViewById<TextView>(R.id.privacy_link).text as Spanned
        val links = text.getSpans(0, text.length, ClickableSpan::class.java)
        // Every link span is clicked in order, and each click starts a SimpleBrowserActivity.
        links.forEach { it.onClick(dialog().findViewById(R.id.privacy_link)) }
        // Robolectric's nextStartedActivity hands back the latest start first, so the link clicked
        // last comes out first.
        val policy = shadowOf(activity).nextStartedActivity
        val service = shadowOf(activity).nextStartedActivity
        assertEquals(SimpleBrowserActivity::class.java.name, service.component!!.className)
        assertEquals("http://127.0.0.1/service.html?channel=official", service.getStringExtra("url"))
        assertEquals("服务协议", service.getStringExtra("title"))
        assertEquals("http://127.0.0.1/policy.html?channel=official", policy.getStringExtra("url"))
    }

    /**
     * Tapping the first hot news row loads its URL in the current tab's WebView and replaces the
     * home view with it.
     */
    @Test
    fun hotNewsTapOpensThePage() {
        val activity = browser()
        activity.findViewById<RecyclerView>(R.id.rv_hot_news).row(0).performClick()
        idle()
        assertEquals("https://news.example.com/1", shadowOf(activity.web()).lastLoadedUrl)
        assertTrue(activity.web().isShown)
        assertFalse(activity.findViewById<View>(R.id.home_view).isShown)
    }

    /**
     * A page finished in privacy mode is not recorded, so only a.example shows in a new tab's
     * recent history, and tapping that row loads it again.
     */
    @Test
    fun visitedPagesShowOnHomeUnlessPrivacyMode() {
        val activity = browser()
        val web = activity.web()
        activity.tabManager.currentTab()!!.openUrl("https://a.example.com/")
        shadowOf(web).webViewClient.onPageFinished(web, "https://a.example.com/")
        // Switched on between the two pages, so only the second page falls under privacy mode.
        activity.viewModel.privacyMode = true
        activity.tabManager.currentTab()!!.openUrl("https://b.example.com/")
        shadowOf(web).webViewClient.onPageFinished(web, "https://b.example.com/")
        val repository = GlobalContext.get().get<BrowsingRepository>()
        // History is written off the main thread; this waits for the first entry before opening
        // the new tab.
        until { runBlocking { repository.history() }.isNotEmpty() }
        // A new tab builds a fresh home view whose recent list loads from history.
        activity.tabManager.newTab()
        val recent = activity.tabManager.currentTab()!!.requireView().findViewById<RecyclerView>(R.id.rv_recent_history)
        until { recent.adapter!!.itemCount > 0 }
        assertEquals(1, recent.adapter!!.itemCount)
        assertEquals("https://a.example.com/", recent.row(0).findViewById<TextView>(R.id.tv_home_recent_history_title).text)
        recent.row(0).performClick()
        assertEquals("https://a.example.com/", shadowOf(activity.web()).lastLoadedUrl)
    }

    /**
     * Opens a second tab from the preview, then reopens the preview: row 0 is the first tab, and
     * tapping it makes that tab current. Closing row 0 leaves only the second tab, which then
     * becomes current.
     */
    @Test
    fun previewNewTabSwitchAndClose() {
        val activity = browser()
        val first = activity.tabManager.currentTab()
        activity.click(R.id.btn_windows)
        activity.click(R.id.btn_new_tab)
        val second = activity.tabManager.currentTab()
        assertNotSame(first, second)
        assertEquals(2, activity.tabManager.tabs.value.size)
        activity.click(R.id.btn_windows)
        val list = activity.findViewById<RecyclerView>(R.id.preview_tab_recycler_view)
        list.row(0).performClick()
        idle()
        assertSame(first, activity.tabManager.currentTab())
        activity.click(R.id.btn_windows)
        activity.findViewById<RecyclerView>(R.id.preview_tab_recycler_view).row(0).findViewById<View>(R.id.btn_close_tab).performClick()
        idle()
        assertEquals(listOf(second), activity.tabManager.tabs.value)
        assertSame(second, activity.tabManager.currentTab())
    }

    /**
     * Closing all tabs still leaves one tab, and its URL is null.
     */
    @Test
    fun closeAllLeavesOneHomeTab() {
        val activity = browser()
        activity.tabManager.newTab()
        activity.click(R.id.btn_windows)
        activity.click(R.id.btn_close_all)
        assertEquals(1, activity.tabManager.tabs.value.size)
        assertEquals(null, activity.tabManager.currentTab()!!.url)
    }

    /**
     * Confirming exit with the checkbox ticked is remembered: on the next launch, back exits
     * without showing a new dialog.
     */
    @Test
    fun backAtHomeAsksBeforeExiting() {
        val activity = browser()
        activity.onBackPressed()
        val confirm = dialog() as ConfirmWithCheckboxDialog
        // The box is ticked before the tap so the choice is saved along with the exit.
        confirm.binding.checkBox.isChecked = true
        confirm.click(R.id.btn_sure)
        assertTrue(activity.isFinishing)
        val again = launch()
        again.onBackPressed()
        assertSame(confirm, dialog())
        assertTrue(again.isFinishing)
    }

    /**
     * Cancel closes the exit dialog and the activity keeps running.
     */
    @Test
    fun cancelledExitStays() {
        val activity = browser()
        activity.onBackPressed()
        dialog().click(R.id.btn_cancel)
        assertFalse(dialog().isShowing)
        assertFalse(activity.isFinishing)
    }

    /**
     * Back on a loaded page returns to home within the same tab instead of leaving the activity.
     */
    @Test
    fun backOnAPageGoesHomeFirst() {
        val activity = browser()
        activity.tabManager.currentTab()!!.openUrl("https://a.example.com/")
        activity.onBackPressed()
        assertTrue(activity.findViewById<View>(R.id.home_view).isShown)
        assertFalse(activity.isFinishing)
    }

    /**
     * An RBSearch intent with a query loads that URL once consent is given. The load is polled for
     * because it is not done by the time agree has been handled.
     */
    @Test
    fun searchIntentLoadsTheQueryUrl() {
        val intent = Intent("RBSearch").putExtra("query", "https://example.com/x")
        val activity = launch(intent)
        dialog().click(R.id.btn_agree)
        until { shadowOf(activity.web()).lastLoadedUrl != null }
        assertEquals("https://example.com/x", shadowOf(activity.web()).lastLoadedUrl)
    }

    /**
     * A font size set through the view model reaches the textZoom of every open tab's WebView,
     * including the tab that is not in front.
     */
    @Test
    fun fontSizeAppliesToEveryTab() {
        val activity = browser()
        val first = activity.web()
        activity.tabManager.newTab()
        idle()
        activity.viewModel.setFontSize(140)
        until { first.settings.textZoom == 140 && activity.web().settings.textZoom == 140 }
        assertEquals(140, first.settings.textZoom)
        assertEquals(140, activity.web().settings.textZoom)
    }
}
