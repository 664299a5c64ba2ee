package com.mivovex.android.rocketbrowser.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;

import com.hnscy.browser.R;
import com.mivovex.android.rocketbrowser.views.SkinCheckBox;

/**
 * The view binding for item_checkbox rows: inflate builds the layout against the given parent
 * without attaching it, then finds the checkbox by id.
 */
public final class ItemCheckboxBinding implements ViewBinding {
  public final FrameLayout rootView;
  public final SkinCheckBox checkBox;

  private ItemCheckboxBinding(FrameLayout rootView, SkinCheckBox checkBox) {
    this.rootView = rootView;
    this.checkBox = checkBox;
  }

  @Override
  public View getRoot() {
    return rootView;
  }

  public static ItemCheckboxBinding inflate(LayoutInflater inflater, ViewGroup parent) {
    // Passing the parent with attachToRoot false applies the parent's layout params to the root
    // and leaves adding it to the caller; the root must be a FrameLayout or the cast throws.
    FrameLayout root = (FrameLayout) inflater.inflate(R.layout.item_checkbox, parent, false);
    return new ItemCheckboxBinding(root, root.findViewById(R.id.checkbox));
  }
}
