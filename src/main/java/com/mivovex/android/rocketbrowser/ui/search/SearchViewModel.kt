/*
 * Exposes the selected search engine, the search history and a fixed suggestion list as flows for
 * the search UI. Engine selection and history clearing run as helper objects that get this view
 * model and are invoked inside viewModelScope, while single-entry deletion calls the history DAO
 * directly. All writes return before they finish.
 */
package com.mivovex.android.rocketbrowser.ui.search

import android.app.Application
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.search.ClearSearchHistory
import app.search.TransactionalEngineUpdate
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.repository.SearchRepository
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.launch

class SearchViewModel(private val repository: SearchRepository, app: Application) : ViewModel() {
    val engineFlow = repository.searchEngineDao.value.selected()
    val historyFlow = repository.historyDao.value.history()
    /**
     * Emits the string array once, as a list.
     */
    val suggestionFlow = flowOf(app.resources.getStringArray(R.array.search_recommend).asList())

    /**
     * Gives the helper objects access to the repository.
     */
    fun repository() = repository

    fun selectSearchEngine(id: Int) {
        viewModelScope.launch { TransactionalEngineUpdate(this@SearchViewModel, id)() }
    }

    fun clearHistory() {
        viewModelScope.launch { ClearSearchHistory(this@SearchViewModel)() }
    }

    fun deleteHistory(query: String) {
        // Removes history entries by their query text.
        viewModelScope.launch { repository.historyDao.value.delete(query) }
    }
}
