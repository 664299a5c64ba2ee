/*
 * Loads assets/city.json once, when the view model is created, into the "all" and "hot" city
 * lists, and keeps a search keyword and a LiveData of results. search sets the keyword and
 * launches SearchCityTask with this view model.
 */
package com.mivovex.android.rocketbrowser.ui.city.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import city.City
import kotlinx.coroutines.launch
import org.json.JSONObject
import search.SearchCityTask

/** The cities of assets/city.json (all and hot) and the result of a search by name. */
class SearchCityViewModel(context: Context) : ViewModel() {
    private val json = JSONObject(context.assets.open("city.json").bufferedReader().use { it.readText() })
    val cities = cityList("all")
    val hotCities = cityList("hot")
    var keyword = ""
    val result = MutableLiveData<List<City>>(emptyList())

    /**
     * Each array must hold plain name strings; getString throws on a missing index or key.
     */
    private fun cityList(key: String) = json.getJSONArray(key).let { array -> List(array.length()) { City(array.getString(it)) } }

    fun search(name: String) {
        // Trimmed, so "  Paris " searches as "Paris". Each call starts its own coroutine, and
        // nothing here cancels one started earlier.
        keyword = name.trim()
        viewModelScope.launch(block = SearchCityTask(this, null))
    }
}
