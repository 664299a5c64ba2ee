package util

import android.view.View

/** The app's click helper: one `(View) -> Unit` per view, for Java and Kotlin callers. */
object ViewUtils {
    @JvmStatic
    fun View.setOnClick(block: (View) -> Unit) = setOnClickListener { block(it) }

    @JvmStatic
    fun setClickListener(view: View, block: (View) -> Unit) = view.setOnClick(block)

    @JvmStatic
    fun setOnSafeClickListener(view: View, block: (View) -> Unit) = view.setOnClick(block)
}
