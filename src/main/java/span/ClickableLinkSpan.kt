package span

import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View
import com.mivovex.android.rocketbrowser.ui.SimpleBrowserActivity

/** A coloured link that opens its page in the app, titled. */
class ClickableLinkSpan(private val url: String, private val color: Int, private val title: String) : ClickableSpan() {
    override fun onClick(widget: View) = SimpleBrowserActivity.start(widget.context, url, title)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        ds.isUnderlineText = false
    }
}
