/*
 * The view binding for dialog_login_out: the root frame and the logout button. inflate builds the
 * layout without a parent and looks up the button by id.
 */
package com.mivovex.android.rocketbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.hnscy.browser.R;

public final class DialogLoginOutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView logoutButton;

  private DialogLoginOutBinding(@NonNull FrameLayout rootView, @NonNull TextView logoutButton) {
    this.rootView = rootView;
    this.logoutButton = logoutButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    View root = inflater.inflate(R.layout.dialog_login_out, null, false);
    // The root must be a FrameLayout or the cast throws. findViewById is not checked here, so the
    // logout_button id has to exist in the layout.
    return new DialogLoginOutBinding((FrameLayout) root, root.findViewById(R.id.logout_button));
  }
}
