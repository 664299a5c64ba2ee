/*
 * Reacts to a toggle row of the menu sheet. It records the new checked state on the sheet, posts a
 * resubmit of the items to the grid, and then applies the row's effect to the browser activity.
 * The privacy row writes to the view model, the portrait row sets the requested orientation, and
 * the collect row adds or removes the current page as a favorite.
 */
package app.dialog.click

import android.content.pm.ActivityInfo
import android.widget.CompoundButton
import androidx.lifecycle.lifecycleScope
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.dialog.MenuAdapter
import com.mivovex.android.rocketbrowser.dialog.MenuBottomSheet
import com.mivovex.android.rocketbrowser.repository.BrowsingRepository
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity
import kotlinx.coroutines.launch
import org.koin.android.ext.android.get

/**
 * Handles the toggle rows: privacy mode, lock portrait and collect (the current page in favorites).
 */
class MenuItemCheckedListener(
    private val host: MenuItemSource?,
    private val sheet: MenuBottomSheet,
    private val item: MenuItem,
    private val holder: MenuAdapter.MenuItemToggleViewHolder
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        // A null host returns before anything changes; a non-null host must be a BrowserActivity
        // or the cast throws.
        val activity = host as BrowserActivity? ?: return
        sheet.setItemChecked(item.viewId, isChecked)
        // Posted so that SubmitMenuItems copies the updated items after this callback has
        // returned.
        sheet.binding.recyclerView.post(SubmitMenuItems(sheet))
        when (item.viewId) {
            R.id.menu_id_privacy_mode -> activity.viewModel.privacyMode = isChecked
            // Unchecking sets SCREEN_ORIENTATION_UNSPECIFIED, which leaves the orientation to the
            // system again.
            R.id.menu_id_lock_portrait -> activity.requestedOrientation =
                if (isChecked) ActivityInfo.SCREEN_ORIENTATION_PORTRAIT else ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED
            R.id.menu_id_collect -> {
                // With no current tab or no URL, the favorite is left unchanged, although the
                // sheet already shows the new checked state.
                val tab = activity.tabManager.currentTab() ?: return
                val url = tab.url ?: return
                val repository = activity.get<BrowsingRepository>()
                // Runs in the activity's lifecycle scope, so the repository call is cancelled if
                // the activity is destroyed.
                activity.lifecycleScope.launch {
                    if (isChecked) repository.addFavorite(tab.title(), url) else repository.removeFavorite(url)
                }
            }
        }
    }
}
