// Stand-in for the outside sign-in service (SMS code, phone and WeChat login, account deletion): no key, no network.
package signin

import android.util.Log
import kotlin.random.Random

object SignInService {
    private val codes = HashMap<String, String>()
    private val accounts = HashSet<String>()

    /** "Sends" a 6-digit code to [phone]; it shows in the log (tag SignInService). */
    fun sendCode(phone: String) {
        val code = Random.nextInt(100000, 1000000).toString()
        codes[phone] = code
        Log.i("SignInService", "code for $phone: $code")
    }

    /** The account name when [code] is the one sent to [phone], else null. */
    fun phoneLogin(phone: String, code: String): String? =
        if (codes[phone] == code) open("用户${phone.takeLast(4)}").also { codes.remove(phone) } else null

    fun wechatLogin(): String = open("微信用户")

    fun deleteAccount(name: String) = accounts.remove(name)

    private fun open(name: String) = name.also { accounts.add(it) }
}
