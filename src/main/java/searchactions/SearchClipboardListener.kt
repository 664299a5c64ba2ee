package searchactions

import com.mivovex.android.rocketbrowser.ui.search.SearchFragment

/** The clipboard row's tap: searches its URL. */
class SearchClipboardListener(private val f: SearchFragment) : (CharSequence) -> Unit {
    override fun invoke(url: CharSequence) = f.submitSearch(url.toString())
}
