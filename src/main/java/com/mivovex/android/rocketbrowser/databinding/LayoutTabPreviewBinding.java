package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LayoutTabPreviewBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCloseAll;

  @NonNull
  public final AppCompatButton btnNewTab;

  @NonNull
  public final AppCompatToggleButton btnPrivacyBrowse;

  @NonNull
  public final AppCompatButton btnReturn;

  @NonNull
  public final AppCompatButton btnSwitchStyle;

  @NonNull
  public final RecyclerView previewTabRecyclerView;

  @NonNull
  public final View privacyBackground;

  public LayoutTabPreviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCloseAll, @NonNull AppCompatButton btnNewTab,
      @NonNull AppCompatToggleButton btnPrivacyBrowse, @NonNull AppCompatButton btnReturn,
      @NonNull AppCompatButton btnSwitchStyle, @NonNull RecyclerView previewTabRecyclerView,
      @NonNull View privacyBackground) {
    this.rootView = rootView;
    this.btnCloseAll = btnCloseAll;
    this.btnNewTab = btnNewTab;
    this.btnPrivacyBrowse = btnPrivacyBrowse;
    this.btnReturn = btnReturn;
    this.btnSwitchStyle = btnSwitchStyle;
    this.previewTabRecyclerView = previewTabRecyclerView;
    this.privacyBackground = privacyBackground;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
