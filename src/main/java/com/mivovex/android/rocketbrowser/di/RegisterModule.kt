package com.mivovex.android.rocketbrowser.di

import com.mivovex.android.rocketbrowser.repository.RegisterRepository
import com.mivovex.android.rocketbrowser.ui.register.RegisterViewModel
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module
import service.TaskService

val registerModule = module {
    single { RegisterRepository() }
    single { TaskService() }
    viewModel { RegisterViewModel() }
}
