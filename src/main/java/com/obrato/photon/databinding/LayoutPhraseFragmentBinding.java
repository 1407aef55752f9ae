/*
 * Wraps the phrase fragment layout in an object whose final fields point at its required child
 * views. Both inflate overloads build the view tree from the layout resource and pass its root to
 * bind. bind looks each child up by id and calls the private constructor only if all five are
 * present, so every instance holds non-null views.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;

public final class LayoutPhraseFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyDesc;

  @NonNull
  public final RecyclerView phraseRecyclerView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView tvNewAdd;

  private LayoutPhraseFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyDesc, @NonNull RecyclerView phraseRecyclerView,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView tvNewAdd) {
    this.rootView = rootView;
    this.emptyDesc = emptyDesc;
    this.phraseRecyclerView = phraseRecyclerView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.tvNewAdd = tvNewAdd;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhraseFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhraseFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false lets the root take layout params from
    // parent, yet still returns the root itself, which bind needs; passing true would return
    // parent instead. If attachToParent is true, parent must not be null, because addView is
    // called on it.
    View root = inflater.inflate(R.layout.layout_phrase_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhraseFragmentBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the id that was
    // not found; lookups run in field-name order, so the first absence in that order is the one
    // reported.
    missingId: {
      id = R.id.emptyDesc;
      TextView emptyDesc = ViewBindings.findChildViewById(rootView, id);
      if (emptyDesc == null) {
        break missingId;
      }

      id = R.id.phraseRecyclerView;
      RecyclerView phraseRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (phraseRecyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.tvNewAdd;
      TextView tvNewAdd = ViewBindings.findChildViewById(rootView, id);
      if (tvNewAdd == null) {
        break missingId;
      }

      // Throws ClassCastException if the root view is not a ConstraintLayout, even after every
      // child lookup has succeeded.
      return new LayoutPhraseFragmentBinding((ConstraintLayout) rootView, emptyDesc,
          phraseRecyclerView, toolbar, toolbarTitle, tvNewAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
