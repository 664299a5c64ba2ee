/*
 * Routes item clicks from BaseQuickAdapter lists to the matching screen action, and also serves as
 * an ExoPlayer listener-set iteration callback. The int type decides how the two untyped fields
 * are cast and used. The actions are a dark-mode choice, opening a hot-news URL, picking a city
 * from the full or hot list, and reporting a searched city before starting a search task. Each
 * field pair must match its type code, or the casts throw.
 */
package app.dialog.click;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import city.City;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.mivovex.android.rocketbrowser.dialog.DarkModeBottomSheet;
import com.mivovex.android.rocketbrowser.ui.browser.BrowserFragment;
import com.mivovex.android.rocketbrowser.ui.browser.adapter.HomeHotNewsAdapter;
import com.mivovex.android.rocketbrowser.ui.city.AddCityListFragment;
import com.mivovex.android.rocketbrowser.ui.city.AddCityResultFragment;
import com.mivovex.android.rocketbrowser.ui.city.adapter.AddCityAdapter;
import com.mivovex.android.rocketbrowser.ui.city.adapter.AddCityHotAdapter;
import com.mivovex.android.rocketbrowser.ui.city.adapter.AddCityResultAdapter;
import com.mivovex.android.rocketbrowser.ui.city.viewmodel.SearchCityViewModel;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.util.ExoFlags;
import com.google.android.exoplayer2.util.ListenerSet;

import kotlin.coroutines.EmptyCoroutineContext;

import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import entity.HotNewsItem;

import search.SearchCityTask;

import utils.KoinGlobal;

public final class SwitchClickListener implements OnItemClickListener, ListenerSet.IterationFinishedEvent {
    public final int type;
    public final Object first;
    public final Object second;

    public SwitchClickListener(int type, Object first, Object second) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void invoke(Object listener, ExoFlags exoFlags) {
        // Used as a listener-set callback: first must be the collector and second the player. Each
        // listener and its flags are passed through unchanged.
        AnalyticsCollector.f((AnalyticsCollector) this.first, (Player) this.second, (AnalyticsListener) listener, exoFlags);
    }

    @Override
    public final void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        switch (this.type) {
            case 0:
                Function1 onDarkModeSelected = (Function1) this.first;
                DarkModeBottomSheet darkModeBottomSheet = (DarkModeBottomSheet) this.second;
                // Maps the clicked row to a mode value: position 0 gives 0, position 1 gives 1,
                // and any later row gives 2. The sheet is dismissed after the callback runs.
                int mode = position + 1;
                onDarkModeSelected.invoke(mode != 1 ? mode == 2 ? 1 : 2 : 0);
                darkModeBottomSheet.dismiss();
                return;
            case 1:
                HomeHotNewsAdapter homeHotNewsAdapter = (HomeHotNewsAdapter) this.first;
                BrowserFragment browserFragment = (BrowserFragment) this.second;
                // Reads the item at the clicked position from the adapter's current data and opens
                // its url in the browser fragment.
                String url = ((HotNewsItem) homeHotNewsAdapter.getData().get(position)).url;
                browserFragment.openUrl(url);
                return;
            case 2:
                AddCityAdapter addCityAdapter = (AddCityAdapter) this.first;
                AddCityListFragment addCityListFragment = (AddCityListFragment) this.second;
                // The full list here and the hot list in the next case both end in the same
                // selectCity call with the clicked city's name.
                AddCityListFragment.selectCity(addCityListFragment, ((City) addCityAdapter.getData().get(position)).name);
                return;
            case 3:
                AddCityHotAdapter addCityHotAdapter = (AddCityHotAdapter) this.first;
                AddCityListFragment hotCityListFragment = (AddCityListFragment) this.second;
                AddCityListFragment.selectCity(hotCityListFragment, ((City) addCityHotAdapter.getData().get(position)).name);
                return;
            default:
                AddCityResultAdapter addCityResultAdapter = (AddCityResultAdapter) this.first;
                AddCityResultFragment addCityResultFragment = (AddCityResultFragment) this.second;
                String cityName = ((City) addCityResultAdapter.getData().get(position)).name;
                // The name is posted on the key_city_result channel first. A search task is then
                // launched in the view model's scope, which cancels it when the view model is
                // cleared.
                KoinGlobal.getChannel("key_city_result").post(cityName);
                // viewModel is a Kotlin Lazy on the fragment, so getValue creates the view model
                // on first access.
                SearchCityViewModel viewModel = (SearchCityViewModel) addCityResultFragment.viewModel.getValue();
                BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SearchCityTask(viewModel, null));
                return;
        }
    }
}
