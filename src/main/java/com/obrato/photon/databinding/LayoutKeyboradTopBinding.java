/*
 * Wraps a view tree rooted at a KeyBoardInputTopView, exposing an ImageView named setting and a
 * RecyclerView named topRv. inflate builds the view tree from its layout and passes the root to
 * bind. bind finds setting first and then top_rv by id beneath the root, then casts the root and
 * constructs the binding.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;
import com.obrato.photon.service.view.keboard.top.KeyBoardInputTopView;

public final class LayoutKeyboradTopBinding implements ViewBinding {
  @NonNull
  private final KeyBoardInputTopView rootView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final RecyclerView topRv;

  private LayoutKeyboradTopBinding(@NonNull KeyBoardInputTopView rootView,
      @NonNull ImageView setting, @NonNull RecyclerView topRv) {
    this.rootView = rootView;
    this.setting = setting;
    this.topRv = topRv;
  }

  @Override
  @NonNull
  public KeyBoardInputTopView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboradTopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboradTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_keyborad_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboradTopBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // The labelled block lets any failed lookup jump past the return to a single error path; if
    // neither child exists, the exception names setting because it is checked first.
    missingId: {
      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.top_rv;
      RecyclerView topRv = ViewBindings.findChildViewById(rootView, id);
      if (topRv == null) {
        break missingId;
      }

      // Reached only when both children were found; the root cast happens last, so a root of the
      // wrong type surfaces as ClassCastException rather than a missing-view error.
      return new LayoutKeyboradTopBinding((KeyBoardInputTopView) rootView, setting, topRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
