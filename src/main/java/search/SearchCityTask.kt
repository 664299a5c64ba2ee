package search

import com.mivovex.android.rocketbrowser.ui.city.viewmodel.SearchCityViewModel
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/** Lists the cities whose name contains the view model's keyword (none for a blank keyword). */
class SearchCityTask(private val viewModel: SearchCityViewModel, continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val keyword = viewModel.keyword
        viewModel.result.value = if (keyword.isBlank()) emptyList() else viewModel.cities.filter { it.name.contains(keyword) }
    }
}
