/*
 * Converts dp to pixels through QMUIDisplayHelper. The fragment overload uses requireContext, so
 * it throws if the fragment is not attached.
 */
package coroutineutil

import android.content.Context
import androidx.fragment.app.Fragment
import com.qmuiteam.qmui.util.QMUIDisplayHelper

/** dp to px for the app's views. */
object CoroutineDimensUtils {
    @JvmStatic
    fun dpToPx(dp: Int, context: Context): Int = QMUIDisplayHelper.dp2px(context, dp)

    @JvmStatic
    fun dpToPx(fragment: Fragment, dp: Int): Int = dpToPx(dp, fragment.requireContext())
}
