/*
 * Gives typed access to the layout_complaint_item_pic layout, a RelativeLayout root holding a
 * cover view, a delete icon and the picture ImageView. bind() resolves the three children in the
 * order coverView, deleteIcon, picDisplayIv. It throws a NullPointerException naming the first one
 * it cannot find, and both inflate overloads end in bind().
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;

public final class LayoutComplaintItemPicBinding implements ViewBinding {
  private final RelativeLayout rootView;

  public final View coverView;

  public final ImageView deleteIcon;

  public final ImageView picDisplayIv;

  private LayoutComplaintItemPicBinding(RelativeLayout rootView,
      View coverView, ImageView deleteIcon, ImageView picDisplayIv) {
    this.rootView = rootView;
    this.coverView = coverView;
    this.deleteIcon = deleteIcon;
    this.picDisplayIv = picDisplayIv;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static LayoutComplaintItemPicBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutComplaintItemPicBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing attachToParent as true needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_complaint_item_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutComplaintItemPicBinding bind(View rootView) {
    int id;
    // The labelled block sends every missing-id case to the single throw after it, while a full
    // match returns from inside.
    missingId: {
      // coverView is typed as a plain View, so any view class with this id is accepted.
      View coverView = ViewBindings.findChildViewById(rootView, R.id.coverView);
      if (coverView == null) {
        id = R.id.coverView;
        break missingId;
      }

      ImageView deleteIcon = ViewBindings.findChildViewById(rootView, R.id.deleteIcon);
      if (deleteIcon == null) {
        id = R.id.deleteIcon;
        break missingId;
      }

      ImageView picDisplayIv = ViewBindings.findChildViewById(rootView, R.id.picDisplayIv);
      if (picDisplayIv == null) {
        id = R.id.picDisplayIv;
        break missingId;
      }

      // The RelativeLayout cast throws ClassCastException for a root of any other type.
      return new LayoutComplaintItemPicBinding((RelativeLayout) rootView, coverView, deleteIcon,
          picDisplayIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
