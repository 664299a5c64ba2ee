/*
 * Holds a privacy prompt's LinearLayoutCompat root plus an agree button, a checkbox and a text
 * view, all supplied directly by the caller. The root is returned by getRoot(). Nothing checks
 * that the three views belong to that root.
 */
package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

/**
 * This class has no bind or inflate.
 */
public final class LayoutPrivacyActionStrictBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRoundButton btnAgree;

  @NonNull
  public final AppCompatCheckBox checkbox;

  @NonNull
  public final AppCompatTextView privacyLink;

  /**
   * The parameter names differ from the fields they fill: the ...RuleOff button becomes btnAgree,
   * the ...StrictCheckBox becomes checkbox, and the ...StatusIndicator text becomes privacyLink.
   */
  public LayoutPrivacyActionStrictBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRoundButton quickMenuPrivacyActionRuleOff,
      @NonNull AppCompatCheckBox quickMenuPrivacyActionRuleStrictCheckBox,
      @NonNull AppCompatTextView quickMenuPrivacyRuleStatusIndicator) {
    this.rootView = rootView;
    this.btnAgree = quickMenuPrivacyActionRuleOff;
    this.checkbox = quickMenuPrivacyActionRuleStrictCheckBox;
    this.privacyLink = quickMenuPrivacyRuleStatusIndicator;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }
}
