/*
 * Binds the layout_recycle_scene_item layout, a RoundConstraintLayout root holding an ImageView
 * and a TextView. bind resolves hotIcon and tv_title by id and also exposes the root under a
 * second field, root. It throws a NullPointerException naming the first missing child.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.round.RoundConstraintLayout;
import com.obrato.photon.R;

public final class LayoutRecycleSceneItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final ImageView hotIcon;

  /**
   * The same object as rootView; bind casts the bound view once for this field and again for
   * rootView.
   */
  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  private LayoutRecycleSceneItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull ImageView hotIcon, @NonNull RoundConstraintLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hotIcon = hotIcon;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutRecycleSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutRecycleSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_recycle_scene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutRecycleSceneItemBinding bind(@NonNull View rootView) {
    int id;
    // The block checks hotIcon, casts the root, then checks tv_title. id holds the id being looked
    // up, so a break after tv_title returns null reports tv_title.
    missingId: {
      id = R.id.hotIcon;
      ImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      // This cast runs between the two lookups, so a root of the wrong type throws
      // ClassCastException before tv_title is checked.
      RoundConstraintLayout root = (RoundConstraintLayout) rootView;

      // The layout id is tv_title, while the field is tvTitle.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutRecycleSceneItemBinding((RoundConstraintLayout) rootView, hotIcon, root,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
