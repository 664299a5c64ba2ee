package keyboard

import android.widget.EditText
import com.qmuiteam.qmui.util.QMUIKeyboardHelper

/** Shows the soft keyboard for an edit box after a delay. */
object KeyboardHelper {
    @JvmStatic
    fun showKeyboard(editText: EditText, delayMs: Int) = QMUIKeyboardHelper.showKeyboard(editText, delayMs)

    @JvmStatic
    fun showSoftInput(editText: EditText, delayMs: Int) = showKeyboard(editText, delayMs)
}
