/*
 * Starts Koin when the Application is created. It binds the application context, loads
 * koin.properties from the assets and registers the browser, search, setting and register modules,
 * so injected lookups work everywhere in the app from then on.
 */
package com.mivovex.android.rocketbrowser

import android.app.Application
import com.mivovex.android.rocketbrowser.di.browserModule
import com.mivovex.android.rocketbrowser.di.registerModule
import com.mivovex.android.rocketbrowser.di.searchModule
import com.mivovex.android.rocketbrowser.di.settingModule
import org.koin.android.ext.koin.androidContext
import org.koin.android.ext.koin.androidFileProperties
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin

class BrowserApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        // a new Application per Robolectric test: start Koin afresh
        stopKoin()
        startKoin {
            androidContext(this@BrowserApplication)
            androidFileProperties("koin.properties")
            modules(browserModule, searchModule, settingModule, registerModule)
        }
    }
}
