/*
 * Shows a confirmation dialog with a title, a message, and confirm and cancel buttons, and holds
 * the onConfirm callback given at construction. The constructor inflates the layout, checks each
 * required view, applies the app's skin manager, and routes both buttons to
 * MessageDialogClickListener. Callers set title and message and then call showMessage(), which
 * copies them into the views before showing. show() alone displays whatever text the views already
 * hold.
 */
package com.mivovex.android.rocketbrowser.dialog;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mivovex.android.rocketbrowser.databinding.DialogMessageConfirmBinding;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

import app.dialog.click.MessageDialogClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import settings.AppSettings;

import util.ViewUtils;

public final class MessageConfirmDialog extends QMUIBaseDialog {
    public final DialogMessageConfirmBinding binding;
    public String message;
    public String title;
    public final Function0<Unit> onConfirm;

    public MessageConfirmDialog(Context context, Function0<Unit> onConfirm) {
        super(context, R.style.MessageDialogStyle);
        this.onConfirm = onConfirm;
        View view = getLayoutInflater().inflate(R.layout.dialog_message_confirm, null, false);
        // missingId is advanced before each lookup, so the exception names the first view the
        // layout lacks.
        int missingId = R.id.btn_cancel;
        QMUIRoundButton btnCancel = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_sure;
            QMUIRoundButton btnSure = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_sure);
            if (btnSure != null) {
                missingId = R.id.content;
                QMUISpanTouchFixTextView content = (QMUISpanTouchFixTextView) ViewBindings.findChildViewById(view,
                        R.id.content);
                if (content != null) {
                    missingId = R.id.privacy_container;
                    // privacy_container is only checked for presence and is not kept in the
                    // binding.
                    if ((QMUIConstraintLayout) ViewBindings.findChildViewById(view, R.id.privacy_container) != null) {
                        missingId = R.id.title;
                        AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.title);
                        if (titleView != null) {
                            ConstraintLayout root = (ConstraintLayout) view;
                            this.binding = new DialogMessageConfirmBinding(root, btnCancel, btnSure, content, titleView);
                            setSkinManager(AppSettings.skinManager(context));
                            // -1 is MATCH_PARENT, so the root fills the dialog window in both
                            // width and height.
                            setContentView(root, new ViewGroup.LayoutParams(-1, -1));
                            // The confirm button uses listener index 0 and the cancel button index
                            // 1.
                            ViewUtils.setOnClick(btnSure, new MessageDialogClickListener(this, 0));
                            ViewUtils.setOnClick(btnCancel, new MessageDialogClickListener(this, 1));
                            return;
                        }
                    }
                }
            }
        }
        String error = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(error);
    }

    /**
     * The fields are copied into the views on every call, so later changes to message or title
     * appear on the next showMessage(). A null field shows as empty text.
     */
    public final void showMessage() {
        this.binding.content.setText(this.message);
        this.binding.title.setText(this.title);
        super.show();
    }

    @Override
    public final void show() {
        // This only delegates and does not refresh the text views from message or title.
        super.show();
    }
}
