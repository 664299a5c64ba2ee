/*
 * The view binding for the phone registration page, covering the phone and code fields, the
 * send-code button with its countdown text, the agreement checkbox and the register button. It
 * offers neither inflate nor bind. Callers build it through the public constructor from views they
 * have already looked up, and getRoot returns the LinearLayoutCompat root.
 */
package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;

import com.mivovex.android.rocketbrowser.views.SkinCheckBox;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class FragmentPhoneRegisterBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIRoundButton btnPhoneRegister;

  @NonNull
  public final AppCompatButton btnSendCode;

  @NonNull
  public final SkinCheckBox checkbox;

  @NonNull
  public final View clickArea;

  @NonNull
  public final AppCompatEditText editCode;

  @NonNull
  public final AppCompatEditText editPhone;

  @NonNull
  public final AppCompatTextView privacyLink;

  @NonNull
  public final AppCompatTextView textCountDown;

  @NonNull
  public final QMUITopBar topBar;

  /**
   * The parameters follow the fields' alphabetical order. editCode and editPhone share a type, as
   * do privacyLink and textCountDown, and clickArea accepts any view, so swapped arguments
   * compile; check positions when editing a call.
   */
  public FragmentPhoneRegisterBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIRoundButton btnPhoneRegister, @NonNull AppCompatButton btnSendCode,
      @NonNull SkinCheckBox checkbox, @NonNull View clickArea, @NonNull AppCompatEditText editCode,
      @NonNull AppCompatEditText editPhone, @NonNull AppCompatTextView privacyLink,
      @NonNull AppCompatTextView textCountDown, @NonNull QMUITopBar topBar) {
    this.rootView = rootView;
    this.btnPhoneRegister = btnPhoneRegister;
    this.btnSendCode = btnSendCode;
    this.checkbox = checkbox;
    this.clickArea = clickArea;
    this.editCode = editCode;
    this.editPhone = editPhone;
    this.privacyLink = privacyLink;
    this.textCountDown = textCountDown;
    this.topBar = topBar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }
}
