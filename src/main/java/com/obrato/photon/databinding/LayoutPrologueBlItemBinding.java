/*
 * Binds the layout_prologue_bl_item layout, whose root is a RoundConstraintLayout holding a
 * RoundTextView and a ProgressBar. The inflate overloads inflate without attaching, add the root
 * to the given parent only when asked, and then pass it to bind. bind looks up both children by id
 * and throws a NullPointerException naming the first one that is absent.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.round.RoundConstraintLayout;
import com.obrato.photon.R;
import com.evtevia.ui.roudview.RoundTextView;

public final class LayoutPrologueBlItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView itemTextView;

  @NonNull
  public final ProgressBar progress;

  /**
   * Called only from bind, once itemTextView and progress have both been found under rootView.
   */
  private LayoutPrologueBlItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView itemTextView, @NonNull ProgressBar progress) {
    this.rootView = rootView;
    this.itemTextView = itemTextView;
    this.progress = progress;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrologueBlItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrologueBlItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent only supplies layout params. Attaching, when asked
    // for, is a separate addView call, so bind receives the item root and not the parent.
    View root = inflater.inflate(R.layout.layout_prologue_bl_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrologueBlItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is itemTextView, then progress. id keeps the id last tried, so a break reports
    // the first one missing.
    missingId: {
      id = R.id.itemTextView;
      RoundTextView itemTextView = ViewBindings.findChildViewById(rootView, id);
      if (itemTextView == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the bound root is not a RoundConstraintLayout.
      return new LayoutPrologueBlItemBinding((RoundConstraintLayout) rootView, itemTextView,
          progress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
