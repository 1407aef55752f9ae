/*
 * Binds the polish middle layout, whose root is a PolishMiddleView, to its two RoundTextView
 * children. inflate builds the hierarchy from R.layout.layout_keyboard_polish_middle and calls
 * bind. bind finds paste_tv, then pasted_tv, and throws naming the first one missing.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;
import com.obrato.photon.service.view.keboard.middle.polish.PolishMiddleView;
import com.evtevia.ui.roudview.RoundTextView;

public final class LayoutKeyboardPolishMiddleBinding implements ViewBinding {
  @NonNull
  private final PolishMiddleView rootView;

  @NonNull
  public final RoundTextView pasteTv;

  @NonNull
  public final RoundTextView pastedTv;

  /**
   * The same object as rootView, set from a cast in bind.
   */
  @NonNull
  public final PolishMiddleView root;

  private LayoutKeyboardPolishMiddleBinding(@NonNull PolishMiddleView rootView,
      @NonNull RoundTextView pasteTv, @NonNull RoundTextView pastedTv,
      @NonNull PolishMiddleView root) {
    this.rootView = rootView;
    this.pasteTv = pasteTv;
    this.pastedTv = pastedTv;
    this.root = root;
  }

  @Override
  @NonNull
  public PolishMiddleView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardPolishMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardPolishMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view the PolishMiddleView rather than the parent.
    View root = inflater.inflate(R.layout.layout_keyboard_polish_middle, parent, false);
    // A true flag needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardPolishMiddleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // If paste_tv is absent, id is R.id.paste_tv at the break and pasted_tv is never searched.
      id = R.id.paste_tv;
      RoundTextView pasteTv = ViewBindings.findChildViewById(rootView, id);
      if (pasteTv == null) {
        break missingId;
      }

      id = R.id.pasted_tv;
      RoundTextView pastedTv = ViewBindings.findChildViewById(rootView, id);
      if (pastedTv == null) {
        break missingId;
      }

      // Both lookups come first, so a root of the wrong type fails with ClassCastException only
      // after both children are found.
      PolishMiddleView root = (PolishMiddleView) rootView;

      return new LayoutKeyboardPolishMiddleBinding((PolishMiddleView) rootView, pasteTv, pastedTv,
          root);
    }
    // Reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
