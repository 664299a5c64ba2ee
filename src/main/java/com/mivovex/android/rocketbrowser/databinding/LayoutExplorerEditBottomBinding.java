/*
 * Binds the bottom edit bar of an explorer screen: five action buttons (copy, delete, more, move,
 * send) and a ConstraintLayout Flow helper. bind finds the six views by ID in a fixed order and
 * builds the binding only when all six are present. Otherwise it throws an exception naming the
 * first missing ID. The root stays a plain View and is never cast, so any root type is accepted.
 */
package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hnscy.browser.R;

public final class LayoutExplorerEditBottomBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so neither bind nor the constructor narrows the
   * root's type.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatButton copyButton;

  @NonNull
  public final AppCompatButton deleteButton;

  @NonNull
  public final AppCompatButton moreButton;

  @NonNull
  public final AppCompatButton moveButton;

  @NonNull
  public final AppCompatButton sendButton;

  /**
   * A Flow helper from ConstraintLayout, which positions the views it references. It is found by
   * the ID edit_action_bar_bottom, like the buttons.
   */
  @NonNull
  public final Flow editActionBarBottom;

  public LayoutExplorerEditBottomBinding(@NonNull View rootView,
      @NonNull AppCompatButton copyButton, @NonNull AppCompatButton deleteButton,
      @NonNull AppCompatButton moreButton, @NonNull AppCompatButton moveButton,
      @NonNull AppCompatButton sendButton, @NonNull Flow editActionBarBottom) {
    this.rootView = rootView;
    this.copyButton = copyButton;
    this.deleteButton = deleteButton;
    this.moreButton = moreButton;
    this.moveButton = moveButton;
    this.sendButton = sendButton;
    this.editActionBarBottom = editActionBarBottom;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutExplorerEditBottomBinding bind(@NonNull View rootView) {
    int id;
    // Example: if btn_copy and btn_delete are found but btn_more is not, the break happens with id
    // equal to R.id.btn_more. The later lookups never run, and the message names btn_more.
    missingId: {
      id = R.id.btn_copy;
      AppCompatButton copyButton = ViewBindings.findChildViewById(rootView, id);
      if (copyButton == null) {
        break missingId;
      }

      id = R.id.btn_delete;
      AppCompatButton deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.btn_more;
      AppCompatButton moreButton = ViewBindings.findChildViewById(rootView, id);
      if (moreButton == null) {
        break missingId;
      }

      id = R.id.btn_move;
      AppCompatButton moveButton = ViewBindings.findChildViewById(rootView, id);
      if (moveButton == null) {
        break missingId;
      }

      id = R.id.btn_send;
      AppCompatButton sendButton = ViewBindings.findChildViewById(rootView, id);
      if (sendButton == null) {
        break missingId;
      }

      id = R.id.edit_action_bar_bottom;
      Flow editActionBarBottom = ViewBindings.findChildViewById(rootView, id);
      if (editActionBarBottom == null) {
        break missingId;
      }

      // The untouched rootView is passed straight in, since no cast is needed for a View-typed
      // field.
      return new LayoutExplorerEditBottomBinding(rootView, copyButton, deleteButton, moreButton,
          moveButton, sendButton, editActionBarBottom);
    }
    // getResourceName returns the full package:type/entry name and throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
