/*
 * Click handler that flips the toggle state of its menu row's text view.
 */
package com.mivovex.android.rocketbrowser.dialog

import android.view.View

class MenuItemToggleClickListener(val holder: MenuAdapter.MenuItemToggleViewHolder) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.binding.text.toggle()
    }
}
