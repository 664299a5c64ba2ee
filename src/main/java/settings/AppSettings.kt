package settings

import android.content.Context
import com.hnscy.browser.R
import com.qmuiteam.qmui.skin.QMUISkinManager

/** Skin manager of the app's dialogs and the few app-wide display settings. */
class AppSettings private constructor(context: Context) {
    private val prefs = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    /** Dark mode the user chose: 0 default, 1 force dark, 2 follow the system. */
    var themeMode: Int
        get() = prefs.getInt("themeMode", 0)
        set(value) = prefs.edit().putInt("themeMode", value).apply()

    companion object {
        private const val SKIN_DEFAULT = 1
        private var settings: AppSettings? = null

        @JvmStatic
        fun get(context: Context): AppSettings =
            settings ?: AppSettings(context.applicationContext).also { settings = it }

        @JvmStatic
        fun skinManager(context: Context): QMUISkinManager =
            QMUISkinManager.defaultInstance(context).apply {
                if (currentTheme == null) {
                    addSkin(SKIN_DEFAULT, R.style.AppTheme)
                    changeSkin(SKIN_DEFAULT)
                }
            }
    }
}
