package registration

import android.widget.CompoundButton
import com.mivovex.android.rocketbrowser.ui.register.PhoneRegisterFragment

/** The agreement box of the phone screen: refreshes the submit button. */
class PhoneRegisterCheckListener(private val fragment: PhoneRegisterFragment, private val type: Int) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = fragment.refreshButtonEnabled()
}
