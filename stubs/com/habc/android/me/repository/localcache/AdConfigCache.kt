// Plain stand-in for the ad module's config cache: a fixed local business id, only displayed.
package com.habc.android.me.repository.localcache

object AdConfigCache {
    val businessId: String = "local"
}
