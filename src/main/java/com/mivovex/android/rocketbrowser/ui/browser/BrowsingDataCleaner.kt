/*
 * Clears each kind of WebView browsing data whose menu id is in the collection. Ids that are not
 * listed are left alone, and an empty collection clears nothing. The steps do not depend on each
 * other. History is cleared through the repository inside runBlocking, so the calling thread waits
 * until that suspend call returns.
 */
package com.mivovex.android.rocketbrowser.ui.browser

import android.content.Context
import android.webkit.CookieManager
import android.webkit.GeolocationPermissions
import android.webkit.WebView
import android.webkit.WebStorage
import android.webkit.WebViewDatabase
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.repository.BrowsingRepository
import kotlinx.coroutines.runBlocking
import utils.KoinGlobal

/** Clears the browsing data the ids name (R.id.action_clear_*). */
object BrowsingDataCleaner {
    @JvmStatic
    fun clear(context: Context, ids: Collection<Int>) {
        if (R.id.action_clear_history in ids) runBlocking { KoinGlobal.getKoin().get<BrowsingRepository>().clearHistory() }
        if (R.id.action_clear_storage in ids) {
            // Deletes Web Storage data for every origin, such as localStorage and IndexedDB.
            WebStorage.getInstance().deleteAllData()
            // the cache is app-wide: any WebView clears it
            WebView(context).clearCache(true)
        }
        // With a null callback nothing is told when the asynchronous removal ends.
        if (R.id.action_clear_cookie in ids) CookieManager.getInstance().removeAllCookies(null)
        if (R.id.action_clear_form in ids) WebViewDatabase.getInstance(context).clearFormData()
        if (R.id.action_clear_geo_permission in ids) GeolocationPermissions.getInstance().clearAll()
    }
}
