package com.mivovex.android.rocketbrowser.dialog

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.dialog.click.SwitchClickListener
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.hnscy.browser.R
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet
import settings.AppSettings

/** Dark-mode list: a tapped row hands its mode (0 default, 1 force dark, 2 follow system) on, then closes. */
class DarkModeBottomSheet(context: Context, onModeSelected: (Int) -> Unit) : QMUIBottomSheet(context) {
    init {
        val modes = listOf(R.string.dark_mode_default, R.string.dark_mode_force_dark, R.string.dark_mode_follow_system)
        val adapter = object : BaseQuickAdapter<Int, BaseViewHolder>(android.R.layout.simple_list_item_1, modes.toMutableList()) {
            override fun convert(holder: BaseViewHolder, item: Int) {
                holder.setText(android.R.id.text1, item)
            }
        }
        adapter.setOnItemClickListener(SwitchClickListener(0, onModeSelected, this))
        addContentView(RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            this.adapter = adapter
        })
        setSkinManager(AppSettings.skinManager(context))
    }
}
