/*
 * The view binding for the search page. bind looks up each child of an already inflated root by
 * id, checking the five views in a fixed order inside a labelled block. The first null breaks out
 * of the block, and bind then throws an exception that names that view's resource. The public
 * constructor lets callers skip these checks entirely.
 */
package com.mivovex.android.rocketbrowser.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hnscy.browser.R;

public final class FragmentSearchBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ImageView btnRefresh;

  @NonNull
  public final TextView btnSearch;

  @NonNull
  public final EditText editSearch;

  @NonNull
  public final ImageView imageSearchEngine;

  @NonNull
  public final RecyclerView recyclerView;

  public FragmentSearchBinding(@NonNull FrameLayout rootView, @NonNull ImageView btnRefresh,
      @NonNull TextView btnSearch, @NonNull EditText editSearch,
      @NonNull ImageView imageSearchEngine, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnRefresh = btnRefresh;
    this.btnSearch = btnSearch;
    this.editSearch = editSearch;
    this.imageSearchEngine = imageSearchEngine;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchBinding bind(@NonNull View rootView) {
    // Declared outside the block so that its last value survives the break and identifies the
    // missing view.
    int id;
    // Every failed lookup breaks out here, which skips the return; the block can only be left by a
    // break or by returning a complete binding.
    missingId: {
      id = R.id.btn_refresh;
      ImageView btnRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btn_search;
      TextView btnSearch = ViewBindings.findChildViewById(rootView, id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.edit_search;
      EditText editSearch = ViewBindings.findChildViewById(rootView, id);
      if (editSearch == null) {
        break missingId;
      }

      id = R.id.image_search_engine;
      ImageView imageSearchEngine = ViewBindings.findChildViewById(rootView, id);
      if (imageSearchEngine == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast assumes the layout root is a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentSearchBinding((FrameLayout) rootView, btnRefresh, btnSearch, editSearch,
          imageSearchEngine, recyclerView);
    }
    // Example: if btn_refresh is found but btn_search is not, id still holds R.id.btn_search, and
    // getResourceName returns its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
