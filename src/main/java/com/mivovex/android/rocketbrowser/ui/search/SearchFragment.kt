/*
 * Runs the search screen: a text field with its action buttons, and a list that starts with a
 * search-history section and can gain a clipboard row at the top. onViewCreated wires the field,
 * buttons and adapters and then starts a collector on the view's lifecycle scope, while onResume
 * refreshes the clipboard row each time the screen returns. A submitted keyword goes through
 * submitSearch, which may record history in the search view model before openBrowser starts the
 * browser activity and asks for an interstitial ad. Picking an item in the engine bottom sheet
 * reaches onClick, which selects the engine by its numeric tag. The host activity must implement
 * BrowserDelegate.
 */
package com.mivovex.android.rocketbrowser.ui.search

import ads.AdHelper
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import callbacks.CurrentUrlCallback
import callbacks.SearchHistoryCallback
import callbacks.SearchRecommendCallback
import com.mivovex.android.rocketbrowser.databinding.FragmentSearchBinding
import com.mivovex.android.rocketbrowser.ui.InterstitialAdViewModel
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity
import com.mivovex.android.rocketbrowser.ui.browser.viewmodel.BrowserViewModel
import com.mivovex.android.rocketbrowser.ui.search.adapter.CurrentUrlAdapter
import com.mivovex.android.rocketbrowser.ui.search.adapter.SearchClipboardAdapter
import com.mivovex.android.rocketbrowser.ui.search.adapter.SearchHistorySectionAdapter
import com.mivovex.android.rocketbrowser.ui.search.adapter.SearchRecommendSectionAdapter
import com.google.android.material.snackbar.Snackbar
import com.hnscy.browser.R
import com.qmuiteam.qmui.util.QMUIKeyboardHelper
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import delegates.BrowserDelegate
import editor.FragmentEditorActionListener
import util.ViewUtils.setOnClick
import extensions.setVisible
import fragmentargs.SearchKeywordDelegate
import kotlinx.coroutines.launch
import logging.Logger
import app.search.AddSearchHistory
import app.search.FragmentLifecycleCollector
import app.search.SearchClearListener
import searchactions.SearchClipboardListener
import utils.KoinGlobal
import app.search.SearchFragmentActionListener
import viewmodelfactory.TabPreviewLazyInitializer
import viewmodelfactory.TabPreviewViewModelFactory
import watchers.FragmentTextWatcher

/**
 * The fragment is its own listener for the engine bottom sheet and its own callback for the
 * history, recommendation and current-URL adapters, which receive it as a constructor argument.
 */
class SearchFragment : Fragment(),
	QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener,
	SearchHistoryCallback,
	SearchRecommendCallback,
	CurrentUrlCallback {

	var browserDelegate: BrowserDelegate? = null
	/**
	 * Built on first access from binding.root, so it can only be touched after onCreateView.
	 * LENGTH_INDEFINITE keeps it on screen until it is dismissed, either by its action or by
	 * onDestroyView.
	 */
	override val editSnackbar: Snackbar by lazy {
		Snackbar.make(binding.root, R.string.search_history_tip, Snackbar.LENGTH_INDEFINITE)
			.setAction(R.string.text_done) { SearchFragmentActionListener(this, 2)(it) }
	}

	lateinit var binding: FragmentSearchBinding
	private val searchKeywordDelegate = SearchKeywordDelegate
	private val fromHomeDelegate = SearchKeywordDelegate

	// ViewModels are resolved lazily on first access
	private val searchViewModelLazy =
		lazy(LazyThreadSafetyMode.NONE, TabPreviewViewModelFactory(this, TabPreviewLazyInitializer(this, 23), 23))
	/**
	 * LazyThreadSafetyMode.NONE skips locking, so these lazies must be first read from one thread,
	 * as the lifecycle callbacks here are.
	 */
	private val interstitialViewModelLazy =
		lazy(LazyThreadSafetyMode.NONE, TabPreviewViewModelFactory(this, TabPreviewLazyInitializer(this, 20), 20))
	private val browserViewModelLazy =
		lazy(LazyThreadSafetyMode.NONE, TabPreviewViewModelFactory(this, TabPreviewLazyInitializer(this, 21), 21))
	val secondaryViewModel =
		lazy(LazyThreadSafetyMode.NONE, TabPreviewViewModelFactory(this, TabPreviewLazyInitializer(this, 22), 22)) as Lazy<BrowserViewModel>

	lateinit var currentUrlAdapter: CurrentUrlAdapter
	private lateinit var searchClipboardAdapter: SearchClipboardAdapter
	lateinit var searchHistorySectionAdapter: SearchHistorySectionAdapter
	lateinit var searchRecommendAdapter: SearchRecommendSectionAdapter
	lateinit var concatAdapter: ConcatAdapter

	private val  clipboardListener = SearchClipboardListener(this);

	private val searchKeyword: String by searchKeywordDelegate
	private val fromHome: Boolean by fromHomeDelegate

	/**
	 * Casts the lazily built value on every read. A factory that yields another type fails here
	 * with ClassCastException.
	 */
	override val searchViewModel: SearchViewModel
		get() = searchViewModelLazy.value as SearchViewModel

	private val interstitialViewModel: InterstitialAdViewModel
		get() = interstitialViewModelLazy.value as InterstitialAdViewModel

	private val browserViewModel: BrowserViewModel
		get() = browserViewModelLazy.value as BrowserViewModel

	override fun onAttach(context: Context) {
		super.onAttach(context)
		// Fails fast at attach time, so browserDelegate is non-null for the whole time the
		// fragment stays attached.
		if (context is BrowserDelegate) {
			browserDelegate = context
		} else {
			throw IllegalStateException("activity must implement BrowserDelegate")
		}
	}

	override fun onCreateView(
		inflater: LayoutInflater,
		container: ViewGroup?,
		savedInstanceState: Bundle?
	): View {
		val rootView = inflater.inflate(com.hnscy.browser.R.layout.fragment_search, container, false)
		// binding is lateinit and only assigned here, so any earlier use throws
		// UninitializedPropertyAccessException.
		binding = FragmentSearchBinding.bind(rootView)
		return binding.root
	}

	override fun onDestroyView() {
		super.onDestroyView()
		// If the snackbar was never shown, reading editSnackbar here first builds it and then
		// dismisses it.
		editSnackbar.dismiss()
	}

	override fun onResume() {
		super.onResume()
		// The clipboard row is refreshed only once onViewCreated has built the adapter, and only
		// when the screen was opened from home.
		if (::searchClipboardAdapter.isInitialized && fromHome) {
			Logger.debug("SearchFragment","onPrimaryClipChanged")
			// Reads the clipboard through the application Context from Koin rather than through
			// the fragment's own context.
			val clipboard =  KoinGlobal.getKoin().get<Context>().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
			val clip = clipboard.primaryClip

			// Only the first clip item counts, and only if it matches Patterns.WEB_URL. For
			// example, a plain word such as hello fails the match, so text becomes "" and the row
			// is removed.
			val text = clip?.let {
				if (it.itemCount > 0) {
					it.getItemAt(0).text
				} else null
			}?.takeIf { Patterns.WEB_URL.matcher(it).matches() } ?: ""
			if (text.isBlank()) {
				concatAdapter.removeAdapter(searchClipboardAdapter)
			} else {
				concatAdapter.addAdapter(0, searchClipboardAdapter)
				// Skips the rebind when the same URL is still on the clipboard, so returning to
				// the screen does not redraw an unchanged row.
				if (searchClipboardAdapter.clipboardText != text) {
					searchClipboardAdapter.clipboardText = text
					searchClipboardAdapter.notifyItemChanged(0)
				}
			}
		}

	}

	/**
	 * The lateinit adapters are all assigned before the collector is launched, and the collector
	 * stops with the view's lifecycle.
	 */
	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		val adContainer = binding.root.findViewById<ViewGroup>(R.id.fl_ad)
		AdHelper.loadAd(requireActivity(), adContainer)
		AdHelper.prepareAd(requireActivity())
		// The keyword is set before the text watcher is added, so prefilling the field does not
		// fire the watcher.
		binding.editSearch.setText(searchKeyword)
		binding.editSearch.addTextChangedListener(FragmentTextWatcher(this, 3))
		binding.root.findViewById<View>(R.id.layout_cancel)?.setOnClick(
			SearchFragmentActionListener(this, 0)
		)
		// Runs after setText, so the buttons already reflect a prefilled keyword.
		updateActionButtons()
		binding.editSearch.requestFocus()
		QMUIKeyboardHelper.showKeyboard(binding.editSearch, 300)
		binding.btnSearch.setOnClick(
			SearchFragmentActionListener(this, 1)
		)
		binding.root.findViewById<View>(R.id.back_any)?.setOnClick(
			SearchFragmentActionListener(this, 3)
		)
		binding.editSearch.setOnEditorActionListener(FragmentEditorActionListener(this, 2))
		binding.imageSearchEngine.setOnClick(
			SearchFragmentActionListener(this, 10)
		)
		currentUrlAdapter = CurrentUrlAdapter(this)
		searchClipboardAdapter = SearchClipboardAdapter(clipboardListener)
		searchHistorySectionAdapter = SearchHistorySectionAdapter(this)
		searchRecommendAdapter = SearchRecommendSectionAdapter(this)
		// The list starts with only the history section. onResume inserts the clipboard adapter at
		// index 0 when a URL is on the clipboard.
		concatAdapter = ConcatAdapter(searchHistorySectionAdapter)
		binding.recyclerView.layoutManager = LinearLayoutManager(requireContext())
		binding.recyclerView.adapter = concatAdapter
		viewLifecycleOwner.lifecycleScope.launch(
			block = { FragmentLifecycleCollector(this@SearchFragment)(this) }
		)
	}


	/**
	 * 提交搜索
	 * 这里的keyword有的时候会空
	 */
	override fun submitSearch(keywordOrigin: String?) {

		var keyword = keywordOrigin
		// An empty argument falls back to whatever is typed in the field.
		if (keywordOrigin!!.isEmpty()) {
			 keyword = binding.editSearch.text?.toString()
		}
		// A blank keyword only clears the field. No history is saved and no browser is opened.
		if (keyword == null || keyword.isBlank()) {
			binding.editSearch.text?.clear()
		} else {
			if (!browserViewModel.isHistoryDisabled()) {
				val model = searchViewModel
				// The save runs in viewModelScope, so it is not cancelled when this view goes
				// away. openBrowser does not wait for it to finish.
				model.viewModelScope.launch { AddSearchHistory(model, keyword)() }
			}
			openBrowser(keyword)
		}
	}

	override fun openBrowser(url: String) {
		val intent = Intent(activity, BrowserActivity::class.java).apply {
			action = "RBSearch"
			putExtra("query", url)
			putExtra("RBOpenUrlInNewTab", false)
			// fromHome is passed on as RBClearHistory, and the query is always opened in the
			// current tab.
			putExtra("RBClearHistory", fromHome)
		}
		startActivity(intent)
		// The interstitial flag is raised only after startActivity has been called.
		interstitialViewModel.setShouldShow(true)
	}


	fun updateActionButtons() {
		val inputLength = binding.editSearch.text?.length ?: 0
		// For example, with 5 typed characters the button is visible with the cancel icon and the
		// search label. With 0 characters it is hidden, shows the refresh icon, and the search
		// button reads cancel.
		val iconResId = if (inputLength > 0) R.drawable.icon_search_cancel else R.drawable.icon_refresh_small
		binding.btnRefresh.setVisible(inputLength > 0)
		binding.btnRefresh.setImageResource(iconResId)
		val textResId =
			if (inputLength > 0) R.string.text_search else R.string.cancel
		binding.btnSearch.setText(textResId)
		// The click listener is rebuilt on every call, so it holds the length measured at that
		// moment.
		binding.btnRefresh.setOnClick(
			SearchClearListener(inputLength,this)
		)
	}


	override fun onClick(
		dialog: QMUIBottomSheet,
		itemView: View,
		position: Int,
		tag: String?
	) {
		dialog.dismiss()
		// A tag of "3" selects engine 3. A null tag, "CustomEngine" or any non-numeric tag only
		// dismisses the sheet.
		if (tag != "CustomEngine" && tag?.toIntOrNull() != null) {
			val id = tag.toInt()
			searchViewModel.selectSearchEngine(id)
		}
	}

	companion object

}
