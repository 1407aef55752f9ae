/*
 * Binds the profile bottom sheet dialog layout, whose root is a LinearLayout, to three required
 * child views, one of them a RoundTextView. Callers either inflate it or bind an existing view.
 * bind checks each id in turn and constructs the binding only when all are found; otherwise it
 * throws with the missing id's name.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;
import com.evtevia.ui.roudview.RoundTextView;

public final class LayoutProfileBottomSheetDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RoundTextView bottomCancelTv;

  @NonNull
  public final TextView exitOrCancelDialogTv;

  @NonNull
  public final TextView logoffTv;

  /**
   * Private so that bind, which has already checked each view for null, is the only way to create
   * an instance.
   */
  private LayoutProfileBottomSheetDialogBinding(@NonNull LinearLayout rootView,
      @NonNull RoundTextView bottomCancelTv, @NonNull TextView exitOrCancelDialogTv,
      @NonNull TextView logoffTv) {
    this.rootView = rootView;
    this.bottomCancelTv = bottomCancelTv;
    this.exitOrCancelDialogTv = exitOrCancelDialogTv;
    this.logoffTv = logoffTv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileBottomSheetDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_profile_bottom_sheet_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileBottomSheetDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bottomCancelTv;
      // findChildViewById returns a generic type, so if the view with this id is not a
      // RoundTextView, the assignment fails with ClassCastException rather than yielding null.
      RoundTextView bottomCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (bottomCancelTv == null) {
        break missingId;
      }

      id = R.id.exitOrCancelDialogTv;
      TextView exitOrCancelDialogTv = ViewBindings.findChildViewById(rootView, id);
      if (exitOrCancelDialogTv == null) {
        break missingId;
      }

      id = R.id.logoffTv;
      TextView logoffTv = ViewBindings.findChildViewById(rootView, id);
      if (logoffTv == null) {
        break missingId;
      }

      return new LayoutProfileBottomSheetDialogBinding((LinearLayout) rootView, bottomCancelTv,
          exitOrCancelDialogTv, logoffTv);
    }
    // Reached only through a break; getResourceName turns the numeric id into a readable
    // package:type/name string for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
