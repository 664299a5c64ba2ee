package com.mivovex.android.rocketbrowser.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import app.dialog.click.ClearTracesClick
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.ui.BaseDialogFragment

/** Asks to clear the browsing traces; its sure button opens the confirmation. */
class ClearTracesDialog : BaseDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        tracesView(inflater, R.string.title_clear_traces, R.string.text_clear_traces, ClearTracesClick(this, 0), ClearTracesClick(this, 1))
}
