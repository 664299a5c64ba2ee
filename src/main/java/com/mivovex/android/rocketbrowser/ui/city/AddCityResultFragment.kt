/*
 * Searches cities by name. Every text change calls the shared view model's search, and each new
 * result list is shown. A tapped row is handled by SwitchClickListener. The view model is scoped
 * to the activity, so it is the same one the city list uses.
 */
package com.mivovex.android.rocketbrowser.ui.city

import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.core.widget.doAfterTextChanged
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.click.SwitchClickListener
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.ui.city.adapter.AddCityResultAdapter
import com.mivovex.android.rocketbrowser.ui.city.viewmodel.SearchCityViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel

/** Search by city name; a tapped result is posted on "key_city_result". */
class AddCityResultFragment : Fragment(R.layout.fragment_add_city_result) {
    @JvmField
    val viewModel: Lazy<SearchCityViewModel> = activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val resultAdapter = AddCityResultAdapter()
        resultAdapter.setOnItemClickListener(SwitchClickListener(4, resultAdapter, this))
        view.findViewById<RecyclerView>(R.id.result_list).run {
            layoutManager = LinearLayoutManager(context)
            adapter = resultAdapter
        }
        val model = viewModel.value
        // Resets the keyword on each new view, since the shared view model may still hold an
        // earlier search.
        model.search("")
        model.result.observe(viewLifecycleOwner) { resultAdapter.setList(it) }
        view.findViewById<EditText>(R.id.search_input).doAfterTextChanged { model.search(it.toString()) }
    }
}
