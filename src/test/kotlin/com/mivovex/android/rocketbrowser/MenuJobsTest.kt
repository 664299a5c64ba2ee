/*
 * Robolectric tests of the browser's menu bottom sheet and the screens it opens: history and
 * favorites, windows, font size, user agent, cache clearing, image and dark modes, the privacy and
 * portrait toggles, and the file explorer. The browser activity is built lazily once per test,
 * with privacy already agreed in preferences, so no consent dialog opens. Menu items are found by
 * their label text, turning to the second page when the first page does not show the label.
 * Results are read back through the view model or the Koin BrowsingRepository after settle has let
 * background writes finish.
 */
package com.mivovex.android.rocketbrowser

import android.Manifest.permission.READ_MEDIA_AUDIO
import android.Manifest.permission.READ_MEDIA_IMAGES
import android.Manifest.permission.READ_MEDIA_VIDEO
import android.app.Dialog
import android.content.Intent
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.dialog.click.MenuBuilder
import app.dialog.click.MenuItem
import app.dialog.click.ProgressListener
import app.dialog.click.TabSyncListener
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.dialog.MenuBottomSheet
import com.mivovex.android.rocketbrowser.repository.BrowsingRepository
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity
import com.mivovex.android.rocketbrowser.ui.explorer.FileExplorerActivity
import com.mivovex.android.rocketbrowser.ui.favorites.FavoritesActivity
import com.mivovex.android.rocketbrowser.ui.setting.SettingActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MenuJobsTest {
    /**
     * Advances the main looper by 500 ms on each call, so work posted with delays inside that
     * window runs before the asserts.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))

    /**
     * Ten rounds of a real 50 ms sleep followed by idle give background coroutines time to finish
     * and post their results to the main thread.
     */
    private fun settle() = repeat(10) { Thread.sleep(50); idle() }

    private fun View.tap() = performClick().also { idle() }

    /**
     * Flattens a view tree depth first, root included, so views can be found by their text rather
     * than by id.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /**
     * Returns the first shown TextView in the dialog whose text equals text exactly; throws if
     * there is none.
     */
    private fun Dialog.text(text: String) = views(window!!.decorView).first { it is TextView && it.text == text && it.isShown }

    private fun dialog() = ShadowDialog.getLatestDialog()

    private fun repository(): BrowsingRepository = GlobalContext.get().get()

    /**
     * The flag is committed before the build so the activity starts without the consent dialog.
     * JUnit makes a new test instance for each test, so each test gets its own activity on first
     * use.
     */
    private val browser by lazy {
        RuntimeEnvironment.getApplication().getSharedPreferences("browser", 0).edit().putBoolean("privacy_agreed", true).commit()
        Robolectric.buildActivity(BrowserActivity::class.java).setup().get()
    }

    /**
     * Taps the menu button and takes the latest dialog as the sheet; the cast fails if the tap
     * opened anything else.
     */
    private fun menu(): MenuBottomSheet =
        browser.requireViewById<View>(R.id.btn_menu).tap().let { dialog() as MenuBottomSheet }

    private fun item(label: Int) {
        val sheet = menu()
        val text = browser.getString(label)
        // Items on the second page are not bound into the grid while the first page shows, so a
        // missing label means turning to tab 1 before the lookup.
        if (views(sheet.binding.recyclerView).none { it is TextView && it.text == text }) sheet.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        sheet.text(text).tap()
    }

    /**
     * The first RecyclerView in the latest dialog, which holds the options of the choice dialogs.
     */
    private fun list() = views(dialog().window!!.decorView).first { it is RecyclerView } as RecyclerView

    /**
     * The dialog is taken before the row tap so that btn_sure is looked up on that same dialog.
     */
    private fun pickRow(row: Int) {
        val sheet = dialog()
        list().getChildAt(row).tap()
        sheet.findViewById<View>(R.id.btn_sure).tap()
        settle()
    }

    /**
     * The menu has 15 items over two pages, 10 of them on the first page. It shows a guest header
     * with the log-in label, and the exit item is on page two. The settings button opens
     * SettingActivity.
     */
    @Test
    fun menuIsAPagedGridWithAGuestHeader() {
        val sheet = menu()
        assertEquals(15, sheet.adapter.itemCount)
        assertEquals(2, sheet.binding.tabLayout.tabCount)
        assertEquals(browser.getString(R.string.text_login_now), sheet.binding.userName.text)
        assertEquals(10, sheet.binding.recyclerView.childCount)
        sheet.binding.tabLayout.getTabAt(1)!!.select()
        idle()
        assertTrue(sheet.text(browser.getString(R.string.menu_item_exit)).isShown)
        sheet.binding.btnSetting.tap()
        assertEquals(SettingActivity::class.java.name, shadowOf(browser).nextStartedActivity.component!!.className)
    }

    @Test
    fun itemsOpenTheirScreens() {
        item(R.string.menu_item_history)
        val history = shadowOf(browser).nextStartedActivity
        // History opens FavoritesActivity on tab 1, and a missing extra would read as 0.
        assertEquals(1, history.getIntExtra(FavoritesActivity.EXTRA_TAB, 0))
        item(R.string.menu_item_windows)
        // The windows item shows the tab preview as a fragment tagged windows.
        assertTrue(browser.supportFragmentManager.findFragmentByTag("windows") != null)
        item(R.string.menu_item_exit)
        assertTrue(browser.isFinishing)
    }

    /**
     * One increase step gives 120, which is both saved and set as the current WebView's textZoom.
     */
    @Test
    fun fontSizeIsSavedAndAppliedToThePage() {
        item(R.string.menu_item_font)
        dialog().findViewById<View>(R.id.btn_font_increase).tap()
        settle()
        assertEquals(120, runBlocking { browser.viewModel.loadFontSize() })
        assertEquals(120, browser.tabManager.currentTab()!!.webView.settings.textZoom)
    }

    /**
     * Tapping row 1 of the user-agent list saves the second entry as selected; no confirm button
     * is involved.
     */
    @Test
    fun userAgentChosenIsSaved() {
        item(R.string.menu_item_ua)
        list().getChildAt(1).tap()
        settle()
        assertTrue(runBlocking { browser.viewModel.loadUaList() }[1].selected)
    }

    /**
     * With one history entry stored, checking row 0 of the clear-cache dialog and confirming
     * empties the history.
     */
    @Test
    fun clearCacheClearsTheCheckedHistory() {
        runBlocking { repository().addHistory("A", "https://a.example/", null) }
        item(R.string.menu_item_clear_cache)
        pickRow(0)
        assertTrue(runBlocking { repository().history() }.isEmpty())
    }

    /**
     * Choosing row 1 saves image mode 2. Tapping the item again while a mode is on turns it off at
     * once: the mode becomes 0 and a toast appears, with no choice made.
     */
    @Test
    fun noImageModeIsChosenThenTurnedOff() {
        item(R.string.menu_item_no_image)
        pickRow(1)
        assertEquals(2, runBlocking { browser.viewModel.loadImageMode() })
        item(R.string.menu_item_no_image)
        settle()
        assertEquals(0, runBlocking { browser.viewModel.loadImageMode() })
        assertEquals("已关闭无图模式", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun darkModeIsSaved() {
        item(R.string.menu_item_dark_mode)
        pickRow(1)
        // Row 1 of the dark-mode choice is stored as mode 1.
        assertEquals(1, browser.viewModel.currentDarkMode())
    }

    /**
     * The privacy item disables history, the portrait item locks the requested orientation, and a
     * menu opened afterwards shows the privacy item checked.
     */
    @Test
    fun togglesSetPrivacyModeAndPortraitLock() {
        item(R.string.menu_item_privacy_mode)
        assertTrue(browser.viewModel.isHistoryDisabled())
        item(R.string.menu_item_lock_portrait)
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, browser.requestedOrientation)
        assertTrue(menu().menuItems.first { it.viewId == R.id.menu_id_privacy_mode }.checked)
    }

    /**
     * Collect stores the current page as a favorite. Tapping that favorite in FavoritesActivity
     * sends an RBSearch intent with the URL as its query, the intent BrowserActivity loads on
     * start.
     */
    @Test
    fun collectAddsTheFavoriteThatFavoritesOpens() {
        browser.tabManager.currentTab()!!.openUrl("https://news.example/")
        idle()
        item(R.string.menu_item_collect)
        settle()
        assertEquals("https://news.example/", runBlocking { repository().favorites() }.single().info.url)
        val favorites = Robolectric.buildActivity(FavoritesActivity::class.java).setup().get()
        settle()
        favorites.requireViewById<RecyclerView>(R.id.recycler_view).getChildAt(0).tap()
        val open = shadowOf(favorites).nextStartedActivity
        assertEquals("https://news.example/", open.getStringExtra("query"))
        assertEquals("RBSearch", open.action)
    }

    /**
     * Robolectric's external storage directory, created if missing; each explorer test writes its
     * files here before opening the explorer.
     */
    private val root by lazy { Environment.getExternalStorageDirectory().apply { mkdirs() } }

    /** Opened from the menu with the permission granted. */
    private fun explorer(): FileExplorerActivity {
        // With the media permissions granted, the explorer item starts FileExplorerActivity.
        // Robolectric does not launch that activity by itself, so the captured intent is used to
        // build it.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(READ_MEDIA_AUDIO, READ_MEDIA_IMAGES, READ_MEDIA_VIDEO)
        item(R.string.menu_item_explorer)
        return Robolectric.buildActivity(FileExplorerActivity::class.java, shadowOf(browser).nextStartedActivity).setup().get()
    }

    private fun FileExplorerActivity.row(name: String): View {
        val list = requireViewById<RecyclerView>(R.id.recycler_view)
        // Matches a direct child of the list that holds a TextView showing name; only rows that
        // are laid out can match.
        return views(list).first { it.parent == list && views(it).any { v -> v is TextView && v.text == name } }
    }

    /** Long-presses the first name, then ticks the others. */
    private fun FileExplorerActivity.select(vararg names: String) {
        // A long press enters selection mode with that row picked; taps on the later rows add them
        // to the selection.
        row(names[0]).performLongClick()
        idle()
        names.drop(1).forEach { row(it).tap() }
    }

    /**
     * A blank new name is refused and the dialog stays open, while a valid name renames the file
     * on disk. Delete asks in a full-width dialog before removing the file. Opening an empty
     * folder shows the empty view.
     */
    @Test
    fun explorerListsRenamesAndDeletes() {
        File(root, "notes.txt").writeText("hello")
        File(root, "empty").mkdirs()
        val explorer = explorer()
        explorer.select("notes.txt")
        assertTrue(explorer.requireViewById<View>(R.id.edit_bottom_bar).isShown)
        explorer.requireViewById<View>(R.id.btn_more).tap()
        // Types into the shared input dialog's content field and confirms with btn_sure.
        val rename = { name: String -> dialog().findViewById<EditText>(R.id.content).setText(name); dialog().findViewById<View>(R.id.btn_sure).tap() }
        rename("   ")
        assertTrue(dialog().isShowing)
        rename("todo.txt")
        assertTrue(File(root, "todo.txt").exists())
        explorer.select("todo.txt")
        explorer.requireViewById<View>(R.id.btn_delete).tap()
        assertEquals(explorer.resources.displayMetrics.widthPixels, dialog().window!!.decorView.width)
        dialog().findViewById<View>(R.id.btn_sure).tap()
        assertFalse(File(root, "todo.txt").exists())
        explorer.row("empty").tap()
        assertTrue(explorer.requireViewById<View>(R.id.empty_view).isShown)
    }

    /**
     * Copy keeps the sources and copies a folder together with its contents; move removes the
     * source. After a copy the selection bar hides, and after the move the target folder appears
     * in the listing.
     */
    @Test
    fun explorerCopiesAndMovesTheSelectedEntries() {
        File(root, "a.txt").writeText("a")
        File(root, "dir").mkdirs()
        File(root, "dir/b.txt").writeText("b")
        File(root, "c.txt").writeText("c")
        val explorer = explorer()
        val target = File(root, "new")
        fun answer(button: Int, path: String) {
            explorer.requireViewById<View>(button).tap()
            dialog().findViewById<EditText>(R.id.content).setText(path)
            dialog().findViewById<View>(R.id.btn_sure).tap()
        }
        explorer.select("a.txt", "dir")
        // A blank target path is refused and leaves the dialog open.
        answer(R.id.btn_copy, "   ")
        assertTrue(dialog().isShowing)
        answer(R.id.btn_copy, target.path)
        assertEquals("b", File(target, "dir/b.txt").readText())
        assertTrue(File(target, "a.txt").exists() && File(root, "a.txt").exists())
        assertFalse(explorer.requireViewById<View>(R.id.edit_bottom_bar).isShown)

        explorer.select("c.txt")
        answer(R.id.btn_move, target.path)
        assertEquals("c", File(target, "c.txt").readText())
        assertFalse(File(root, "c.txt").exists())
        assertTrue(explorer.row("new").isShown)
    }

    /**
     * One file is shared as ACTION_SEND and several as ACTION_SEND_MULTIPLE, each with content
     * URIs. Folders are left out, so selecting a.txt, b.txt and dir yields two URIs.
     */
    @Test
    fun explorerSendsTheSelectedFilesToTheShareSheet() {
        File(root, "a.txt").writeText("a")
        File(root, "b.txt").writeText("b")
        File(root, "dir").mkdirs()
        val explorer = explorer()
        explorer.select("a.txt")
        explorer.requireViewById<View>(R.id.btn_send).tap()
        // The started intent is a chooser; the share intent itself sits in its EXTRA_INTENT.
        val one = shadowOf(explorer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, one.action)
        assertEquals("content", one.getParcelableExtra<Uri>(Intent.EXTRA_STREAM)!!.scheme)

        // While selection mode is on, plain taps add rows, so a.txt stays selected from before.
        explorer.row("b.txt").tap()
        explorer.row("dir").tap()
        explorer.requireViewById<View>(R.id.btn_send).tap()
        val several = shadowOf(explorer).nextStartedActivity.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND_MULTIPLE, several.action)
        val uris = several.getParcelableArrayListExtra<Uri>(Intent.EXTRA_STREAM)!!
        assertEquals(listOf("a.txt", "b.txt"), uris.map { it.lastPathSegment }.sorted())
        assertTrue(uris.all { it.scheme == "content" })
    }

    /**
     * After all tabs are removed, TabSyncListener makes the sheet's tab count follow the page
     * count: it grows to 5, shrinks to 1, and clears at 0.
     */
    @Test
    fun tabSyncFollowsThePageCount() {
        val sheet = menu()
        sheet.binding.tabLayout.removeAllTabs()
        val sync = TabSyncListener(sheet, MenuBuilder(browser))
        sync.onPagerCountChanged(5)
        assertEquals(5, sheet.binding.tabLayout.tabCount)
        sync.onPagerCountChanged(1)
        assertEquals(1, sheet.binding.tabLayout.tabCount)
        sync.onPagerCountChanged(0)
        assertEquals(0, sheet.binding.tabLayout.tabCount)
    }

    /**
     * Each setter replaces the item with a copy changing its own field. The expected item keeps
     * icon, text and textOn from before and shows the three changed flags.
     */
    @Test
    fun setItemStateCopiesChangeOnlyTheirField() {
        val sheet = menu()
        val id = R.id.menu_id_collect
        val index = sheet.menuItems.indexOfFirst { it.viewId == id }
        val before = sheet.menuItems[index]
        sheet.setItemSelected(id, true)
        sheet.setItemEnabled(id, !before.enabled)
        sheet.setItemChecked(id, !before.checked)
        assertEquals(MenuItem(id, before.icon, before.text, true, !before.enabled, before.textOn, !before.checked, true), sheet.menuItems[index])
    }

    @Test
    fun fontSizeIsReportedOnlyOnTheGrid() {
        val seen = mutableListOf<Int>()
        val listener = ProgressListener({ size: Int -> seen += size }, 1)
        // Of these seven values, only 80, 100 and 160 are reported: 60, 150 and 180 are dropped,
        // and so is 99.7, which does not round to 100.
        listOf(60f, 80f, 99.7f, 100f, 150f, 160f, 180f).forEach(listener::onProgressChanged)
        assertEquals(listOf(80, 100, 160), seen)
    }
}
