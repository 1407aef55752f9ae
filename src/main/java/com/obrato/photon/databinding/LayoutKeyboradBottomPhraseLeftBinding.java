/*
 * Gives typed access to the phrase list layout: a PhraseBottomLeftView containing one
 * RecyclerView. inflate builds the view tree and passes the root to bind. bind finds the list
 * under the root and returns an immutable holder. Unlike the other bindings, it has no public root
 * field, so the root is reached only through getRoot. A missing list id makes bind throw a
 * NullPointerException naming phrase_rv.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;
import com.obrato.photon.service.view.keboard.bottomleft.phrase.PhraseBottomLeftView;

public final class LayoutKeyboradBottomPhraseLeftBinding implements ViewBinding {
  @NonNull
  private final PhraseBottomLeftView rootView;

  @NonNull
  public final RecyclerView phraseRv;

  /**
   * Private, so only bind creates a binding, and it does so only after phraseRv is found.
   */
  private LayoutKeyboradBottomPhraseLeftBinding(@NonNull PhraseBottomLeftView rootView,
      @NonNull RecyclerView phraseRv) {
    this.rootView = rootView;
    this.phraseRv = phraseRv;
  }

  @Override
  @NonNull
  public PhraseBottomLeftView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboradBottomPhraseLeftBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboradBottomPhraseLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Adding by hand rather than through the inflater keeps the return value the layout root. A
    // true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_keyborad_bottom_phrase_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboradBottomPhraseLeftBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.phrase_rv;
      // The only lookup, so a null here always leads to the message for phrase_rv.
      RecyclerView phraseRv = ViewBindings.findChildViewById(rootView, id);
      if (phraseRv == null) {
        break missingId;
      }

      // The root cast happens inline and only after the list is found. A root of the wrong type
      // throws ClassCastException at this point.
      return new LayoutKeyboradBottomPhraseLeftBinding((PhraseBottomLeftView) rootView, phraseRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
