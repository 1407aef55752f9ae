/*
 * Binds the activity_main layout to typed fields. inflate() builds the view tree and passes its
 * root to bind(), which looks up the bottom container and the ViewPager2 by id and exposes the
 * root LinearLayout itself as main. If a required child is missing, bind() throws a
 * NullPointerException naming that resource.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.obrato.photon.R;

public final class ActivityMainBinding implements ViewBinding {
  private final LinearLayout rootView;

  public final View entranceBottomLayoutContainer;

  public final LinearLayout main;

  public final ViewPager2 viewPager;

  private ActivityMainBinding(LinearLayout rootView, View entranceBottomLayoutContainer,
      LinearLayout main, ViewPager2 viewPager) {
    this.rootView = rootView;
    this.entranceBottomLayoutContainer = entranceBottomLayoutContainer;
    this.main = main;
    this.viewPager = viewPager;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached and added by hand. A null parent works only when
    // attachToParent is false, otherwise addView throws.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivityMainBinding bind(View rootView) {
    int id;
    // The labelled block lets each missing view record its id and jump to one shared throw below,
    // while a full match returns from inside the block.
    missingId: {
      View entranceBottomLayoutContainer = ViewBindings.findChildViewById(rootView,
          R.id.entranceBottomLayoutContainer);
      if (entranceBottomLayoutContainer == null) {
        id = R.id.entranceBottomLayoutContainer;
        break missingId;
      }

      // main is the root cast, so a root that is not a LinearLayout throws ClassCastException
      // here.
      LinearLayout main = (LinearLayout) rootView;

      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, R.id.viewPager);
      if (viewPager == null) {
        id = R.id.viewPager;
        break missingId;
      }

      return new ActivityMainBinding((LinearLayout) rootView, entranceBottomLayoutContainer, main,
          viewPager);
    }
    // Only the first missing id reaches this message, because each break skips the lookups after
    // it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
