/*
 * Builds a two-stage privacy consent UI: a full-screen dialog showing the app name and business
 * id, plus a confirmation dialog. Both use the same theme and are made non-cancelable. The
 * constructor inflates each layout, checks that every required child view exists, and throws a
 * NullPointerException naming the first missing id. A strict flag picks one of two action layouts
 * to place in the main dialog's action container, and buildLinkText supplies the clickable
 * agreement text for either. Agree and disagree clicks reach the caller's callbacks through
 * listener objects that receive this instance; the constructor never calls show.
 */
package app.dialog.click;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.viewbinding.ViewBindings;

import binding.BindingClickListener;

import com.allen.library.shape.ShapeFrameLayout;
import com.allen.library.shape.ShapeLinearLayout;
import com.mivovex.android.rocketbrowser.databinding.LayoutPrivacyActionDefaultBinding;
import com.mivovex.android.rocketbrowser.databinding.LayoutPrivacyActionStrictBinding;
import com.mivovex.android.rocketbrowser.utils.SmoothCheckBox;
import com.habc.android.me.repository.localcache.AdConfigCache;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import org.koin.core.component.KoinComponent;

import org.koin.core.Koin;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.LazyKt;

import privacy.PrivacyActionListener;

import provider.KoinInstanceProvider;

import span.ClickableLinkSpan;

import utils.KoinGlobal;
import utils.SpanUtils;
import util.ViewUtils;

public final class PrivacyDialog implements KoinComponent {
    /**
     * Helper used as the Koin component for the static fields below. It must be declared first,
     * because static initializers run in textual order and the next two fields read from it.
     */
    public static final UrlProvider companion = new UrlProvider(0, 0);
    /**
     * Read once at class load from the Koin property store; the cast means a property value that
     * is not a String makes class initialization fail.
     */
    public static final String policyUrl = (String) PrivacyDialog.companion.getKoin().getProperty("policyUrl");
    public static final String serviceUrl = (String) PrivacyDialog.companion.getKoin().getProperty("serviceUrl");
    /**
     * SYNCHRONIZED mode makes the provider run at most once, even if several threads read the
     * value for the first time together.
     */
    public static final Lazy lazyDependency = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED,
            new KoinInstanceProvider(PrivacyDialog.companion, 17));
    /**
     * Holds the same Lazy object, so reading through either field triggers one shared
     * initialization.
     */
    public static final Lazy koinLazy = lazyDependency;
    /**
     * The activity passed in, kept so buildLinkText can resolve colors and the service URL after
     * construction.
     */
    public final Context context;
    /**
     * Main consent dialog, assigned only after every check on its layout has passed.
     */
    public final AppCompatDialog privacyDialog;
    /**
     * Confirmation dialog built from the confirm layout; it shares the main dialog's theme.
     */
    public final AppCompatDialog confirmDialog;

    /**
     * strict selects the checkbox action layout. onAgree and onDisagree are handed to click
     * listeners rather than called here. Any missing view makes the constructor throw instead of
     * returning a half-built object.
     */
    public PrivacyDialog(FragmentActivity context, boolean strict, Function0 onAgree, Function0 onDisagree) {
        this.context = context;
        // Every failing check sets this before it is used in a message, so the zero start value
        // never reaches getResourceName.
        int missingId = 0;
        // Inflated with no parent and not attached, so the root is free to become the dialog's
        // content view.
        View view = LayoutInflater.from(context).inflate(R.layout.dialog_privacy, (ViewGroup) null, false);
        // id is reassigned just before each lookup. When a lookup returns null, id still names the
        // failing view for the message at the end.
        int id = R.id.ad_container;
        if (((FrameLayout) ViewBindings.findChildViewById(view, id)) != null) {
            id = R.id.btn_disagree;
            TextView disagreeText = (TextView) ViewBindings.findChildViewById(view, id);
            if (disagreeText != null) {
                id = R.id.business_tv;
                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                    id = R.id.content;
                    if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                        id = R.id.content2;
                        if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                            id = R.id.content3;
                            if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                id = R.id.content4;
                                if (((TextView) ViewBindings.findChildViewById(view, id)) != null) {
                                    id = R.id.content_any;
                                    if (((ShapeLinearLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                        id = R.id.privacy_action_container;
                                        // Kept as a local because the chosen action layout is
                                        // added into it further down.
                                        ViewGroup actionContainer = (FrameLayout) ViewBindings.findChildViewById(view, id);
                                        if (actionContainer != null) {
                                            id = R.id.sf_layout;
                                            if (((ShapeFrameLayout) ViewBindings.findChildViewById(view, id)) != null) {
                                                int themeRes = R.style.PrivacyDialog_Default;
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                AppCompatDialog dialog = new AppCompatDialog(context, themeRes);
                                                // -1 is MATCH_PARENT, so the consent layout fills
                                                // the dialog window in both directions. The cast
                                                // requires the layout root to be a ConstraintLayout.
                                                dialog.setContentView(root, new ViewGroup.LayoutParams(-1, -1));
                                                // Neither back press nor an outside touch cancels
                                                // it, so it closes only when code dismisses it, such
                                                // as a button listener.
                                                dialog.setCancelable(false);
                                                dialog.setCanceledOnTouchOutside(false);
                                                this.privacyDialog = dialog;
                                                // Fetches the business text view from the content
                                                // root so it can be filled with the greeting, app
                                                // name and business id.
                                                TextView businessText = (TextView) root.findViewById(R.id.business_tv);
                                                if (businessText != null) {
                                                    StringBuilder builder = new StringBuilder();
                                                    builder.append("感谢你选择使用");
                                                    String appName = context.getResources().getString(R.string.app_name);
                                                    builder.append(appName);
                                                    builder.append("！");
                                                    AdConfigCache adConfigCache = AdConfigCache.INSTANCE;
                                                    String businessId = adConfigCache.getBusinessId();
                                                    // A non-empty business id is shown in full-width brackets
                                                    if (businessId.length() != 0) {
                                                        businessId = "（" + businessId + '）';
                                                    }
                                                    // Example: app name A and business id 42 produce the
                                                    // greeting, then A, the full-width exclamation mark
                                                    // and （42）. An empty id appends nothing.
                                                    builder.append(businessId);
                                                    businessText.setText(builder.toString());
                                                }
                                                // The confirm layout is inflated and checked only
                                                // after the main dialog exists. A missing confirm
                                                // view therefore throws after privacyDialog was
                                                // built, and the object never reaches the caller.
                                                View confirmView = LayoutInflater.from(context).inflate(R.layout.layout_privacy_confirm, (ViewGroup) null, false);
                                                // These two buttons are kept because the default
                                                // branch attaches click listeners to them.
                                                QMUIRoundButton confirmAgree = (QMUIRoundButton) ViewBindings.findChildViewById(confirmView, R.id.btn_agree);
                                                if (confirmAgree != null) {
                                                    AppCompatButton confirmDisagree = (AppCompatButton) ViewBindings.findChildViewById(confirmView, R.id.btn_disagree);
                                                    if (confirmDisagree != null) {
                                                        // confirmId follows the same pattern as id above: it
                                                        // names the view being looked up, so the
                                                        // fall-through message at the end of this block
                                                        // reports it.
                                                        int confirmId = R.id.content;
                                                        if (((QMUISpanTouchFixTextView) ViewBindings.findChildViewById(confirmView, confirmId)) != null) {
                                                            confirmId = R.id.ql_layout;
                                                            if (((QMUIRoundLinearLayout) ViewBindings.findChildViewById(confirmView, confirmId)) != null) {
                                                                confirmId = R.id.title;
                                                                TextView titleText = (AppCompatTextView) ViewBindings.findChildViewById(confirmView, confirmId);
                                                                if (titleText != null) {
                                                                    ConstraintLayout confirmRoot = (ConstraintLayout) confirmView;
                                                                    String confirmAppName = context.getResources().getString(R.string.app_name);
                                                                    // The title joins a fixed prompt with the app name,
                                                                    // so it follows the app_name string resource.
                                                                    titleText.setText("您需要同意本隐私政策才能继续使用".concat(confirmAppName));
                                                                    // Built with the same theme and the same
                                                                    // non-cancelable settings as the main dialog.
                                                                    AppCompatDialog confirm = new AppCompatDialog(context, themeRes);
                                                                    confirm.setContentView(confirmRoot, new ViewGroup.LayoutParams(-1, -1));
                                                                    confirm.setCancelable(false);
                                                                    confirm.setCanceledOnTouchOutside(false);
                                                                    this.confirmDialog = confirm;
                                                                    // Strict mode uses the checkbox-based action layout
                                                                    if (strict) {
                                                                        // The strict layout needs an agree button, a
                                                                        // checkbox, a link text and a smooth checkbox. The
                                                                        // first one missing sets missingId and falls through
                                                                        // to the throw below.
                                                                        View strictView = LayoutInflater.from(context).inflate(R.layout.layout_privacy_action_strict, (ViewGroup) null, false);
                                                                        QMUIRoundButton strictAgree = (QMUIRoundButton) ViewBindings.findChildViewById(strictView, R.id.btn_agree);
                                                                        if (strictAgree != null) {
                                                                            AppCompatCheckBox checkBox = (AppCompatCheckBox) ViewBindings.findChildViewById(strictView, R.id.checkbox);
                                                                            if (checkBox != null) {
                                                                                AppCompatTextView strictLink = (AppCompatTextView) ViewBindings.findChildViewById(strictView, R.id.privacy_link);
                                                                                if (strictLink != null) {
                                                                                    if (((SmoothCheckBox) ViewBindings.findChildViewById(strictView, R.id.view_cb)) != null) {
                                                                                        // The binding wraps the root, agree button, checkbox
                                                                                        // and link. The smooth checkbox is only checked for
                                                                                        // presence and is not stored.
                                                                                        LayoutPrivacyActionStrictBinding layoutPrivacyActionStrictBinding = new LayoutPrivacyActionStrictBinding((LinearLayoutCompat) strictView, strictAgree, checkBox, strictLink);
                                                                                        // Because the layout was inflated without a parent,
                                                                                        // the container applies its own default layout
                                                                                        // params when it is added.
                                                                                        actionContainer.addView((LinearLayoutCompat) strictView);
                                                                                        // The agree listener receives the binding, the
                                                                                        // caller's agree callback and this instance, so it
                                                                                        // can read the action views and the dialog fields.
                                                                                        ViewUtils.setOnClick(strictAgree, new PrivacyActionListener(5, layoutPrivacyActionStrictBinding, onAgree, this));
                                                                                        // LinkMovementMethod is what routes taps inside a
                                                                                        // TextView to clickable spans, so it is set along
                                                                                        // with the span text.
                                                                                        strictLink.setMovementMethod(LinkMovementMethod.getInstance());
                                                                                        strictLink.setText(buildLinkText());
                                                                                        // The link text also gets a plain click listener
                                                                                        // holding the binding.
                                                                                        ViewUtils.setOnClick(strictLink, new BindingClickListener(layoutPrivacyActionStrictBinding, 7));
                                                                                        ViewUtils.setOnClick(disagreeText, new DialogButtonClick(this, onDisagree));
                                                                                        // Returning here skips the default layout. Code past
                                                                                        // this point runs only after a failed check.
                                                                                        return;
                                                                                    }
                                                                                    missingId = R.id.view_cb;
                                                                                } else {
                                                                                    missingId = R.id.privacy_link;
                                                                                }
                                                                            } else {
                                                                                missingId = R.id.checkbox;
                                                                            }
                                                                        } else {
                                                                            missingId = R.id.btn_agree;
                                                                        }
                                                                        // Resolves the missing id to its resource name and
                                                                        // puts it in the exception message.
                                                                        String resourceName = strictView.getResources().getResourceName(missingId);
                                                                        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                    }
                                                                    // The default layout requires an agree text, a
                                                                    // rounded agree container, a link text and a smooth
                                                                    // checkbox, checked in that order.
                                                                    View defaultView = LayoutInflater.from(context).inflate(R.layout.layout_privacy_action_default, (ViewGroup) null, false);
                                                                    int defaultId = R.id.agree_text;
                                                                    AppCompatTextView agreeText = (AppCompatTextView) ViewBindings.findChildViewById(defaultView, defaultId);
                                                                    if (agreeText != null) {
                                                                        defaultId = R.id.btn_agree;
                                                                        QMUIRoundLinearLayout agreeButton = (QMUIRoundLinearLayout) ViewBindings.findChildViewById(defaultView, defaultId);
                                                                        if (agreeButton != null) {
                                                                            QMUISpanTouchFixTextView defaultLink = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(defaultView, R.id.privacy_link);
                                                                            if (defaultLink != null) {
                                                                                if (((SmoothCheckBox) ViewBindings.findChildViewById(defaultView, R.id.view_cb)) != null) {
                                                                                    // As in strict mode, the smooth checkbox is verified
                                                                                    // but left out of the binding.
                                                                                    LayoutPrivacyActionDefaultBinding layoutPrivacyActionDefaultBinding = new LayoutPrivacyActionDefaultBinding((LinearLayoutCompat) defaultView, agreeText, agreeButton, defaultLink);
                                                                                    actionContainer.addView((LinearLayoutCompat) defaultView);
                                                                                    // Same link setup as strict mode: a link-aware
                                                                                    // movement method plus the spanned agreement text.
                                                                                    defaultLink.setMovementMethod(LinkMovementMethod.getInstance());
                                                                                    defaultLink.setText(buildLinkText());
                                                                                    // The agree container, not the text inside it,
                                                                                    // carries the click listener, which receives the
                                                                                    // binding, the agree callback and this instance.
                                                                                    ViewUtils.setOnClick(agreeButton, new PrivacyActionListener(6, layoutPrivacyActionDefaultBinding, onAgree, this));
                                                                                    // The codes 0, 1 and 2 keep the three button
                                                                                    // listeners apart. Both disagree paths receive the
                                                                                    // same onDisagree callback.
                                                                                    ViewUtils.setOnClick(confirmAgree, new DialogButtonClick(onAgree, this, 0));
                                                                                    ViewUtils.setOnClick(confirmDisagree, new DialogButtonClick(onDisagree, this, 1));
                                                                                    ViewUtils.setOnClick(disagreeText, new DialogButtonClick(onDisagree, this, 2));
                                                                                    return;
                                                                                }
                                                                                missingId = R.id.view_cb;
                                                                            } else {
                                                                                missingId = R.id.privacy_link;
                                                                            }
                                                                        } else {
                                                                            // Reached when the agree container is missing;
                                                                            // defaultId already names btn_agree.
                                                                            missingId = defaultId;
                                                                        }
                                                                    } else {
                                                                        // Reached when the agree text is missing; defaultId
                                                                        // still names agree_text.
                                                                        missingId = defaultId;
                                                                    }
                                                                    // Shared throw for every failed check in the default
                                                                    // layout.
                                                                    String resourceName = defaultView.getResources().getResourceName(missingId);
                                                                    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                                                }
                                                            }
                                                        }
                                                        // Reached when content, ql_layout or title is
                                                        // missing; confirmId names whichever lookup failed.
                                                        missingId = confirmId;
                                                    } else {
                                                        missingId = R.id.btn_disagree;
                                                    }
                                                } else {
                                                    missingId = R.id.btn_agree;
                                                }
                                                // Single throw for failures among the confirm
                                                // layout's required views.
                                                String resourceName = confirmView.getResources().getResourceName(missingId);
                                                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a main-layout check fails. For example, a layout without content3
        // produces a message naming content3, since id was set to it just before that lookup.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Builds the prompt to view the full service agreement and privacy agreement. Each bracketed
     * title is wrapped in a link span coloured primaryBlue.
     */
    public final SpannedString buildLinkText() {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append((CharSequence) "查看完整版");
        Context context = this.context;
        // The service URL is resolved with the context, while the privacy URL needs no argument.
        // Each span gets its agreement title as the third argument.
        builder.append((CharSequence) SpanUtils.span("《服务协议》", new ClickableLinkSpan(UrlProvider.getServiceUrl(context), context.getColor(R.color.primaryBlue), "服务协议")));
        builder.append((CharSequence) "和");
        builder.append((CharSequence) SpanUtils.span("《隐私协议》", new ClickableLinkSpan(UrlProvider.getPrivacyUrl(), context.getColor(R.color.primaryBlue), "隐私协议")));
        // Copying into a SpannedString gives callers an immutable snapshot of the text and its
        // spans.
        return new SpannedString(builder);
    }

    /**
     * Satisfies KoinComponent by delegating to the shared global accessor; the static fields go
     * through the companion instead.
     */
    @Override
    public final Koin getKoin() {
        return KoinGlobal.getKoin();
    }
}
