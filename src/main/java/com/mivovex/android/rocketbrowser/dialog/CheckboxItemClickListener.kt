/*
 * Click handler that toggles the checkbox of its bound list row on each tap.
 */
package com.mivovex.android.rocketbrowser.dialog

import android.view.View

class CheckboxItemClickListener(val holder: CheckboxAdapter.CheckBoxItemViewHolder) : (View) -> Unit {

    override fun invoke(view: View) {
        holder.binding.checkBox.toggle()
    }
}
