/*
 * Turns an integer action code into a callback on Any that either adds one entry to a MenuBuilder
 * or only casts its argument to a Number or a Dialog. invoke picks the branch by code range, and
 * populateMenu then maps codes 2 to 28 to a single menu item, with most items reachable from two
 * codes. The companion holds shared ready-made instances for the codes it uses.
 */
package app.dialog.click

import android.app.Dialog
import com.hnscy.browser.R

class MenuAction(private val action: Int) : (Any) -> Unit {

    /**
     * Codes 0 and 1 expect a Number, 2 through 28 a MenuBuilder, and every other code, such as 29
     * or a negative one, a Dialog; an argument of the wrong type makes the cast throw
     * ClassCastException.
     */
    override fun invoke(p1: Any) {
        // Dispatch based on action type for a number, a MenuBuilder or a Dialog
        when (action) {
            0, 1 -> (p1 as Number).toInt()
            in 2..28 -> {
                val menu = p1 as MenuBuilder
                populateMenu(menu)
            }
            else -> p1 as Dialog
        }
    }

    /**
     * Adds exactly one item per call. Code 28 has no case of its own, so it reaches the else
     * branch and adds the refresh entry, the same item that code 20 adds.
     */
    private fun populateMenu(menu: MenuBuilder) {
         when (action) {
            20 -> {
                 MenuBuilder.addItem(menu, R.id.menu_id_refresh, R.string.menu_item_refresh, R.attr.app_skin_state_menu_icon_refresh)
            }
            4, 17 -> {
                MenuBuilder.addItem(menu, R.id.menu_id_clear_cache, R.string.menu_item_clear_cache, R.attr.app_skin_state_menu_icon_clear_cache)
            }
            8 -> {
                 MenuBuilder.addItem(menu, R.id.menu_id_dark_mode, R.string.menu_item_dark_mode, R.attr.app_skin_state_menu_icon_dark_mode)
            }
            14, 25 -> {
                 MenuBuilder.addItem(menu, R.id.menu_id_font, R.string.menu_item_font, R.attr.app_skin_state_menu_icon_font)
            }
            13, 27 -> {
                 // Privacy mode here and lock portrait below go through addCheckedItem rather than
                 // addItem.
                 MenuBuilder.addCheckedItem(menu, R.id.menu_id_privacy_mode, R.string.menu_item_privacy_mode, R.attr.app_skin_state_menu_icon_privacy_mode)
            }
            11, 22 -> {
                 MenuBuilder.addItem(menu, R.id.menu_id_no_image, R.string.menu_item_no_image, R.attr.app_skin_state_menu_icon_no_image_mode)
            }
            2, 18 -> {
                 MenuBuilder.addItem(menu, R.id.menu_id_ua_setting, R.string.menu_item_ua, R.attr.app_skin_state_menu_icon_ua)
            }
            5 -> {
                 MenuBuilder.addItem(menu, R.id.menu_id_set, R.string.menu_item_set, R.attr.app_skin_state_menu_icon_set)
            }
            7, 21 -> {
                 MenuBuilder.addItem(menu, R.id.menu_id_history, R.string.menu_item_history, R.attr.app_skin_state_menu_icon_history_k2)
            }
            6, 12 -> {
                 MenuBuilder.addItem(menu, R.id.menu_id_favorites, R.string.menu_item_favorites, R.attr.app_skin_state_menu_icon_favorites)
            }
            9 -> {
                 // Collect is the one entry built by hand: its MenuItem gets a second string,
                 // menu_item_cancel_collect, and three boolean flags that the MenuBuilder helper
                 // calls do not take.
                 menu.items.add(MenuItem(R.id.menu_id_collect, R.attr.app_skin_state_menu_icon_collect, R.string.menu_item_collect, true, true, R.string.menu_item_cancel_collect, false))
            }
            3, 16 -> {
                 MenuBuilder.addItem(menu, R.id.menu_id_windows, R.string.menu_item_windows, R.attr.app_skin_state_menu_icon_windows)
            }
            15, 24 -> {
                 MenuBuilder.addCheckedItem(menu, R.id.menu_id_lock_portrait, R.string.menu_item_lock_portrait, R.attr.app_skin_state_menu_icon_lock_portrait)
            }
            10, 23 -> {
                 MenuBuilder.addItem(menu, R.id.menu_id_explorer, R.string.menu_item_explorer, R.attr.app_skin_state_menu_icon_explorer)
            }
            19, 26 -> {
                 MenuBuilder.addItem(menu, R.id.menu_id_exit, R.string.menu_item_exit, R.attr.app_skin_state_menu_icon_exit)
            }
            else -> {
                 // Fallback
                 MenuBuilder.addItem(menu, R.id.menu_id_refresh, R.string.menu_item_refresh, R.attr.app_skin_state_menu_icon_refresh)
            }
         }
    }

    /**
     * Each instance uses one code of its pair, e.g. favorites uses 12, not 6. noOp takes the
     * Number branch, and dialogNoOp, at 29, takes the Dialog branch.
     */
    companion object {
        @JvmField val noOp = MenuAction(1)
        @JvmField val uaSetting = MenuAction(2)
        @JvmField val windows = MenuAction(3)
        @JvmField val clearCache = MenuAction(4)
        @JvmField val settings = MenuAction(5)
        @JvmField val favorites = MenuAction(12)
        @JvmField val history = MenuAction(21)
        @JvmField val noImage = MenuAction(22)
        @JvmField val explorer = MenuAction(23)
        @JvmField val lockPortrait = MenuAction(24)
        @JvmField val font = MenuAction(25)
        @JvmField val exit = MenuAction(26)
        @JvmField val privacyMode = MenuAction(27)
        @JvmField val refresh = MenuAction(28)
        @JvmField val dialogNoOp = MenuAction(29)
    }
}
