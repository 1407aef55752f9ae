/*
 * Wraps a view tree rooted at a KeyBoardPhraseBottomRightView and exposes its four child views as
 * final fields: three RoundTextViews and one ImageView. Either inflate overload reads the layout
 * resource and hands its root to bind, which looks up each child by id and builds the instance
 * through the private constructor. Callers holding an already inflated view can call bind
 * directly. Once built, the fields never change, so a binding stays tied to the one view tree it
 * was made from.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;
import com.obrato.photon.service.view.keboard.bottomright.phrase.KeyBoardPhraseBottomRightView;
import com.evtevia.ui.roudview.RoundTextView;

public final class LayoutKeyboradBottomPhraseRightBinding implements ViewBinding {
  @NonNull
  private final KeyBoardPhraseBottomRightView rootView;

  @NonNull
  public final RoundTextView clearTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RoundTextView pasteTv;

  @NonNull
  public final RoundTextView sendRv;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so no field of a
   * finished binding is null.
   */
  private LayoutKeyboradBottomPhraseRightBinding(@NonNull KeyBoardPhraseBottomRightView rootView,
      @NonNull RoundTextView clearTv, @NonNull ImageView deleteIv, @NonNull RoundTextView pasteTv,
      @NonNull RoundTextView sendRv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.deleteIv = deleteIv;
    this.pasteTv = pasteTv;
    this.sendRv = sendRv;
  }

  @Override
  @NonNull
  public KeyBoardPhraseBottomRightView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboradBottomPhraseRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboradBottomPhraseRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params from the
    // parent while still returning the layout's own root rather than the parent; the explicit
    // addView then does the attaching. With attachToParent true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_keyborad_bottom_phrase_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboradBottomPhraseRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.clear_tv;
      RoundTextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.paste_tv;
      RoundTextView pasteTv = ViewBindings.findChildViewById(rootView, id);
      if (pasteTv == null) {
        break missingId;
      }

      id = R.id.send_rv;
      RoundTextView sendRv = ViewBindings.findChildViewById(rootView, id);
      if (sendRv == null) {
        break missingId;
      }

      return new LayoutKeyboradBottomPhraseRightBinding((KeyBoardPhraseBottomRightView) rootView,
          clearTv, deleteIv, pasteTv, sendRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
