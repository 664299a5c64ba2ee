/*
 * Binds the top edit bar of an explorer screen: a close image, a nested ConstraintLayout bar and a
 * title text view. bind checks the three IDs in order and throws an exception naming the first one
 * it cannot find. The root is kept as a plain View without a cast.
 */
package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hnscy.browser.R;

public final class LayoutExplorerEditTopBinding implements ViewBinding {
  @NonNull
  public final View rootView;

  /**
   * Found under the ID btn_edit_mode_close, which differs from the field name.
   */
  @NonNull
  public final AppCompatImageView editModeCloseButton;

  @NonNull
  public final ConstraintLayout editActionBarTop;

  /**
   * Found under the ID text_edit_title.
   */
  @NonNull
  public final AppCompatTextView editTitle;

  public LayoutExplorerEditTopBinding(@NonNull View rootView,
      @NonNull AppCompatImageView editModeCloseButton,
      @NonNull ConstraintLayout editActionBarTop, @NonNull AppCompatTextView editTitle) {
    this.rootView = rootView;
    this.editModeCloseButton = editModeCloseButton;
    this.editActionBarTop = editActionBarTop;
    this.editTitle = editTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplorerEditTopBinding bind(@NonNull View rootView) {
    int id;
    // Order is close button, bar container, title. If the close button is missing, the error names
    // it even when the others are absent too.
    missingId: {
      id = R.id.btn_edit_mode_close;
      AppCompatImageView editModeCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (editModeCloseButton == null) {
        break missingId;
      }

      id = R.id.edit_action_bar_top;
      ConstraintLayout editActionBarTop = ViewBindings.findChildViewById(rootView, id);
      if (editActionBarTop == null) {
        break missingId;
      }

      id = R.id.text_edit_title;
      AppCompatTextView editTitle = ViewBindings.findChildViewById(rootView, id);
      if (editTitle == null) {
        break missingId;
      }

      // The bar container is a child found by ID, separate from rootView, which is kept as given.
      return new LayoutExplorerEditTopBinding(rootView, editModeCloseButton, editActionBarTop,
          editTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
