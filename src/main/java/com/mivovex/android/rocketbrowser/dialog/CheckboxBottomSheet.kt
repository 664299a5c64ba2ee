package com.mivovex.android.rocketbrowser.dialog

import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.click.CheckboxItem
import app.dialog.click.CheckboxListBuilder
import com.hnscy.browser.R
import com.mivovex.android.rocketbrowser.databinding.LayoutBottomSheetConfirmBinding
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import settings.AppSettings
import util.ViewUtils.setOnClick

/** A titled check list; confirm reports the tags of the ticked rows to the builder's onCheckedChange. */
class CheckboxBottomSheet(context: Context, builder: CheckboxListBuilder) : QMUIBottomSheet(context) {
    init {
        @Suppress("UNCHECKED_CAST")
        val items = builder.items as List<CheckboxItem>
        val adapter = CheckboxAdapter(items)
        val buttons = LayoutBottomSheetConfirmBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_bottom_sheet_confirm, null, false))
        addContentView(LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply {
                text = builder.title
                gravity = Gravity.CENTER
                textSize = 16f
                setPadding(0, 32, 0, 16)
            })
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            })
            addView(buttons.root)
        })
        setSkinManager(AppSettings.skinManager(context))
        setFitNav(true)
        buttons.cancelButton.setOnClick { dismiss() }
        buttons.sureButton.setOnClick {
            dismiss()
            builder.onCheckedChange?.invoke(items.filter { it in adapter.checked }.mapNotNull { it.tag as Int? })
        }
    }
}
