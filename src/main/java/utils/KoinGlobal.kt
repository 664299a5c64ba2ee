/*
 * Exposes the global Koin instance and a map of event channels by key. getChannel creates a key's
 * channel on first request and returns the same channel afterwards. post calls setValue, so it
 * belongs on the main thread.
 */
package utils

import androidx.lifecycle.MutableLiveData
import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The app's Koin instance and its in-process event channels. */
object KoinGlobal {
    private val channels = HashMap<String, Channel>()

    @JvmStatic
    fun getKoin(): Koin = GlobalContext.get()

    @JvmStatic
    fun getChannel(key: String): Channel = channels.getOrPut(key) { Channel() }

    class Channel : MutableLiveData<Any?>() {
        fun post(value: Any?) = setValue(value)
    }
}
