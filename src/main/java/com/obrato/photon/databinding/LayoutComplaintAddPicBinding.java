/*
 * Gives typed access to the layout_complaint_add_pic layout, a LinearLayout root with an add icon
 * and a picture-count TextView. inflate() builds the tree and hands it to bind(). bind() looks up
 * each child by id in a fixed order and stops at the first one that is absent.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;

public final class LayoutComplaintAddPicBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final ImageView addPicIcon;

  public final TextView picNumberTv;

  private LayoutComplaintAddPicBinding(LinearLayout rootView,
      ImageView addPicIcon, TextView picNumberTv) {
    this.rootView = rootView;
    this.addPicIcon = addPicIcon;
    this.picNumberTv = picNumberTv;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static LayoutComplaintAddPicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutComplaintAddPicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_complaint_add_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutComplaintAddPicBinding bind(View rootView) {
    int id;
    // Each missing child sets id and breaks out, so only the first missing view is reported. With
    // both views absent, for example, the message names addPicIcon.
    missingId: {
      ImageView addPicIcon = ViewBindings.findChildViewById(rootView, R.id.addPicIcon);
      if (addPicIcon == null) {
        id = R.id.addPicIcon;
        break missingId;
      }

      TextView picNumberTv = ViewBindings.findChildViewById(rootView, R.id.picNumberTv);
      if (picNumberTv == null) {
        id = R.id.picNumberTv;
        break missingId;
      }

      // The root is cast to LinearLayout only after both children are found.
      return new LayoutComplaintAddPicBinding((LinearLayout) rootView, addPicIcon, picNumberTv);
    }
    // getResourceName gives the full package:type/name form used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
