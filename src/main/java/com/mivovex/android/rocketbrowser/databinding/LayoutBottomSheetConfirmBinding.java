/*
 * Wraps an inflated confirm bottom sheet whose root is a ConstraintLayout and that holds a cancel
 * and a sure button. bind finds both by ID, in that order, and builds the binding only when both
 * exist. btnCancel and btnSure are second names for the same two buttons.
 */
package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hnscy.browser.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutBottomSheetConfirmBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final QMUIRoundButton cancelButton;

  @NonNull
  public final QMUIRoundButton sureButton;

  /**
   * Same object as cancelButton; likewise btnSure always equals sureButton after construction.
   */
  public final QMUIRoundButton btnCancel;

  public final QMUIRoundButton btnSure;

  public LayoutBottomSheetConfirmBinding(@NonNull ConstraintLayout rootView,
      @NonNull QMUIRoundButton cancelButton, @NonNull QMUIRoundButton sureButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.sureButton = sureButton;
    this.btnCancel = cancelButton;
    this.btnSure = sureButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Lookups stop at the first missing view, so if both buttons are absent the exception names
    // btn_cancel, not btn_sure.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.btn_sure;
      QMUIRoundButton sureButton = ViewBindings.findChildViewById(rootView, id);
      if (sureButton == null) {
        break missingId;
      }

      // Assumes the root is a ConstraintLayout; a root of another type fails with
      // ClassCastException rather than the missing-ID message.
      return new LayoutBottomSheetConfirmBinding((ConstraintLayout) rootView, cancelButton,
          sureButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
