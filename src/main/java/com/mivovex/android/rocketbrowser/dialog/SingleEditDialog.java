/*
 * Shows a dialog with a title and one editable text field, plus refresh, confirm and cancel
 * buttons, and holds an EditConfirmListener as a three-argument callback. The constructor inflates
 * the layout, checks it, applies the skin manager, and routes the three buttons to
 * SingleEditClick. Callers set title and content before show(). show() copies them into the views,
 * preselects the text up to the first dot, shows the dialog, and then focuses the field and raises
 * the keyboard.
 */
package com.mivovex.android.rocketbrowser.dialog;

import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.mivovex.android.rocketbrowser.databinding.DialogSingleEditBinding;
import com.mivovex.android.rocketbrowser.ui.BaseActivity;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.layout.QMUIConstraintLayout;
import com.qmuiteam.qmui.util.QMUIKeyboardHelper;
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import app.dialog.click.SingleEditClick;

import edit.EditConfirmListener;

import kotlin.jvm.functions.Function3;

import settings.AppSettings;

import kotlin.text.StringsKt;

import util.ViewUtils;

public final class SingleEditDialog extends QMUIBaseDialog {

    public final DialogSingleEditBinding binding;

    /**
     * title and content are read only by show(), so they must be assigned before it is called.
     */
    public String title;
    public String content;

    /**
     * The field is declared as a raw Function3 and is filled with the EditConfirmListener passed
     * to the constructor.
     */
    public final Function3 onConfirm;

    public SingleEditDialog(BaseActivity activity, EditConfirmListener onConfirm) {
        super(activity, R.style.MessageDialogStyle);
        this.onConfirm = onConfirm;
        View view = getLayoutInflater().inflate(R.layout.dialog_single_edit, null, false);
        // missingId is advanced before each lookup, so the exception names the first required view
        // the layout lacks.
        int missingId = R.id.btn_cancel;
        QMUIRoundButton btnCancel = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_cancel);
        if (btnCancel != null) {
            missingId = R.id.btn_refresh;
            QMUIAlphaImageButton btnRefresh = (QMUIAlphaImageButton) ViewBindings.findChildViewById(view,
                    R.id.btn_refresh);
            if (btnRefresh != null) {
                missingId = R.id.btn_sure;
                QMUIRoundButton btnSure = (QMUIRoundButton) ViewBindings.findChildViewById(view, R.id.btn_sure);
                if (btnSure != null) {
                    missingId = R.id.content;
                    AppCompatEditText contentEdit = (AppCompatEditText) ViewBindings.findChildViewById(view, R.id.content);
                    if (contentEdit != null) {
                        missingId = R.id.privacy_container;
                        // privacy_container is only checked for presence and is not kept in the
                        // binding.
                        if ((QMUIConstraintLayout) ViewBindings.findChildViewById(view, R.id.privacy_container)
                                != null) {
                            missingId = R.id.title;
                            AppCompatTextView titleView = (AppCompatTextView) ViewBindings.findChildViewById(view,
                                    R.id.title);
                            if (titleView != null) {
                                ConstraintLayout root = (ConstraintLayout) view;
                                this.binding = new DialogSingleEditBinding(root, btnCancel, btnRefresh, btnSure,
                                        contentEdit, titleView);
                                this.setSkinManager(AppSettings.skinManager(activity));
                                // -1 is MATCH_PARENT for both width and height.
                                setContentView(root, new ViewGroup.LayoutParams(-1, -1));
                                // The listener indexes are 0 for refresh, 1 for confirm and 2 for
                                // cancel.
                                ViewUtils.setOnClick(btnRefresh, new SingleEditClick(this, 0));
                                ViewUtils.setOnClick(btnSure, new SingleEditClick(this, 1));
                                ViewUtils.setOnClick(btnCancel, new SingleEditClick(this, 2));
                                return;
                            }
                        }
                    }
                }
            }
        }
        String error = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(error);
    }

    @Override
    public final void show() {
        // Both views are refreshed on every show(), so any edit left in the field from an earlier
        // showing is overwritten by content.
        this.binding.title.setText(this.title);
        this.binding.content.setText(this.content);
        String str_0 = this.content;
        String needle = ".";
        // Null or empty content skips the selection. Otherwise the selection runs from 0 to the
        // first "." (the whole name when there is none).
        if (str_0 != null && str_0.length() != 0) {
            // For example, "photo.jpg" gives dot = 5 and selects "photo", and "archive.tar.gz"
            // selects "archive". The search is case-sensitive and starts at index 0.
            int dot = StringsKt.indexOf(str_0, needle, 0, false);
            this.binding.content.setSelection(0, dot < 0 ? str_0.length() : dot);
        }
        // Focus and the keyboard are requested only after the dialog is shown, once the field sits
        // in a visible window.
        super.show();
        this.binding.content.requestFocus();
        // The keyboard is raised after a 200 ms delay rather than at once.
        QMUIKeyboardHelper.showKeyboard(this.binding.content, 200);
    }
}
