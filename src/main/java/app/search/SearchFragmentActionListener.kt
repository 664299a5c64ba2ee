/*
 * Handles the search page's clicks by mode: leaving history edit mode, submitting or going back,
 * popping the back stack, or showing a search engine picker. The picker loads engines through
 * LoadSearchEngines, fills a dialog list and routes a picked row back into a mode-6 instance,
 * whose invoke passes the item's id to selectSearchEngine.
 */
package app.search

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import actions.DefaultCallbacks
import com.mivovex.android.rocketbrowser.dialog.CustomDialog
import com.mivovex.android.rocketbrowser.dialog.SearchEngineDialogAdapterK2
import com.mivovex.android.rocketbrowser.ui.search.SearchFragment
import com.hnscy.browser.R
import app.dialog.click.CustomDialogActionClick
import dialogaction.DialogItemClick
import entity.SearchEngineItem
import kotlinx.coroutines.launch
import util.ViewUtils

// Mode 6 receives the search engine picked in the dialog; every other mode handles a view click.
class SearchFragmentActionListener(
    private val f: SearchFragment,
    private val mode: Int
) : (Any?) -> Unit {
    override fun invoke(it: Any?) {
        when (mode) {
            6 -> {
                // The cast throws for any other argument; after it the value is smart-cast, so its
                // id can be read directly.
                it as SearchEngineItem
                f.searchViewModel.selectSearchEngine(it.id)
            }
            else -> onView(it as View)
        }
    }

    private fun onView(it: View) {
        when (mode) {
            0 -> {
                f.searchHistorySectionAdapter.setEditMode(false)
            }
            // With text present the search is submitted; empty or null text counts as length 0 and
            // leaves the page instead.
            1 -> if ((f.binding.editSearch.text?.length ?: 0) > 0) {
                f.submitSearch("")
            } else {
                f.parentFragmentManager.popBackStackImmediate()
            }
            3 -> f.parentFragmentManager.popBackStackImmediate()
            // The engines load off the main thread; the dialog shows once they arrive, unless the
            // search page's view is gone by then.
            10 -> f.viewLifecycleOwner.lifecycleScope.launch {
                val activity: Activity = f.requireActivity()
                val model = f.searchViewModel
                // Suspends until the engine table's first emission arrives, ordered by id.
                val list = LoadSearchEngines(model)() as List<*>
                val onSelect = SearchFragmentActionListener(f, 6)
                val onCancel = DefaultCallbacks.NO_OP
                // search engine picker dialog
                val dialog = CustomDialog(activity)
                val view = LayoutInflater.from(activity).inflate(R.layout.dialog_search_engine, null)
                val titleView = view.findViewById<TextView>(R.id.must_title_tv)
                val recyclerView = view.findViewById<RecyclerView>(R.id.must_recycler_view)
                val cancelView = view.findViewById<View>(R.id.must_cancel_any)
                titleView?.text = "搜索引擎"
                cancelView?.visibility = View.VISIBLE
                val adapter = SearchEngineDialogAdapterK2()
                // Missing views are skipped, so the adapter still receives the list even when
                // there is no recycler to show it.
                if (recyclerView != null) {
                    recyclerView.layoutManager = LinearLayoutManager(activity)
                    recyclerView.adapter = adapter
                }
                adapter.setList(list)
                adapter.setOnItemClickListener(DialogItemClick(adapter, dialog, onSelect))
                if (cancelView != null) {
                    ViewUtils.setClickListener(cancelView, CustomDialogActionClick(dialog, onCancel, 5))
                }
                // A back press may close the dialog, but a touch outside it does not.
                dialog.setCancelable(true)
                dialog.setCanceledOnTouchOutside(false)
                dialog.setContentView(view)
                // The load suspends, so the activity may already be finishing when this code
                // resumes; in that case the dialog is not shown.
                if (!activity.isFinishing) {
                    dialog.show()
                }
            }
            else -> {
                // Any mode without its own branch, such as 2 or 4, lands here; mode 6 never does,
                // because invoke handles it first.
                f.searchHistorySectionAdapter.setEditMode(false)
                f.editSnackbar.dismiss()
            }
        }
    }

}
