/*
 * Starts FavoritesActivity from the given activity, with the tab number passed as the
 * FavoritesActivity.EXTRA_TAB extra.
 */
package navigation

import android.app.Activity
import android.content.Intent
import com.mivovex.android.rocketbrowser.ui.favorites.FavoritesActivity

object Navigator {
    /** Opens favorites (tab 0) or history (tab 1). */
    @JvmStatic
    fun openFavorites(tab: Int, activity: Activity) =
        activity.startActivity(Intent(activity, FavoritesActivity::class.java).putExtra(FavoritesActivity.EXTRA_TAB, tab))
}
