/*
 * Binds the layout_prologue_item_title layout, which is a single RoundTextView with no children,
 * so binding needs no id lookup and only casts the root.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.obrato.photon.R;
import com.evtevia.ui.roudview.RoundTextView;

public final class LayoutPrologueItemTitleBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  /**
   * Refers to the same RoundTextView as rootView, because bind passes one object for both, so
   * getRoot and root are interchangeable.
   */
  @NonNull
  public final RoundTextView root;

  private LayoutPrologueItemTitleBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView root) {
    this.rootView = rootView;
    this.root = root;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrologueItemTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrologueItemTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_prologue_item_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrologueItemTitleBinding bind(@NonNull View rootView) {
    // This check is needed because a cast of null succeeds in Java. Without it, a null view would
    // be passed on silently; with it, the call fails at once with a NullPointerException naming
    // rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundTextView root = (RoundTextView) rootView;
    return new LayoutPrologueItemTitleBinding(root, root);
  }
}
