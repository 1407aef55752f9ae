/*
 * Holds references to the splash dialog's two round buttons, its title and policy text views, and
 * its scroll view, all found under one root. Either inflate overload ends in bind, which searches
 * for the five children in declaration order and fails on the first one that is absent. getRoot
 * returns the same root that bind received, cast to the round layout type named in the class
 * comment.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;
import com.evtevia.ui.roudview.RoundConstraintLayout;
import com.evtevia.ui.roudview.RoundTextView;

/**
 * Binds layout_splash_screen_dialog. Its root must be a RoundConstraintLayout from
 * com.evtevia.ui.roudview, which is a different class from the one with the same simple name in
 * com.solrorix.common.
 */
public final class LayoutSplashScreenDialogBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundTextView agreeBtn;

  @NonNull
  public final RoundTextView disagreeBtn;

  @NonNull
  public final TextView msgTitleTv;

  @NonNull
  public final TextView policyContentTv;

  @NonNull
  public final ScrollView scrollView;

  private LayoutSplashScreenDialogBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundTextView agreeBtn, @NonNull RoundTextView disagreeBtn,
      @NonNull TextView msgTitleTv, @NonNull TextView policyContentTv,
      @NonNull ScrollView scrollView) {
    this.rootView = rootView;
    this.agreeBtn = agreeBtn;
    this.disagreeBtn = disagreeBtn;
    this.msgTitleTv = msgTitleTv;
    this.policyContentTv = policyContentTv;
    this.scrollView = scrollView;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSplashScreenDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSplashScreenDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and the root is added by hand afterwards, so bind
    // receives the inflated root rather than the parent; a true attachToParent with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.layout_splash_screen_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSplashScreenDialogBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    // The search order is agreeBtn, disagreeBtn, msgTitleTv, policyContentTv, scrollView; if two
    // are absent, only the earlier one is reported, such as agreeBtn rather than scrollView.
    missingId: {
      id = R.id.agreeBtn;
      RoundTextView agreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (agreeBtn == null) {
        break missingId;
      }

      id = R.id.disagreeBtn;
      RoundTextView disagreeBtn = ViewBindings.findChildViewById(rootView, id);
      if (disagreeBtn == null) {
        break missingId;
      }

      id = R.id.msgTitleTv;
      TextView msgTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (msgTitleTv == null) {
        break missingId;
      }

      id = R.id.policyContentTv;
      TextView policyContentTv = ViewBindings.findChildViewById(rootView, id);
      if (policyContentTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not the evtevia RoundConstraintLayout,
      // even after all five children were found.
      return new LayoutSplashScreenDialogBinding((RoundConstraintLayout) rootView, agreeBtn,
          disagreeBtn, msgTitleTv, policyContentTv, scrollView);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
