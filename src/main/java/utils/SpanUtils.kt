package utils

import android.text.SpannableString
import android.text.Spanned

object SpanUtils {
    /** The whole text under one span. */
    @JvmStatic
    fun span(text: CharSequence, what: Any): CharSequence =
        SpannableString(text).apply { setSpan(what, 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
}
