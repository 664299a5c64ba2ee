package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LayoutMenuItemToggleBinding implements ViewBinding {
  public final ConstraintLayout root;
  public final AppCompatToggleButton text;

  public LayoutMenuItemToggleBinding(ConstraintLayout root,
      AppCompatToggleButton text) {
    this.root = root;
    this.text = text;
  }

  @Override
  public View getRoot() {
    return root;
  }
}
