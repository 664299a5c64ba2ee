package com.mivovex.android.rocketbrowser.repository

import com.mivovex.android.rocketbrowser.account.UserManager
import signin.SignInService

/** Sign-in at the account service; the signed-in user is kept by [UserManager]. */
class RegisterRepository {
    fun sendCode(phone: String) = SignInService.sendCode(phone)

    /** True when [code] was accepted and the user is signed in. */
    fun phoneLogin(phone: String, code: String): Boolean =
        SignInService.phoneLogin(phone, code)?.also { UserManager.login(it) } != null

    fun wechatLogin() = UserManager.login(SignInService.wechatLogin())

    fun deleteAccount() {
        UserManager.userName?.let { SignInService.deleteAccount(it) }
        UserManager.logout()
    }
}
