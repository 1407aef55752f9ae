/*
 * Binds the layout_phrase_rv_item layout, holding its four required child views as final fields
 * alongside the ConstraintLayout root. inflate builds the row from the layout resource and
 * delegates to bind. bind resolves the children by id and either returns a complete binding or
 * throws naming the first one missing.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;

public final class LayoutPhraseRvItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  @NonNull
  public final ImageView dragIcon;

  @NonNull
  public final LinearLayout textContainer;

  @NonNull
  public final TextView tvPhrase;

  private LayoutPhraseRvItemBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull ImageView dragIcon, @NonNull LinearLayout textContainer, @NonNull TextView tvPhrase) {
    this.rootView = rootView;
    this.divider = divider;
    this.dragIcon = dragIcon;
    this.textContainer = textContainer;
    this.tvPhrase = tvPhrase;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPhraseRvItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPhraseRvItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The one-argument overload passes a null parent and false, so the root gets no parent layout
    // params and stays detached until the caller adds it somewhere.
    View root = inflater.inflate(R.layout.layout_phrase_rv_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPhraseRvItemBinding bind(@NonNull View rootView) {
    int id;
    // Worked case: if the layout lacks dragIcon, divider is found first, then id is set to
    // R.id.dragIcon and the lookup returns null. The break lands below with that id still set, so
    // the message reads like Missing required view with ID: package:id/dragIcon.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.dragIcon;
      ImageView dragIcon = ViewBindings.findChildViewById(rootView, id);
      if (dragIcon == null) {
        break missingId;
      }

      id = R.id.textContainer;
      LinearLayout textContainer = ViewBindings.findChildViewById(rootView, id);
      if (textContainer == null) {
        break missingId;
      }

      id = R.id.tvPhrase;
      TextView tvPhrase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhrase == null) {
        break missingId;
      }

      return new LayoutPhraseRvItemBinding((ConstraintLayout) rootView, divider, dragIcon,
          textContainer, tvPhrase);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
