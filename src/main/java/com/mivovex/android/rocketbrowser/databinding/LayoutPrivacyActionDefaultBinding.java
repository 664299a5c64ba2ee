package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundLinearLayout;
import com.qmuiteam.qmui.widget.textview.QMUISpanTouchFixTextView;

public final class LayoutPrivacyActionDefaultBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView agreeText;

  @NonNull
  public final QMUIRoundLinearLayout btnAgree;

  @NonNull
  public final QMUISpanTouchFixTextView privacyLink;

  public LayoutPrivacyActionDefaultBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView agreeText, @NonNull QMUIRoundLinearLayout btnAgree,
      @NonNull QMUISpanTouchFixTextView privacyLink) {
    this.rootView = rootView;
    this.agreeText = agreeText;
    this.btnAgree = btnAgree;
    this.privacyLink = privacyLink;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
