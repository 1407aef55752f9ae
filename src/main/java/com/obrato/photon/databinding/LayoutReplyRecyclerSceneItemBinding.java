/*
 * Binds the layout_reply_recycler_scene_item layout: a RoundConstraintLayout root holding a
 * SelectRoundImageView, a ProgressBar and a TextView. bind resolves the three children by id and
 * exposes the root twice, as rootView and as root. A child that cannot be found stops construction
 * with a NullPointerException naming its id.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.round.RoundConstraintLayout;
import com.solrorix.common.widget.round.SelectRoundImageView;
import com.obrato.photon.R;

public final class LayoutReplyRecyclerSceneItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final SelectRoundImageView hotIcon;

  @NonNull
  public final ProgressBar progress;

  /**
   * The same view as rootView; the constructor receives the bound root once for each field.
   */
  @NonNull
  public final RoundConstraintLayout root;

  @NonNull
  public final TextView tvTitle;

  private LayoutReplyRecyclerSceneItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SelectRoundImageView hotIcon, @NonNull ProgressBar progress,
      @NonNull RoundConstraintLayout root, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.hotIcon = hotIcon;
    this.progress = progress;
    this.root = root;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutReplyRecyclerSceneItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutReplyRecyclerSceneItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_reply_recycler_scene_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutReplyRecyclerSceneItemBinding bind(@NonNull View rootView) {
    int id;
    // Lookup order is hotIcon, progress, then tv_title. For example, if hotIcon and progress are
    // found but tv_title is not, id is R.id.tv_title at the break and the message names it.
    missingId: {
      id = R.id.hotIcon;
      // The lookup returns whatever view has this id, and the assignment casts it. A view with id
      // hotIcon that is not a SelectRoundImageView therefore throws ClassCastException here rather
      // than being reported as missing.
      SelectRoundImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.progress;
      ProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      // The root cast sits between progress and tv_title, so a root that is not a
      // RoundConstraintLayout throws ClassCastException before tv_title is looked up.
      RoundConstraintLayout root = (RoundConstraintLayout) rootView;

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new LayoutReplyRecyclerSceneItemBinding((RoundConstraintLayout) rootView, hotIcon,
          progress, root, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
