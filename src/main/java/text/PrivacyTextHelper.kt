/*
 * Builds the agreement sentence as one spanned string in which each bracketed document title is a
 * primaryBlue link; tapping a link opens that document's URL in the in-app browser under its
 * title.
 */
package text

import android.content.Context
import android.text.SpannedString
import androidx.core.text.buildSpannedString
import app.dialog.click.UrlProvider
import com.hnscy.browser.R
import span.ClickableLinkSpan
import utils.SpanUtils

/** The login pages' agreement text with links to the two documents. */
object PrivacyTextHelper {
    @JvmStatic
    fun buildPrivacyText(context: Context): SpannedString = buildSpannedString {
        val color = context.getColor(R.color.primaryBlue)
        append("我已阅读并同意")
        append(SpanUtils.span("《服务协议》", ClickableLinkSpan(UrlProvider.getAgreementUrl(), color, "服务协议")))
        append("和")
        append(SpanUtils.span("《隐私协议》", ClickableLinkSpan(UrlProvider.getPrivacyUrl(), color, "隐私协议")))
    }
}
