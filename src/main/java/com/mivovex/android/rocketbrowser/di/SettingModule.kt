package com.mivovex.android.rocketbrowser.di

import com.mivovex.android.rocketbrowser.repository.PreferenceRepository
import com.mivovex.android.rocketbrowser.repository.SettingRepository
import com.mivovex.android.rocketbrowser.ui.city.viewmodel.SearchCityViewModel
import com.mivovex.android.rocketbrowser.ui.setting.BrowserSettingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val settingModule = module {
    single { PreferenceRepository(androidContext()) }
    single { SettingRepository(get(), androidContext()) }
    viewModel { BrowserSettingViewModel(get(), get()) }
    viewModel { SearchCityViewModel(androidContext()) }
}
