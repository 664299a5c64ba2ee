/*
 * Exercises the browser's search page: submitting queries, the Room-backed history, picking an
 * engine and the view model's engine update. Database and engine loading finish off the main
 * thread, so taps go through settle(), which alternates short real sleeps with idling the main
 * looper. The repository and view model come from Koin's global context, so the assertions read
 * the same instances the app writes through. submit() chains search(), the search button and a
 * newIntent call that hands the activity's started intent back to that same activity. It then
 * reads the URL its current tab ended up with.
 */
package com.mivovex.android.rocketbrowser

import android.content.ClipData
import android.content.ClipboardManager
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.search.LoadSearchEngines
import app.search.TransactionalEngineUpdate
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.repository.SearchRepository
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity
import com.mivovex.android.rocketbrowser.ui.search.CustomSearchEngineActivity
import com.mivovex.android.rocketbrowser.ui.search.SearchFragment
import com.mivovex.android.rocketbrowser.ui.search.SearchViewModel
import com.mivovex.android.rocketbrowser.ui.setting.SettingActivity
import entity.SearchEngineItem
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class SearchJobsTest {
    /**
     * Kept so that newIntent can deliver an intent to the already-running activity instead of
     * building a new one.
     */
    private lateinit var controller: ActivityController<BrowserActivity>
    private val activity get() = controller.get()

    /** Lets Room's threads finish and report back to the main thread. */
    private fun settle() = repeat(10) { Thread.sleep(40); shadowOf(Looper.getMainLooper()).idle() }

    /**
     * Each tap therefore costs about 400 ms of real time across the ten settle rounds.
     */
    private fun View.tap() = performClick().also { settle() }

    private fun repository() = GlobalContext.get().get<SearchRepository>()

    /**
     * Reads only the first value the history flow emits, blocking the test thread until Room
     * answers.
     */
    private fun history() = runBlocking { repository().historyDao.value.history().first().map { it.query } }

    private fun browser() {
        // commit() writes synchronously, so the flag is stored before the activity reads it and
        // the privacy dialog is skipped.
        RuntimeEnvironment.getApplication().getSharedPreferences("browser", 0).edit().putBoolean("privacy_agreed", true).commit()
        controller = Robolectric.buildActivity(BrowserActivity::class.java).setup()
        settle()
    }

    /** The search bar opens the search page. */
    private fun search(): SearchFragment {
        activity.findViewById<View>(R.id.search_bar).tap()
        return activity.supportFragmentManager.findFragmentByTag("search") as SearchFragment
    }

    /** Types the keyword and taps the search label; the browser gets the "RBSearch" intent. */
    private fun submit(keyword: String): String? {
        val page = search()
        page.binding.editSearch.setText(keyword)
        // With text in the box, the button shows its search label rather than its cancel label.
        assertEquals("搜索", page.binding.btnSearch.text)
        page.binding.btnSearch.tap()
        // The browser starts an intent for the query; delivering it back through onNewIntent is
        // what loads the page.
        controller.newIntent(shadowOf(activity).nextStartedActivity)
        settle()
        // Fails with a NullPointerException if the browser has no current tab.
        return activity.tabManager.currentTab()!!.url
    }

    /** The rows the search page's list shows, by text. */
    private fun rows(page: SearchFragment): List<TextView> {
        val list = page.binding.recyclerView
        // A RecyclerView creates its rows only when laid out; 4000 pixels of height leaves room
        // for every row these tests read.
        list.measure(0, 0)
        list.layout(0, 0, 480, 4000)
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.text) }
    }

    @Test
    fun submitWritesHistoryAndLoadsTheSelectedEnginesPage() {
        browser()
        // Spaces in the query are encoded as plus signs in the engine's query string.
        assertEquals("https://www.baidu.com/s?wd=kotlin+room", submit("kotlin room"))
        // A non-blank submit also closes the search page.
        assertNull(activity.supportFragmentManager.findFragmentByTag("search"))
        assertEquals(listOf("kotlin room"), history())
        assertEquals("https://example.com/a", submit("https://example.com/a"))
        // Input that looks like a host without a scheme gets http prepended instead of being
        // searched.
        assertEquals("http://example.org", submit("example.org"))
    }

    @Test
    fun blankSubmitOnlyClearsTheBox() {
        browser()
        val clipboard = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager::class.java)
        clipboard.setPrimaryClip(ClipData.newPlainText(null, "https://example.org"))
        val page = search()
        // A URL on the clipboard shows as the first row of the list.
        assertEquals("https://example.org", rows(page)[0].text.toString())
        page.binding.editSearch.setText("   ")
        page.binding.btnSearch.tap()
        // Whitespace-only input is cleared instead of searched, starting nothing and writing no
        // history; the button returns to its cancel label, so the second tap closes the page.
        assertEquals("", page.binding.editSearch.text.toString())
        assertEquals("取消", page.binding.btnSearch.text)
        assertNull(shadowOf(activity).nextStartedActivity)
        assertTrue(history().isEmpty())
        page.binding.btnSearch.tap()
        assertNull(activity.supportFragmentManager.findFragmentByTag("search"))
    }

    @Test
    fun pickedEngineIsUsedByTheNextSearch() {
        browser()
        // the engines load off the main thread: the tap returns before the dialog shows
        search().binding.imageSearchEngine.performClick()
        assertNull(ShadowDialog.getLatestDialog())
        settle()
        val list = ShadowDialog.getLatestDialog().findViewById<RecyclerView>(R.id.must_recycler_view)
        list.measure(0, 0)
        list.layout(0, 0, 480, 2000)
        // Six engines are listed, with a tick only on the first, the selected one.
        assertEquals(6, list.adapter!!.itemCount)
        val ticked = (0 until 6).filter { list.getChildAt(it).findViewById<View>(R.id.checkbox).visibility == View.VISIBLE }
        assertEquals(listOf(0), ticked)
        // Tapping the fourth row selects that engine and closes the dialog; back then closes the
        // search page so that submit() can open it afresh.
        list.getChildAt(3).tap()
        assertTrue(!ShadowDialog.getLatestDialog().isShowing)
        activity.onBackPressed()
        settle()
        assertEquals("https://cn.bing.com/search?q=kotlin", submit("kotlin"))
    }

    @Test
    fun historyListsNewestFirstAndIsClearedInEditMode() {
        browser()
        submit("first")
        val url = submit("second")
        val page = search()
        val rows = rows(page)
        // The rows read: the current page's URL, the history header, entries newest first, then
        // the recommendations header. Tapping the history header's row enters edit mode, where
        // tapping the entry at index 3 deletes it.
        assertEquals(listOf(url, "搜索历史", "second", "first", "推荐搜索"), rows.take(5).map { it.text.toString() })
        (rows[1].parent as View).tap()
        (rows(page)[3].parent as View).tap()
        // Only the older entry was deleted.
        assertEquals(listOf("second"), history())
        (rows(page)[1].parent as View).tap()
        // Tapping the header again clears the remaining history and drops the header, which moves
        // the recommendations header up to index 1.
        assertTrue(history().isEmpty())
        assertEquals("推荐搜索", rows(page)[1].text.toString())
    }

    @Test
    fun engineTransactionLeavesExactlyOneSelected() = runBlocking {
        val model = GlobalContext.get().get<SearchViewModel>()
        // Selects the engine with id 5 through the update, then reloads the list to check that
        // exactly that one is marked selected.
        TransactionalEngineUpdate(model, 5)()
        val engines = LoadSearchEngines(model)() as List<SearchEngineItem>
        assertEquals(listOf(5), engines.filter { it.selected }.map { it.id })
        // Reserved characters are percent-encoded, so & becomes %26, while spaces still become
        // plus signs.
        assertEquals("https://quark.sm.cn/s?q=a+%26+b", repository().resultUrl("a & b"))
        // A www-prefixed address is treated as a URL and given http, as bare hosts are.
        assertEquals("http://www.example.com/a", repository().resultUrl("www.example.com/a"))
    }

    @Test
    fun customSearchEnginesAddAndBack() {
        val settings = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        settings.findViewById<View>(R.id.row_search_engine).performClick()
        val intent = shadowOf(settings).nextStartedActivity
        assertEquals(CustomSearchEngineActivity::class.java.name, intent.component!!.className)
        val screen = Robolectric.buildActivity(CustomSearchEngineActivity::class.java, intent).setup().get()
        // No idling follows these clicks, so the test expects the toast and the finishing to
        // happen within the click itself.
        screen.findViewById<View>(R.id.action).performClick()
        assertEquals("添加", ShadowToast.getTextOfLatestToast())
        screen.findViewById<View>(R.id.back_any).performClick()
        assertTrue(screen.isFinishing)
    }
}
