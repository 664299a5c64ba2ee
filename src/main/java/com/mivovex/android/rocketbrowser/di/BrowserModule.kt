package com.mivovex.android.rocketbrowser.di

import channel.ChannelInfo
import com.mivovex.android.rocketbrowser.repository.BrowsingRepository
import com.mivovex.android.rocketbrowser.ui.InterstitialAdViewModel
import com.mivovex.android.rocketbrowser.ui.browser.viewmodel.BrowserViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val browserModule = module {
    single { ChannelInfo(getProperty("channel", "official")) }
    single { BrowsingRepository(get()) }
    viewModel { BrowserViewModel(androidApplication(), get(), get()) }
    viewModel { InterstitialAdViewModel() }
}
