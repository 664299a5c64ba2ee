// Stand-in for the vendor ICP info view: one tappable TextView per entry.
package com.hncj.android.extrainfo

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView

class ExtraInfoLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    data class ExtraInfo(val title: String, val link: String?)

    private var listener: ((ExtraInfo) -> Unit)? = null

    init {
        orientation = VERTICAL
    }

    fun setOnExtraInfoClick(listener: (ExtraInfo) -> Unit) {
        this.listener = listener
    }

    fun setExtraInfo(list: List<ExtraInfo>) {
        removeAllViews()
        list.forEach { info ->
            addView(TextView(context).apply {
                text = info.title
                setOnClickListener { listener?.invoke(info) }
            })
        }
    }
}
