/*
 * Binds the prologue middle layout: a PrologueMiddleView root with one required RecyclerView
 * child. inflate builds the hierarchy from R.layout.layout_keyboard_prologue_middle and passes it
 * to bind. bind throws if tabRvLayout is missing.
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
import com.obrato.photon.service.view.keboard.middle.prologue.PrologueMiddleView;

public final class LayoutKeyboardPrologueMiddleBinding implements ViewBinding {
  @NonNull
  private final PrologueMiddleView rootView;

  @NonNull
  public final RecyclerView tabRvLayout;

  /**
   * No public root field is kept, so getRoot is the only way to reach the root view.
   */
  private LayoutKeyboardPrologueMiddleBinding(@NonNull PrologueMiddleView rootView,
      @NonNull RecyclerView tabRvLayout) {
    this.rootView = rootView;
    this.tabRvLayout = tabRvLayout;
  }

  @Override
  @NonNull
  public PrologueMiddleView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardPrologueMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardPrologueMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the PrologueMiddleView, not the parent.
    View root = inflater.inflate(R.layout.layout_keyboard_prologue_middle, parent, false);
    // A true flag needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardPrologueMiddleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.tabRvLayout;
      RecyclerView tabRvLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabRvLayout == null) {
        break missingId;
      }

      // The root is cast only here, after the lookup, so a root of the wrong type throws
      // ClassCastException at this point.
      return new LayoutKeyboardPrologueMiddleBinding((PrologueMiddleView) rootView, tabRvLayout);
    }
    // With a single lookup, id can only be R.id.tabRvLayout here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
