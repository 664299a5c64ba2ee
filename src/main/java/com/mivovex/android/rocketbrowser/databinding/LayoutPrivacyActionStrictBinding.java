package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * Only the root view is retained. The three child views passed to the constructor are not stored,
 * and this class has no bind or inflate.
 */
public final class LayoutPrivacyActionStrictBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  public LayoutPrivacyActionStrictBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRoundButton quickMenuPrivacyActionRuleOff,
      @NonNull AppCompatCheckBox quickMenuPrivacyActionRuleStrictCheckBox,
      @NonNull AppCompatTextView quickMenuPrivacyRuleStatusIndicator) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
