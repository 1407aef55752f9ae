/*
 * Wraps the layout_course_fragment layout, whose ConstraintLayout root has no child views bound by
 * id, so the binding exposes only that root. inflate() creates the root and bind() wraps it.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.obrato.photon.R;

public final class LayoutCourseFragmentBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  private LayoutCourseFragmentBinding(ConstraintLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static LayoutCourseFragmentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutCourseFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.layout_course_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutCourseFragmentBinding bind(View rootView) {
    // With no children to look up, the only check is that rootView is non-null, and the message is
    // just the parameter name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a ConstraintLayout throws ClassCastException here.
    return new LayoutCourseFragmentBinding((ConstraintLayout) rootView);
  }
}
