/*
 * Builds a confirmation dialog whose message asks the user to accept a service agreement and a
 * privacy agreement, each shown as a tappable link. As in the other dialogs, the constructor
 * checks each required child view before using any of them and throws an exception naming the
 * first one missing. The dialog uses MessageDialogStyle and the app skin. Its two buttons share
 * LoginConfirmClickListener and differ only in the callback and trailing number passed in.
 */
package com.mivovex.android.rocketbrowser.dialog;

import span.ClickableLinkSpan;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.SpannedString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import utils.SpanUtils;
import util.ViewUtils;

import com.mivovex.android.rocketbrowser.databinding.LayoutBottomSheetConfirmBinding;
import com.habc.android.me.repository.localcache.AdConfigCache;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import actions.DefaultCallbacks;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import app.dialog.click.LoginConfirmClickListener;
import app.dialog.click.UrlProvider;

import settings.AppSettings;

public final class LoginConfirmDialog extends QMUIBaseDialog {
    public LoginConfirmDialog(Context context, Function0 function0) {
        super(context, R.style.MessageDialogStyle);

        Function0 noOp = DefaultCallbacks.NO_OP;

        View root = LayoutInflater.from(context).inflate(R.layout.dialog_login_confirm, null, false);
        // i tracks the ID currently being looked up, so the exception at the end names the exact
        // view that was not found.
        int i = R.id.button_group;
        View view = ViewBindings.findChildViewById(root, i);
        if (view != null) {
            LayoutBottomSheetConfirmBinding binding2 = LayoutBottomSheetConfirmBinding.bind(view);
            i = R.id.content;
            QMUISpanTouchFixTextView tvContent = ViewBindings.findChildViewById(root, i);
            if (tvContent != null) {
                i = R.id.privacy_container;
                QMUIConstraintLayout clContainer = ViewBindings.findChildViewById(root, i);
                if (clContainer != null) {
                    i = R.id.title;
                    AppCompatTextView tvConfirmTitle = ViewBindings.findChildViewById(root, i);
                    if (tvConfirmTitle != null) {
                        ConstraintLayout viewRoot = (ConstraintLayout) root;
                        setSkinManager(AppSettings.skinManager(context));
                        // Both -1 values are ViewGroup.LayoutParams.MATCH_PARENT, so the content
                        // fills the dialog window in width and height.
                        setContentView(viewRoot, new ViewGroup.LayoutParams(-1, -1));
                        // Without LinkMovementMethod, the ClickableLinkSpan links in the message
                        // would be drawn but would not respond to taps.
                        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
                        AdConfigCache.INSTANCE.getBusinessId().getClass();
                        // The message is built as plain text, link, plain text, link. Each link
                        // span carries its URL from UrlProvider, the primaryBlue color and a title
                        // string.
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append("我已阅读并同意");
                        spannableStringBuilder.append(SpanUtils.span("《服务协议》", new ClickableLinkSpan(UrlProvider.getAgreementUrl(), context.getColor(R.color.primaryBlue), "服务协议")));
                        spannableStringBuilder.append("和");
                        spannableStringBuilder.append(SpanUtils.span("《隐私协议》", new ClickableLinkSpan(UrlProvider.getPrivacyUrl(), context.getColor(R.color.primaryBlue), "隐私协议")));
                        // Wrapping the builder in SpannedString hands the text view an immutable
                        // copy of the text together with its spans.
                        tvContent.setText(new SpannedString(spannableStringBuilder));
                        QMUIRoundButton btnSure = binding2.sureButton;
                        Intrinsics.checkNotNullExpressionValue(btnSure, "btnSure");
                        ViewUtils.setClickListener(btnSure, new LoginConfirmClickListener(function0, this, 0));
                        QMUIRoundButton btnCancel = binding2.cancelButton;
                        Intrinsics.checkNotNullExpressionValue(btnCancel, "btnCancel");
                        // Cancel is wired with DefaultCallbacks.NO_OP, so only the sure button runs function0.
                        ViewUtils.setClickListener(btnCancel, new LoginConfirmClickListener(noOp, this, 1));
                        return;
                    }
                }
            }
        }
        // Reached only when a lookup returned null; the message carries the resource name of the
        // ID left in i.
        String str = root.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(str));
    }
}
