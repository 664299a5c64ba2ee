/*
 * A hand-written view binding for activity_browser_setting. inflate builds the layout with no
 * parent, and the constructor looks up each view by id as its properties are initialised, in
 * declaration order.
 */
package com.mivovex.android.rocketbrowser.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBinding
import com.hnscy.browser.R

/** activity_browser_setting: the browser settings and the web settings screens. */
class ActivityBrowserSettingBinding(private val rootView: View) : ViewBinding {
    /**
     * findViewById returns a platform type. If an id is missing from the layout, assigning it to
     * this non-null property throws during construction.
     */
    val btnBack: View = rootView.findViewById(R.id.btn_back)
    val title: TextView = rootView.findViewById(R.id.title)
    val rowFontSize: View = rootView.findViewById(R.id.row_font_size)
    val textFontSize: TextView = rootView.findViewById(R.id.text_font_size)
    val rowUa: View = rootView.findViewById(R.id.row_ua)
    val textUa: TextView = rootView.findViewById(R.id.text_ua)
    val rowAtnMode: View = rootView.findViewById(R.id.row_atn_mode)
    val atnMode: SwitchCompat = rootView.findViewById(R.id.atn_mode)

    override fun getRoot(): View = rootView

    companion object {
        /**
         * No parent is passed, so the root's XML layout params are not applied until the caller
         * attaches the root view.
         */
        fun inflate(inflater: LayoutInflater) =
            ActivityBrowserSettingBinding(inflater.inflate(R.layout.activity_browser_setting, null, false))
    }
}
