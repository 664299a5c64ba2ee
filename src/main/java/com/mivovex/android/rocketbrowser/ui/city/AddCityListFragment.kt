/*
 * Shows the city picker: a four-column grid of hot cities, a list of all cities, and a search
 * entry that opens AddCityResultFragment on top. Both lists come from the activity-scoped
 * SearchCityViewModel, so the search screen shares the same instance. A name posted on the
 * "key_city_result" channel is passed to selectCity, which saves it and pops the picker off the
 * back stack.
 */
package com.mivovex.android.rocketbrowser.ui.city

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.click.SwitchClickListener
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.repository.PreferenceRepository
import com.mivovex.android.rocketbrowser.ui.city.adapter.AddCityAdapter
import com.mivovex.android.rocketbrowser.ui.city.adapter.AddCityHotAdapter
import com.mivovex.android.rocketbrowser.ui.city.viewmodel.SearchCityViewModel
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import util.ViewUtils.setOnClick
import utils.KoinGlobal

/** The city picker: hot cities, all cities and the search entry; a picked city is kept. */
class AddCityListFragment : Fragment(R.layout.fragment_add_city_list) {
    private val viewModel: SearchCityViewModel by activityViewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val hotAdapter = AddCityHotAdapter().apply { setList(viewModel.hotCities) }
        hotAdapter.setOnItemClickListener(SwitchClickListener(3, hotAdapter, this))
        view.findViewById<RecyclerView>(R.id.hot_list).run {
            layoutManager = GridLayoutManager(context, 4)
            adapter = hotAdapter
        }
        val cityAdapter = AddCityAdapter().apply { setList(viewModel.cities) }
        cityAdapter.setOnItemClickListener(SwitchClickListener(2, cityAdapter, this))
        view.findViewById<RecyclerView>(R.id.city_list).run {
            layoutManager = LinearLayoutManager(context)
            adapter = cityAdapter
        }
        view.findViewById<View>(R.id.search_city).setOnClick {
            // Added to this fragment's own container and put on the back stack without a name, so
            // the pop in selectCity removes it too.
            parentFragmentManager.beginTransaction().add(id, AddCityResultFragment()).addToBackStack(null).commit()
        }
        val channel = KoinGlobal.getChannel("key_city_result")
        channel.observe(viewLifecycleOwner) { name ->
            if (name is String) {
                // The value is cleared before use so the same name is not handled again.
                channel.value = null
                selectCity(this, name)
            }
        }
    }

    companion object {
        /**
         * Name under which the picker's back stack entry is expected; popping it inclusive also
         * removes the search screen above it.
         */
        const val BACK_STACK = "city"

        @JvmStatic
        fun selectCity(fragment: AddCityListFragment, name: String) {
            val activity = fragment.requireActivity()
            // Launched on the activity's scope because the pop below may destroy this fragment
            // before the save completes.
            activity.lifecycleScope.launch { KoinGlobal.getKoin().get<PreferenceRepository>().saveCity(name) }
            fragment.parentFragmentManager.popBackStack(BACK_STACK, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
