/*
 * Holds the register entry page's views under a ConstraintLayout root: the two sign-up buttons,
 * the agreement checkbox with its click area, and the privacy link. There is no inflate or bind;
 * callers build it through the public constructor from views they have looked up, and nothing is
 * checked here.
 */
package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.allen.library.shape.ShapeTextView;
import com.mivovex.android.rocketbrowser.views.SkinCheckBox;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundFrameLayout;

public final class FragmentRegisterMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ShapeTextView btnPhoneRegister;

  @NonNull
  public final QMUIRoundFrameLayout btnWechatLogin;

  @NonNull
  public final SkinCheckBox checkbox;

  @NonNull
  public final View clickArea;

  @NonNull
  public final AppCompatTextView privacyLink;

  /**
   * The arguments follow the fields' alphabetical order. Each has its own type, except clickArea,
   * which is typed View and so accepts any of the others without a compile error.
   */
  public FragmentRegisterMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull ShapeTextView btnPhoneRegister, @NonNull QMUIRoundFrameLayout btnWechatLogin,
      @NonNull SkinCheckBox checkbox, @NonNull View clickArea,
      @NonNull AppCompatTextView privacyLink) {
    this.rootView = rootView;
    this.btnPhoneRegister = btnPhoneRegister;
    this.btnWechatLogin = btnWechatLogin;
    this.checkbox = checkbox;
    this.clickArea = clickArea;
    this.privacyLink = privacyLink;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
