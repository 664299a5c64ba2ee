package com.mivovex.android.rocketbrowser.di

import com.mivovex.android.repository.db.CacheDatabase
import com.mivovex.android.rocketbrowser.repository.SearchRepository
import com.mivovex.android.rocketbrowser.ui.search.SearchViewModel
import org.koin.android.ext.koin.androidApplication
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val searchModule = module {
    single { CacheDatabase.create(androidApplication()) }
    single { SearchRepository(get()) }
    viewModel { SearchViewModel(get(), androidApplication()) }
}
