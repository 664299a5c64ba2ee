package com.mivovex.android.rocketbrowser.dialog

import android.content.Context
import android.view.View
import android.widget.CheckBox
import androidx.appcompat.app.AppCompatDialog
import app.dialog.click.ConfirmCheckboxClick
import com.hnscy.browser.R
import util.ViewUtils.setOnClick

/** Asks to confirm, with a "don't ask again" box that onConfirm receives. */
class ConfirmWithCheckboxDialog(context: Context) : AppCompatDialog(context) {
    class Binding(val root: View) {
        val checkBox: CheckBox = root.findViewById(R.id.check_box)
    }

    val binding = Binding(layoutInflater.inflate(R.layout.dialog_confirm_checkbox, null))
    var onConfirm: (Boolean) -> Unit = {}

    init {
        setContentView(binding.root)
        binding.root.findViewById<View>(R.id.btn_sure).setOnClick(ConfirmCheckboxClick(this, 0))
        binding.root.findViewById<View>(R.id.btn_cancel).setOnClick(ConfirmCheckboxClick(this, 1))
    }
}
