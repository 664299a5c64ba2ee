package com.mivovex.android.rocketbrowser.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.dialog.click.ClearTracesConfirmClick
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.ui.BaseDialogFragment
import util.ViewUtils.setOnClick

class ClearTracesConfirmDialog : BaseDialogFragment() {
    var onConfirm: () -> Unit = {}

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        tracesView(inflater, R.string.title_clear_traces_confirm, R.string.text_clear_traces_confirm,
            ClearTracesConfirmClick(this, 0), ClearTracesConfirmClick(this, 1))
}

internal fun tracesView(inflater: LayoutInflater, title: Int, content: Int, sure: (View) -> Unit, cancel: (View) -> Unit): View =
    inflater.inflate(R.layout.dialog_clear_traces, null, false).apply {
        findViewById<TextView>(R.id.title).setText(title)
        findViewById<TextView>(R.id.content).setText(content)
        findViewById<View>(R.id.btn_sure).setOnClick(sure)
        findViewById<View>(R.id.btn_cancel).setOnClick(cancel)
    }
