/*
 * Gives typed access to the activity_splash_screen layout, a FrameLayout root holding one
 * RoundImageView, fullscreenContent. Both inflate overloads end in bind(), which can also be
 * called on a root that is already inflated.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.round.RoundImageView;
import com.obrato.photon.R;

public final class ActivitySplashScreenBinding implements ViewBinding {
  private final FrameLayout rootView;

  public final RoundImageView fullscreenContent;

  private ActivitySplashScreenBinding(FrameLayout rootView,
      RoundImageView fullscreenContent) {
    this.rootView = rootView;
    this.fullscreenContent = fullscreenContent;
  }

  @Override
  public FrameLayout getRoot() {
    return rootView;
  }

  public static ActivitySplashScreenBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static ActivitySplashScreenBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes null and false. Passing attachToParent as true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.activity_splash_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static ActivitySplashScreenBinding bind(View rootView) {
    RoundImageView fullscreenContent = ViewBindings.findChildViewById(rootView,
        R.id.fullscreen_content);
    // When the view is missing, the resource name of fullscreen_content goes into the
    // NullPointerException message.
    if (fullscreenContent == null) {
      String missingId = rootView.getResources().getResourceName(R.id.fullscreen_content);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast assumes the root is a FrameLayout and throws ClassCastException otherwise.
    return new ActivitySplashScreenBinding((FrameLayout) rootView, fullscreenContent);
  }
}
