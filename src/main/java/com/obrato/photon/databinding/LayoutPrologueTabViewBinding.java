/*
 * Binds the layout_prologue_tab_view layout, whose RoundLinearLayout root contains one required
 * TextView. bind looks up nameTv by id and then reuses the root itself as prologueTextView, so
 * only the TextView can be reported missing.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.round.RoundLinearLayout;
import com.obrato.photon.R;

public final class LayoutPrologueTabViewBinding implements ViewBinding {
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final TextView nameTv;

  /**
   * The same object as rootView, cast in bind, so changes made through either reference affect one
   * view.
   */
  @NonNull
  public final RoundLinearLayout prologueTextView;

  private LayoutPrologueTabViewBinding(@NonNull RoundLinearLayout rootView,
      @NonNull TextView nameTv, @NonNull RoundLinearLayout prologueTextView) {
    this.rootView = rootView;
    this.nameTv = nameTv;
    this.prologueTextView = prologueTextView;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrologueTabViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrologueTabViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_prologue_tab_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrologueTabViewBinding bind(@NonNull View rootView) {
    // nameTv is the only lookup; if it is absent, the NullPointerException names its resource id.
    int id = R.id.nameTv;
    TextView nameTv = ViewBindings.findChildViewById(rootView, id);
    if (nameTv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // No lookup happens here: the root serves as prologueTextView. The root must therefore be a
    // RoundLinearLayout, or this cast throws ClassCastException.
    RoundLinearLayout prologueTextView = (RoundLinearLayout) rootView;

    return new LayoutPrologueTabViewBinding((RoundLinearLayout) rootView, nameTv,
        prologueTextView);
  }
}
