/*
 * Looks up the three child views of layout_scene_panel_item once and keeps them in final fields,
 * so callers reach them without searching again. Both inflate overloads end in bind, which checks
 * the views in a fixed order, stops at the first one that is absent, and reports it by resource
 * name. The root must be a RoundConstraintLayout from com.solrorix.common, since bind casts it to
 * that type.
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

public final class LayoutScenePanelItemBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final SelectRoundImageView hotIcon;

  @NonNull
  public final ImageView operationIcon;

  @NonNull
  public final TextView tvSceneName;

  private LayoutScenePanelItemBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull SelectRoundImageView hotIcon, @NonNull ImageView operationIcon,
      @NonNull TextView tvSceneName) {
    this.rootView = rootView;
    this.hotIcon = hotIcon;
    this.operationIcon = operationIcon;
    this.tvSceneName = tvSceneName;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutScenePanelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutScenePanelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root; attaching
    // happens separately below, so when attachToParent is true the parent must be non-null.
    View root = inflater.inflate(R.layout.layout_scene_panel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutScenePanelItemBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // Each lookup sets id before it searches, so a break leaves id naming the missing view; for
    // example, with hotIcon found but operationIcon absent, the exception names R.id.operationIcon
    // and tv_scene_name is never looked up.
    missingId: {
      id = R.id.hotIcon;
      SelectRoundImageView hotIcon = ViewBindings.findChildViewById(rootView, id);
      if (hotIcon == null) {
        break missingId;
      }

      id = R.id.operationIcon;
      ImageView operationIcon = ViewBindings.findChildViewById(rootView, id);
      if (operationIcon == null) {
        break missingId;
      }

      id = R.id.tv_scene_name;
      TextView tvSceneName = ViewBindings.findChildViewById(rootView, id);
      if (tvSceneName == null) {
        break missingId;
      }

      return new LayoutScenePanelItemBinding((RoundConstraintLayout) rootView, hotIcon,
          operationIcon, tvSceneName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
