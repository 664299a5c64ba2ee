/*
 * Writes debug messages to Android's log under the given tag.
 */
package logging

import android.util.Log

object Logger {
    fun debug(tag: String, msg: String) = Log.d(tag, msg)
}
