/*
 * After every edit of the phone or code field, asks the fragment to decide again whether submit is
 * enabled; the before and during callbacks do nothing.
 */
package registration

import android.text.Editable
import android.text.TextWatcher
import com.mivovex.android.rocketbrowser.ui.register.PhoneRegisterFragment

/** Phone (0) and code (1) fields: submit follows their text. */
class PhoneRegisterTextWatcher(private val fragment: PhoneRegisterFragment, private val type: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) = fragment.refreshButtonEnabled()
}
