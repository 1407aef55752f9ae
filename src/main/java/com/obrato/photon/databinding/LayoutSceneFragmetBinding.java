/*
 * Binds the layout_scene_fragmet layout: a LinearLayout root with one required RecyclerView. Both
 * inflate overloads end in bind, which resolves the RecyclerView by id before it builds the
 * binding, so recyclerView is never null on a constructed instance.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;

public final class LayoutSceneFragmetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private LayoutSceneFragmetBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSceneFragmetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSceneFragmetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, so the returned view is the layout's own root,
    // which bind needs. Attaching is done afterwards by addView when asked.
    View root = inflater.inflate(R.layout.layout_scene_fragmet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSceneFragmetBinding bind(@NonNull View rootView) {
    // A single required child needs no labeled block; a missing RecyclerView throws at once with
    // its resource name.
    int id = R.id.recyclerView;
    RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Requires the layout root to be a LinearLayout; any other type throws ClassCastException.
    return new LayoutSceneFragmetBinding((LinearLayout) rootView, recyclerView);
  }
}
