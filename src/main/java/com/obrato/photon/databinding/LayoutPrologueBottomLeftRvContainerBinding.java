/*
 * Binds the layout_prologue_bottom_left_rv_container layout, a ConstraintLayout root with one
 * required RecyclerView. Both inflate overloads pass the root to bind, which resolves the
 * RecyclerView by id and only then constructs the binding.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;

public final class LayoutPrologueBottomLeftRvContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView bottomLeftRecyclerView;

  private LayoutPrologueBottomLeftRvContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView bottomLeftRecyclerView) {
    this.rootView = rootView;
    this.bottomLeftRecyclerView = bottomLeftRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrologueBottomLeftRvContainerBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must add getRoot to a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrologueBottomLeftRvContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater here. With it, inflate would return parent instead
    // of this layout's root.
    View root = inflater.inflate(R.layout.layout_prologue_bottom_left_rv_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrologueBottomLeftRvContainerBinding bind(@NonNull View rootView) {
    // With a single child there is no labeled block. The id is checked inline, and a missing
    // RecyclerView at once throws a NullPointerException that carries the id's resource name.
    int id = R.id.bottomLeftRecyclerView;
    RecyclerView bottomLeftRecyclerView = ViewBindings.findChildViewById(rootView, id);
    if (bottomLeftRecyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the bound root is a ConstraintLayout; a different root type throws
    // ClassCastException.
    return new LayoutPrologueBottomLeftRvContainerBinding((ConstraintLayout) rootView,
        bottomLeftRecyclerView);
  }
}
