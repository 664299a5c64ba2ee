/*
 * A range slider fixed to 80 to 160. Its progress property reads and sets the left thumb as a
 * whole number, cut toward zero, so 112.7 reads as 112.
 */
package com.mivovex.android.rocketbrowser.views

import android.content.Context
import android.util.AttributeSet
import com.jaygoo.widget.RangeSeekBar

/** The font-size slider: 80 to 160 (per cent). */
class SkinRangeSeekBar(context: Context, attrs: AttributeSet?) : RangeSeekBar(context, attrs) {
    init {
        setRange(80f, 160f)
    }

    var progress: Int
        get() = leftSeekBar.progress.toInt()
        set(value) = setProgress(value.toFloat())
}
