/*
 * Wraps a single-view layout whose root is itself the RoundTextView, so getRoot and phraseTv
 * return the same object. bind performs no child lookups; it only checks and casts the root.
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

public final class LayoutKeyboradPhraseRvItemBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView phraseTv;

  private LayoutKeyboradPhraseRvItemBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView phraseTv) {
    this.rootView = rootView;
    this.phraseTv = phraseTv;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboradPhraseRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboradPhraseRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_keyborad_phrase_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboradPhraseRvItemBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, and casting null succeeds, so without
    // this check a null root would be stored in both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is any other view type.
    RoundTextView phraseTv = (RoundTextView) rootView;

    return new LayoutKeyboradPhraseRvItemBinding((RoundTextView) rootView, phraseTv);
  }
}
