/*
 * Wraps a view tree rooted at a KeyBoardInputBottomRightView and exposes three child views: two
 * RoundTextViews and an ImageView. inflate reads the layout resource and hands the root to bind.
 * bind looks the children up by id in the fixed order clear_tv, delete_iv, send_rv, and builds the
 * binding through the private constructor only when all three exist.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;
import com.obrato.photon.service.view.keboard.bottomright.KeyBoardInputBottomRightView;
import com.evtevia.ui.roudview.RoundTextView;

public final class LayoutKeyboradBottomRightBinding implements ViewBinding {
  @NonNull
  private final KeyBoardInputBottomRightView rootView;

  @NonNull
  public final RoundTextView clearTv;

  @NonNull
  public final ImageView deleteIv;

  @NonNull
  public final RoundTextView sendRv;

  private LayoutKeyboradBottomRightBinding(@NonNull KeyBoardInputBottomRightView rootView,
      @NonNull RoundTextView clearTv, @NonNull ImageView deleteIv, @NonNull RoundTextView sendRv) {
    this.rootView = rootView;
    this.clearTv = clearTv;
    this.deleteIv = deleteIv;
    this.sendRv = sendRv;
  }

  @Override
  @NonNull
  public KeyBoardInputBottomRightView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboradBottomRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboradBottomRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the returned root is this layout's own view; attaching happens through
    // addView only when asked, and parent must then be non-null.
    View root = inflater.inflate(R.layout.layout_keyborad_bottom_right, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboradBottomRightBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // id is reassigned before each lookup, so on a break it holds the first id that failed; if
    // both delete_iv and send_rv are absent, the exception names delete_iv.
    missingId: {
      id = R.id.clear_tv;
      RoundTextView clearTv = ViewBindings.findChildViewById(rootView, id);
      if (clearTv == null) {
        break missingId;
      }

      id = R.id.delete_iv;
      ImageView deleteIv = ViewBindings.findChildViewById(rootView, id);
      if (deleteIv == null) {
        break missingId;
      }

      id = R.id.send_rv;
      RoundTextView sendRv = ViewBindings.findChildViewById(rootView, id);
      if (sendRv == null) {
        break missingId;
      }

      return new LayoutKeyboradBottomRightBinding((KeyBoardInputBottomRightView) rootView, clearTv,
          deleteIv, sendRv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
