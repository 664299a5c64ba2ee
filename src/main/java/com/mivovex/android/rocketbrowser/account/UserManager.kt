package com.mivovex.android.rocketbrowser.account

import android.content.Context
import utils.KoinGlobal

/** The signed-in user of this device, kept across starts; null name = guest. */
object UserManager {
    private val prefs get() = KoinGlobal.getKoin().get<Context>().getSharedPreferences("account", Context.MODE_PRIVATE)

    val userName: String? get() = prefs.getString("userName", null)

    fun isLoggedIn(): Boolean = userName != null

    fun login(name: String) = prefs.edit().putString("userName", name).apply()

    fun logout() = prefs.edit().remove("userName").apply()
}
