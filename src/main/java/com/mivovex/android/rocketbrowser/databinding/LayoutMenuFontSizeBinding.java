/*
 * Inflates the font-size menu layout itself and then checks that five children exist. It keeps the
 * decrease and increase image buttons and the seek bar, and stores the seek bar and root again
 * under the shorter names seekBar and root. The cancel button and text1 are checked but not kept,
 * and no bind(View) is provided.
 */
package com.mivovex.android.rocketbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.mivovex.android.rocketbrowser.views.SkinRangeSeekBar;
import com.hnscy.browser.R;
import com.qmuiteam.qmui.alpha.QMUIAlphaImageButton;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

public final class LayoutMenuFontSizeBinding implements ViewBinding {
  @NonNull
  public final LinearLayoutCompat rootView;

  @NonNull
  public final QMUIAlphaImageButton fontDecreaseButton;

  @NonNull
  public final QMUIAlphaImageButton fontIncreaseButton;

  @NonNull
  public final SkinRangeSeekBar fontSizeSeekBar;

  /**
   * Same object as fontSizeSeekBar.
   */
  public final SkinRangeSeekBar seekBar;

  /**
   * Same object as rootView.
   */
  public final LinearLayoutCompat root;

  public LayoutMenuFontSizeBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull QMUIAlphaImageButton fontDecreaseButton,
      @NonNull QMUIAlphaImageButton fontIncreaseButton,
      @NonNull SkinRangeSeekBar fontSizeSeekBar) {
    this.rootView = rootView;
    this.fontDecreaseButton = fontDecreaseButton;
    this.fontIncreaseButton = fontIncreaseButton;
    this.fontSizeSeekBar = fontSizeSeekBar;
    this.seekBar = fontSizeSeekBar;
    this.root = rootView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMenuFontSizeBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and attachToRoot false, the root is attached nowhere and the layout_*
    // attributes on its XML root are ignored. The caller must add getRoot() to a container.
    View root = inflater.inflate(R.layout.layout_menu_font_size, null, false);
    int id;
    // Lookup order is btn_cancel, btn_font_decrease, btn_font_increase, font_size_seek_bar, text1,
    // and the first one missing is reported.
    missingId: {
      id = R.id.btn_cancel;
      // Only a presence check; the found button is discarded, and the same holds for text1 below.
      QMUIRoundButton btnCancel = ViewBindings.findChildViewById(root, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_font_decrease;
      QMUIAlphaImageButton fontDecreaseButton = ViewBindings.findChildViewById(root, id);
      if (fontDecreaseButton == null) {
        break missingId;
      }

      id = R.id.btn_font_increase;
      QMUIAlphaImageButton fontIncreaseButton = ViewBindings.findChildViewById(root, id);
      if (fontIncreaseButton == null) {
        break missingId;
      }

      id = R.id.font_size_seek_bar;
      SkinRangeSeekBar fontSizeSeekBar = ViewBindings.findChildViewById(root, id);
      if (fontSizeSeekBar == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(root, id);
      if (text1 == null) {
        break missingId;
      }

      // The inflated layout's root must be a LinearLayoutCompat, or this cast throws
      // ClassCastException.
      return new LayoutMenuFontSizeBinding((LinearLayoutCompat) root, fontDecreaseButton,
          fontIncreaseButton, fontSizeSeekBar);
    }
    // Names the missing ID through the inflated root's resources, since no other view is available
    // here.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
