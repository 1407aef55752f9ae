/*
 * Wraps a one-view layout whose root RoundTextView doubles as the tvTitle field, so both getters
 * refer to one object. inflate creates the view from its layout, and bind only checks it for null
 * and casts it.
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

public final class LayoutKeyboradTopItemBinding implements ViewBinding {
  @NonNull
  private final RoundTextView rootView;

  @NonNull
  public final RoundTextView tvTitle;

  private LayoutKeyboradTopItemBinding(@NonNull RoundTextView rootView,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboradTopItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboradTopItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent only supplies layout params here; the view joins it only through the
    // addView below.
    View root = inflater.inflate(R.layout.layout_keyborad_top_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboradTopItemBinding bind(@NonNull View rootView) {
    // Guards against a null root at run time, since @NonNull is only an annotation and a null cast
    // would otherwise pass unnoticed into both fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RoundTextView tvTitle = (RoundTextView) rootView;

    return new LayoutKeyboradTopItemBinding((RoundTextView) rootView, tvTitle);
  }
}
