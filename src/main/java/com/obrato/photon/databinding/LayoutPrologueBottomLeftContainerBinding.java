/*
 * Binds the layout_prologue_bottom_left_container layout, whose root is a PrologueBottomLeftView
 * holding a WormDotsIndicator and a WrapContentHeightViewPager. Inflating and binding follow one
 * path: inflate without attaching, add the root to the parent only on request, then bind. bind
 * resolves both children by id before it builds the binding. Because the root has its own view
 * type, getRoot returns it as a PrologueBottomLeftView rather than as a plain layout.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.WrapContentHeightViewPager;
import com.obrato.photon.R;
import com.obrato.photon.service.view.keboard.bottomleft.prologue.PrologueBottomLeftView;
import com.tbuonomo.viewpagerdotsindicator.WormDotsIndicator;

public final class LayoutPrologueBottomLeftContainerBinding implements ViewBinding {
  @NonNull
  private final PrologueBottomLeftView rootView;

  /**
   * Bound from the view with id indicator_view; the field name is the camel-case form of that id.
   */
  @NonNull
  public final WormDotsIndicator indicatorView;

  @NonNull
  public final WrapContentHeightViewPager prologueViewPager;

  private LayoutPrologueBottomLeftContainerBinding(@NonNull PrologueBottomLeftView rootView,
      @NonNull WormDotsIndicator indicatorView,
      @NonNull WrapContentHeightViewPager prologueViewPager) {
    this.rootView = rootView;
    this.indicatorView = indicatorView;
    this.prologueViewPager = prologueViewPager;
  }

  @Override
  @NonNull
  public PrologueBottomLeftView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutPrologueBottomLeftContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutPrologueBottomLeftContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_prologue_bottom_left_container, parent, false);
    // A null parent with attachToParent set to true fails at addView, so callers that attach must
    // pass the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutPrologueBottomLeftContainerBinding bind(@NonNull View rootView) {
    int id;
    // indicator_view is looked up before prologueViewPager. id tracks the current lookup, so the
    // thrown message names whichever child was missing first.
    missingId: {
      id = R.id.indicator_view;
      WormDotsIndicator indicatorView = ViewBindings.findChildViewById(rootView, id);
      if (indicatorView == null) {
        break missingId;
      }

      id = R.id.prologueViewPager;
      WrapContentHeightViewPager prologueViewPager = ViewBindings.findChildViewById(rootView, id);
      if (prologueViewPager == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a PrologueBottomLeftView; any other type
      // throws ClassCastException here.
      return new LayoutPrologueBottomLeftContainerBinding((PrologueBottomLeftView) rootView,
          indicatorView, prologueViewPager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
