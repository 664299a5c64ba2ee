/*
 * A plain AppCompat check box with only the context-and-attributes constructor that layout
 * inflation uses.
 */
package com.mivovex.android.rocketbrowser.utils

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

class SmoothCheckBox(context: Context, attrs: AttributeSet?) : AppCompatCheckBox(context, attrs)
