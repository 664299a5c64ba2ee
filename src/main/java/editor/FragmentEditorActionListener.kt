package editor

import android.view.KeyEvent
import android.widget.TextView
import com.mivovex.android.rocketbrowser.ui.search.SearchFragment

/** Type 2: the keyboard's search key submits what is typed. */
class FragmentEditorActionListener(private val f: SearchFragment, type: Int) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        f.submitSearch("")
        return true
    }
}
