/*
 * Binds the scene item layout, whose root is a RoundConstraintLayout, to typed references for its
 * four required children. inflate builds the view from R.layout.layout_edit_scene_item and hands
 * it to bind. bind looks up cover, hotIcon, removeIcon and tv_title in that order and throws on
 * the first one missing.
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
import com.solrorix.common.widget.round.SelectRoundImageView;
import com.obrato.photon.R;

public final class LayoutEditSceneItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final View cover;

  @NonNull
  public final SelectRoundImageView hotIcon;

  @NonNull
  public final ImageView removeIcon;

  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  private LayoutEditSceneItemBinding(@NonNull RoundConstraintLayout rootView, @NonNull View cover,
      @NonNull SelectRoundImageView hotIcon, @NonNull ImageView removeIcon,
      @NonNull RoundConstraintLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.cover = cover;
    this.hotIcon = hotIcon;
    this.removeIcon = removeIcon;
    // root and rootView hold the same RoundConstraintLayout, since bind passes the cast rootView
    // for both.
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach false lets it supply the item root's layout params, while
    // inflate still returns the item root and not the parent.
    View root = inflater.inflate(R.layout.layout_edit_scene_item, parent, false);
    // A true flag requires a non-null parent, otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutEditSceneItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // If hotIcon is absent, for example, id is R.id.hotIcon at the break, and removeIcon and
    // tv_title are never searched.
    missingId: {
      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.hotIcon;
      SelectRoundImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.removeIcon;
      ImageView removeIcon = ViewBindings.findChildViewById(rootView, id);
      if (removeIcon == null) {
        break missingId;
      }

      // The root is cast before tv_title is looked up, so a root of another type throws
      // ClassCastException without reaching that check.
      RoundConstraintLayout root = (RoundConstraintLayout) rootView;

      // The resource id is tv_title while the field is tvTitle. A failure message shows the
      // resource name, not the field name.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutEditSceneItemBinding((RoundConstraintLayout) rootView, cover, hotIcon,
          removeIcon, root, tvTitle);
    }
    // Reached only through a break, with id still holding the id that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
