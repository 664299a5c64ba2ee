/*
 * The view binding for the bottom-sheet menu layout: the setting and share buttons, a tab row
 * above a recycler list, and the user avatar and name. There is no inflate or bind. The public
 * constructor stores views that the caller has already found in public final fields, without null
 * checks, and getRoot returns the ConstraintLayout root typed as View.
 */
package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView;

public final class LayoutBottomSheetMenuBinding implements ViewBinding {
  public final ConstraintLayout rootView;
  public final AppCompatImageButton btnSetting;
  public final QMUIAlphaImageButton btnShare;
  public final RecyclerView recyclerView;
  public final TabLayout tabLayout;
  public final QMUIRadiusImageView userAvatar;
  public final AppCompatTextView userName;

  /**
   * The parameters follow the fields' alphabetical order, from btnSetting through userName; keep
   * that order when adding a view.
   */
  public LayoutBottomSheetMenuBinding(ConstraintLayout rootView,
      AppCompatImageButton btnSetting, QMUIAlphaImageButton btnShare,
      RecyclerView recyclerView, TabLayout tabLayout,
      QMUIRadiusImageView userAvatar, AppCompatTextView userName) {
    this.rootView = rootView;
    this.btnSetting = btnSetting;
    this.btnShare = btnShare;
    this.recyclerView = recyclerView;
    this.tabLayout = tabLayout;
    this.userAvatar = userAvatar;
    this.userName = userName;
  }

  @Override
  public View getRoot() {
    return rootView;
  }
}
