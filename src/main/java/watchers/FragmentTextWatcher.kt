/*
 * Refreshes the search fragment's action buttons after every edit of the search box; the before
 * and during callbacks are empty, so only the settled text counts.
 */
package watchers

import android.text.Editable
import android.text.TextWatcher
import com.mivovex.android.rocketbrowser.ui.search.SearchFragment

/** Type 3: the search box's text decides the action buttons. */
class FragmentTextWatcher(private val f: SearchFragment, type: Int) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) = f.updateActionButtons()
}
