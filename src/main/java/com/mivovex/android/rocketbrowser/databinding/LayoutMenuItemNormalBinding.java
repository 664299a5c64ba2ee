package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutMenuItemNormalBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatTextView text;

  public LayoutMenuItemNormalBinding(ConstraintLayout root, AppCompatTextView text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
