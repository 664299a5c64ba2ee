/*
 * Handles a click on the bottom-sheet menu according to op: codes 0 and 1 forward the click to the
 * sheet's listener as a BrowserActivity, code 2 does nothing, and any other code opens the
 * settings screen.
 */
package app.dialog.click

import android.content.Context
import android.content.Intent
import android.view.View
import com.mivovex.android.rocketbrowser.dialog.MenuBottomSheet
import com.mivovex.android.rocketbrowser.ui.browser.BrowserActivity
import com.mivovex.android.rocketbrowser.ui.setting.SettingActivity

class MenuClickListener(
    private val menu: MenuBottomSheet,
    private val op: Int // 0, 1: notify the menu listener; 2: nothing; otherwise: open settings
) : (View) -> Unit {

    override fun invoke(v: View) {
        when (op) {
            0, 1 -> {
                (menu.listener as BrowserActivity?)?.onMenuClick(menu, menu.isGuest)
            }

            2 -> {
                // Nothing to do
            }

            else -> {
                // Runs only when a callback is set. The callback is cast to BrowserActivity to
                // serve as the Context, and the sheet is dismissed before SettingActivity is
                // started.
                menu.callback?.let { callback ->
                    val ctx: Context = callback as BrowserActivity
                    menu.dismiss()
                    ctx.startActivity(Intent(ctx, SettingActivity::class.java))
                }
            }
        }
    }
}
