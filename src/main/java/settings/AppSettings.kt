/*
 * Keeps the user's dark-mode choice in private shared preferences and builds the skin manager used
 * by the app's dialogs. get creates one instance on first use from the application context and
 * returns that instance on every later call. Setting themeMode both saves the value and applies
 * it.
 */
package settings

import android.content.Context
import androidx.appcompat.app.AppCompatDelegate
import com.hnscy.browser.R
import com.qmuiteam.qmui.skin.QMUISkinManager

/** Skin manager of the app's dialogs and the few app-wide display settings. */
class AppSettings private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** Dark mode the user chose: 0 default, 1 force dark, 2 follow the system. */
    var themeMode: Int
        get() = prefs.getInt("themeMode", 0)
        set(value) {
            prefs.edit().putInt("themeMode", value).apply()
            // apply writes to disk asynchronously but updates the in-memory value at once, so
            // applyThemeMode already reads the new mode.
            applyThemeMode()
        }

    fun applyThemeMode() = AppCompatDelegate.setDefaultNightMode(
        when (themeMode) {
            1 -> AppCompatDelegate.MODE_NIGHT_YES
            2 -> AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM
            else -> AppCompatDelegate.MODE_NIGHT_NO
        }
    )

    companion object {
        private const val SKIN_DEFAULT = 1
        private var settings: AppSettings? = null

        @JvmStatic
        fun get(context: Context): AppSettings =
            settings ?: AppSettings(context.applicationContext).also { settings = it }

        @JvmStatic
        fun skinManager(context: Context): QMUISkinManager =
            QMUISkinManager.defaultInstance(context).apply {
                // The default skin is added and selected only while the manager has no current
                // theme, so repeated calls do not add it again.
                if (currentTheme == null) {
                    addSkin(SKIN_DEFAULT, R.style.AppTheme)
                    changeSkin(SKIN_DEFAULT)
                }
            }
    }
}
