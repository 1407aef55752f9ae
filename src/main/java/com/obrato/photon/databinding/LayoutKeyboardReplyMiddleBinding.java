/*
 * Gives typed access to the reply-middle keyboard layout. The inflate overloads build the view
 * tree from the layout resource and pass its root to bind. bind finds the two round text views
 * under that root and stores them, with the root, in one holder whose fields never change after
 * construction. If either child id is absent, bind fails at once with a NullPointerException that
 * names the absent id, so a layout edit that drops paste_tv or pasted_tv shows up as soon as the
 * layout is bound.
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
import com.obrato.photon.service.view.keboard.middle.reply.ReplyMiddleView;
import com.evtevia.ui.roudview.RoundTextView;

public final class LayoutKeyboardReplyMiddleBinding implements ViewBinding {
  @NonNull
  private final ReplyMiddleView rootView;

  @NonNull
  public final RoundTextView pasteTv;

  @NonNull
  public final RoundTextView pastedTv;

  @NonNull
  public final ReplyMiddleView root;

  /**
   * Private so that bind is the only way to create a binding, and it calls this only after every
   * child lookup has succeeded.
   */
  private LayoutKeyboardReplyMiddleBinding(@NonNull ReplyMiddleView rootView,
      @NonNull RoundTextView pasteTv, @NonNull RoundTextView pastedTv,
      @NonNull ReplyMiddleView root) {
    this.rootView = rootView;
    this.pasteTv = pasteTv;
    this.pastedTv = pastedTv;
    this.root = root;
  }

  @Override
  @NonNull
  public ReplyMiddleView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardReplyMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the inflated root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardReplyMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false and then calling addView keeps the returned view the
    // layout's own root; inflating with true would return the parent instead. A true
    // attachToParent needs a non-null parent, since addView is called on it.
    View root = inflater.inflate(R.layout.layout_keyboard_reply_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardReplyMiddleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.paste_tv;
      // The lookup searches below rootView; a null result breaks out while id still holds
      // R.id.paste_tv.
      RoundTextView pasteTv = ViewBindings.findChildViewById(rootView, id);
      if (pasteTv == null) {
        break missingId;
      }

      id = R.id.pasted_tv;
      RoundTextView pastedTv = ViewBindings.findChildViewById(rootView, id);
      if (pastedTv == null) {
        break missingId;
      }

      // Runs only after both children are found. If the layout's root is not a ReplyMiddleView,
      // this throws ClassCastException instead of the missing-view exception.
      ReplyMiddleView root = (ReplyMiddleView) rootView;

      return new LayoutKeyboardReplyMiddleBinding((ReplyMiddleView) rootView, pasteTv, pastedTv,
          root);
    }
    // Turns the numeric id into its full resource name for the message, so a missing pasted_tv is
    // reported by its package-qualified name ending in id/pasted_tv.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
