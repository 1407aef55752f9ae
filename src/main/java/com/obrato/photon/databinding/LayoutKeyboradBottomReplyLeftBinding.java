/*
 * Wraps a view tree rooted at a ReplyBottomLeftView containing a single RecyclerView, exposed as
 * replyBottomLeft. Both inflate overloads funnel into bind. bind builds the binding only when the
 * list exists below the root and the root is of the panel type.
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
import com.obrato.photon.service.view.keboard.bottomleft.reply.ReplyBottomLeftView;

public final class LayoutKeyboradBottomReplyLeftBinding implements ViewBinding {
  @NonNull
  private final ReplyBottomLeftView rootView;

  @NonNull
  public final RecyclerView replyBottomLeft;

  private LayoutKeyboradBottomReplyLeftBinding(@NonNull ReplyBottomLeftView rootView,
      @NonNull RecyclerView replyBottomLeft) {
    this.rootView = rootView;
    this.replyBottomLeft = replyBottomLeft;
  }

  @Override
  @NonNull
  public ReplyBottomLeftView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboradBottomReplyLeftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboradBottomReplyLeftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_keyborad_bottom_reply_left, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboradBottomReplyLeftBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    missingId: {
      id = R.id.reply_bottom_left;
      // findChildViewById searches only the descendants of rootView, never rootView itself, and
      // returns null when rootView is not a ViewGroup, which also leads to the missing-view
      // exception.
      RecyclerView replyBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (replyBottomLeft == null) {
        break missingId;
      }

      return new LayoutKeyboradBottomReplyLeftBinding((ReplyBottomLeftView) rootView,
          replyBottomLeft);
    }
    // Reached only when the lookup above failed; id still holds reply_bottom_left, so the message
    // names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
