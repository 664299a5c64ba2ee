/*
 * Wraps an inflated bottom-sheet layout whose root is a FrameLayout and that holds one cancel
 * button. bind finds the button by its resource ID under the given root. It then either returns a
 * binding that holds the root and the button, or throws an exception that names the missing ID.
 */
package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hnscy.browser.R;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutBottomSheetCancelBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final QMUIRoundButton cancelButton;

  /**
   * Holds the same object as cancelButton, because the constructor sets both fields from one
   * argument.
   */
  public final QMUIRoundButton btnCancel;

  public LayoutBottomSheetCancelBinding(@NonNull FrameLayout rootView,
      @NonNull QMUIRoundButton cancelButton) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.btnCancel = cancelButton;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutBottomSheetCancelBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets a failed lookup jump to the shared error path below, with id still
    // holding the ID that was not found.
    missingId: {
      id = R.id.btn_cancel;
      QMUIRoundButton cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      // The cast requires the passed root to be a FrameLayout; any other type throws
      // ClassCastException here instead of the named error.
      return new LayoutBottomSheetCancelBinding((FrameLayout) rootView, cancelButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
