/*
 * Gives typed access to the views of the layout_profile_fragment_temp layout: a ConstraintLayout
 * root with twelve required children, namely five TextViews, five LinearLayouts, a Guideline and a
 * ScrollView. Callers can inflate the layout through either inflate overload or hand an already
 * inflated root to bind. Both paths end in bind, which finds every child by id before it calls the
 * private constructor, so a binding object is never created with a missing view. The fields are
 * final and set once, so the binding keeps the same view references for as long as the caller
 * holds it.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;

public final class LayoutProfileFragmentTempBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same view that bind received, cast from
   * View to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickCopyWxTv;

  @NonNull
  public final LinearLayout complaintLayout;

  @NonNull
  public final TextView complaintLayoutTv;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final TextView keyboardThemeTv;

  @NonNull
  public final LinearLayout loginLayout;

  @NonNull
  public final LinearLayout logoutLayout;

  @NonNull
  public final LinearLayout privacyAgreementLl;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final TextView versionCodeNumberTv;

  @NonNull
  public final LinearLayout vx;

  @NonNull
  public final TextView weChatCustomerServiceTv;

  /**
   * Only bind calls this, after every lookup has returned a view, so each argument is the view
   * found for the id of the same name.
   */
  private LayoutProfileFragmentTempBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickCopyWxTv, @NonNull LinearLayout complaintLayout,
      @NonNull TextView complaintLayoutTv, @NonNull Guideline guidelineCenter,
      @NonNull TextView keyboardThemeTv, @NonNull LinearLayout loginLayout,
      @NonNull LinearLayout logoutLayout, @NonNull LinearLayout privacyAgreementLl,
      @NonNull ScrollView scrollView, @NonNull TextView versionCodeNumberTv,
      @NonNull LinearLayout vx, @NonNull TextView weChatCustomerServiceTv) {
    this.rootView = rootView;
    this.clickCopyWxTv = clickCopyWxTv;
    this.complaintLayout = complaintLayout;
    this.complaintLayoutTv = complaintLayoutTv;
    this.guidelineCenter = guidelineCenter;
    this.keyboardThemeTv = keyboardThemeTv;
    this.loginLayout = loginLayout;
    this.logoutLayout = logoutLayout;
    this.privacyAgreementLl = privacyAgreementLl;
    this.scrollView = scrollView;
    this.versionCodeNumberTv = versionCodeNumberTv;
    this.vx = vx;
    this.weChatCustomerServiceTv = weChatCustomerServiceTv;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot to a view
   * hierarchy itself.
   */
  @NonNull
  public static LayoutProfileFragmentTempBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileFragmentTempBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes parent so the inflater can build the root's layout params from it, but always passes
    // false for attaching. With attaching, inflate would return the parent instead of the layout's
    // own root, and bind needs the root; attaching is done by the separate addView step instead.
    View root = inflater.inflate(R.layout.layout_profile_fragment_temp, parent, false);
    // attachToParent set to true needs a non-null parent, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileFragmentTempBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so that after a break it still holds the id whose
    // lookup returned null.
    int id;
    // Each lookup assigns id first and breaks out of this block on null, so the exception below
    // names the first missing view in lookup order. For example, if clickCopyWxTv is found but
    // complaintLayout is not, id is R.id.complaintLayout when the break happens.
    missingId: {
      id = R.id.clickCopyWxTv;
      TextView clickCopyWxTv = ViewBindings.findChildViewById(rootView, id);
      if (clickCopyWxTv == null) {
        break missingId;
      }

      id = R.id.complaintLayout;
      LinearLayout complaintLayout = ViewBindings.findChildViewById(rootView, id);
      if (complaintLayout == null) {
        break missingId;
      }

      id = R.id.complaintLayoutTv;
      TextView complaintLayoutTv = ViewBindings.findChildViewById(rootView, id);
      if (complaintLayoutTv == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.keyboardThemeTv;
      TextView keyboardThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardThemeTv == null) {
        break missingId;
      }

      id = R.id.loginLayout;
      LinearLayout loginLayout = ViewBindings.findChildViewById(rootView, id);
      if (loginLayout == null) {
        break missingId;
      }

      id = R.id.logoutLayout;
      LinearLayout logoutLayout = ViewBindings.findChildViewById(rootView, id);
      if (logoutLayout == null) {
        break missingId;
      }

      id = R.id.privacyAgreementLl;
      LinearLayout privacyAgreementLl = ViewBindings.findChildViewById(rootView, id);
      if (privacyAgreementLl == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.versionCodeNumberTv;
      TextView versionCodeNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeNumberTv == null) {
        break missingId;
      }

      id = R.id.vx;
      LinearLayout vx = ViewBindings.findChildViewById(rootView, id);
      if (vx == null) {
        break missingId;
      }

      id = R.id.weChatCustomerServiceTv;
      TextView weChatCustomerServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (weChatCustomerServiceTv == null) {
        break missingId;
      }

      // This is reached only when all twelve lookups returned views. The cast throws
      // ClassCastException if the bound root is not a ConstraintLayout.
      return new LayoutProfileFragmentTempBinding((ConstraintLayout) rootView, clickCopyWxTv,
          complaintLayout, complaintLayoutTv, guidelineCenter, keyboardThemeTv, loginLayout,
          logoutLayout, privacyAgreementLl, scrollView, versionCodeNumberTv, vx,
          weChatCustomerServiceTv);
    }
    // getResourceName turns the numeric id into its package:type/entry resource name, so the
    // message names the view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
