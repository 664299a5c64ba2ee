package com.mivovex.android.rocketbrowser.di

import org.koin.dsl.module

val searchModule = module {
}
