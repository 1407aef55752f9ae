/*
 * Wraps a view tree rooted at a PolishBottomLeftView that holds one RecyclerView, reached through
 * the replyBottomLeft field. inflate reads the layout and passes its root to bind, which finds the
 * list by id under the root and then casts the root to the panel type.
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
import com.obrato.photon.service.view.keboard.bottomleft.polish.PolishBottomLeftView;

public final class LayoutKeyboradBottomPolishLeftBinding implements ViewBinding {
  @NonNull
  private final PolishBottomLeftView rootView;

  @NonNull
  public final RecyclerView replyBottomLeft;

  private LayoutKeyboradBottomPolishLeftBinding(@NonNull PolishBottomLeftView rootView,
      @NonNull RecyclerView replyBottomLeft) {
    this.rootView = rootView;
    this.replyBottomLeft = replyBottomLeft;
  }

  @Override
  @NonNull
  public PolishBottomLeftView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboradBottomPolishLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboradBottomPolishLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The single-argument overload arrives here with a null parent and false, so the view is built
    // without parent layout params and is left unattached.
    View root = inflater.inflate(R.layout.layout_keyborad_bottom_polish_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboradBottomPolishLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.reply_bottom_left;
      RecyclerView replyBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (replyBottomLeft == null) {
        break missingId;
      }

      // The cast throws ClassCastException if bind is given a view whose class is not
      // PolishBottomLeftView, even when the child lookup succeeded.
      return new LayoutKeyboradBottomPolishLeftBinding((PolishBottomLeftView) rootView,
          replyBottomLeft);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
