/*
 * Binds the profile fragment layout, a ConstraintLayout root with 28 required child views: text
 * views, images, cards, guidelines, a LinearLayout and a ScrollView. The two inflate overloads
 * create the tree from the layout resource and pass the root to bind. bind resolves the children
 * by id one after another in field-name order and, if all are found, passes the root and the 28
 * views to the private constructor. The resulting fields are final and non-null for the life of
 * the binding.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;

public final class LayoutProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView clickCopyWxTv;

  @NonNull
  public final CardView clockInCard;

  @NonNull
  public final ImageView clockInIv;

  @NonNull
  public final TextView clockInTv;

  @NonNull
  public final TextView clockInTvPro;

  @NonNull
  public final TextView exitOrCancelTv;

  @NonNull
  public final TextView expireTimeTv;

  /**
   * Guidelines are ConstraintLayout helpers for positioning other views, yet bind still requires
   * this id to be present.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline guidelineVipCard;

  @NonNull
  public final TextView hasVipTv;

  @NonNull
  public final CardView invitationCard;

  @NonNull
  public final LinearLayout invitationCodeLayout;

  @NonNull
  public final TextView invitationCodeTv;

  @NonNull
  public final TextView invitationFriend;

  @NonNull
  public final ImageView invitationIv;

  @NonNull
  public final TextView keyboardThemeTv;

  @NonNull
  public final TextView loginTip;

  @NonNull
  public final TextView pointsRedemptionRulesTv;

  @NonNull
  public final TextView pointsTv;

  @NonNull
  public final TextView recommendFriendTv;

  /**
   * A view nested inside this ScrollView or inside one of the cards is still found by bind,
   * because findChildViewById searches the whole tree below the root, not only its direct
   * children.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView userAvatar;

  @NonNull
  public final TextView userNameTv;

  @NonNull
  public final TextView versionCodeNumberTv;

  @NonNull
  public final CardView vipCardContainer;

  @NonNull
  public final ImageView vipIcon;

  @NonNull
  public final TextView vipTimeTv;

  @NonNull
  public final TextView weChatCustomerServiceTv;

  /**
   * Takes the root plus 28 views in the same order as the fields. Many parameters share the
   * TextView type, so swapping two arguments at the call in bind would still compile but attach
   * the wrong view to a field.
   */
  private LayoutProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView clickCopyWxTv, @NonNull CardView clockInCard, @NonNull ImageView clockInIv,
      @NonNull TextView clockInTv, @NonNull TextView clockInTvPro, @NonNull TextView exitOrCancelTv,
      @NonNull TextView expireTimeTv, @NonNull Guideline guidelineCenter,
      @NonNull Guideline guidelineVipCard, @NonNull TextView hasVipTv,
      @NonNull CardView invitationCard, @NonNull LinearLayout invitationCodeLayout,
      @NonNull TextView invitationCodeTv, @NonNull TextView invitationFriend,
      @NonNull ImageView invitationIv, @NonNull TextView keyboardThemeTv,
      @NonNull TextView loginTip, @NonNull TextView pointsRedemptionRulesTv,
      @NonNull TextView pointsTv, @NonNull TextView recommendFriendTv, @NonNull ScrollView scrollView,
      @NonNull ImageView userAvatar, @NonNull TextView userNameTv,
      @NonNull TextView versionCodeNumberTv, @NonNull CardView vipCardContainer,
      @NonNull ImageView vipIcon, @NonNull TextView vipTimeTv,
      @NonNull TextView weChatCustomerServiceTv) {
    this.rootView = rootView;
    this.clickCopyWxTv = clickCopyWxTv;
    this.clockInCard = clockInCard;
    this.clockInIv = clockInIv;
    this.clockInTv = clockInTv;
    this.clockInTvPro = clockInTvPro;
    this.exitOrCancelTv = exitOrCancelTv;
    this.expireTimeTv = expireTimeTv;
    this.guidelineCenter = guidelineCenter;
    this.guidelineVipCard = guidelineVipCard;
    this.hasVipTv = hasVipTv;
    this.invitationCard = invitationCard;
    this.invitationCodeLayout = invitationCodeLayout;
    this.invitationCodeTv = invitationCodeTv;
    this.invitationFriend = invitationFriend;
    this.invitationIv = invitationIv;
    this.keyboardThemeTv = keyboardThemeTv;
    this.loginTip = loginTip;
    this.pointsRedemptionRulesTv = pointsRedemptionRulesTv;
    this.pointsTv = pointsTv;
    this.recommendFriendTv = recommendFriendTv;
    this.scrollView = scrollView;
    this.userAvatar = userAvatar;
    this.userNameTv = userNameTv;
    this.versionCodeNumberTv = versionCodeNumberTv;
    this.vipCardContainer = vipCardContainer;
    this.vipIcon = vipIcon;
    this.vipTimeTv = vipTimeTv;
    this.weChatCustomerServiceTv = weChatCustomerServiceTv;
  }

  /**
   * Overrides ViewBinding.getRoot with the narrower ConstraintLayout return type, so callers can
   * use layout-specific methods without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a parent and is returned
    // unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so that inflate returns the inflated root rather than
    // parent. Attaching, if requested, is done afterwards by addView, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.layout_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id before its lookup, so after any break the variable names exactly the
    // view that was missing; every view checked before it is known to be present.
    missingId: {
      id = R.id.clickCopyWxTv;
      TextView clickCopyWxTv = ViewBindings.findChildViewById(rootView, id);
      if (clickCopyWxTv == null) {
        break missingId;
      }

      id = R.id.clockInCard;
      // findChildViewById is generic, so the declared type here fixes what the view must be. A
      // view with this id that is not a CardView causes ClassCastException at this assignment
      // instead of reaching the null check.
      CardView clockInCard = ViewBindings.findChildViewById(rootView, id);
      if (clockInCard == null) {
        break missingId;
      }

      id = R.id.clockInIv;
      ImageView clockInIv = ViewBindings.findChildViewById(rootView, id);
      if (clockInIv == null) {
        break missingId;
      }

      id = R.id.clockInTv;
      TextView clockInTv = ViewBindings.findChildViewById(rootView, id);
      if (clockInTv == null) {
        break missingId;
      }

      id = R.id.clockInTvPro;
      TextView clockInTvPro = ViewBindings.findChildViewById(rootView, id);
      if (clockInTvPro == null) {
        break missingId;
      }

      id = R.id.exitOrCancelTv;
      TextView exitOrCancelTv = ViewBindings.findChildViewById(rootView, id);
      if (exitOrCancelTv == null) {
        break missingId;
      }

      id = R.id.expireTimeTv;
      TextView expireTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (expireTimeTv == null) {
        break missingId;
      }

      id = R.id.guidelineCenter;
      // A missing guideline stops bind just as a missing visible view would. For example, if
      // guidelineCenter were absent, the seven lookups before it succeed, the exception names
      // guidelineCenter, and the 20 lookups after it are never run.
      Guideline guidelineCenter = ViewBindings.findChildViewById(rootView, id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.guidelineVipCard;
      Guideline guidelineVipCard = ViewBindings.findChildViewById(rootView, id);
      if (guidelineVipCard == null) {
        break missingId;
      }

      id = R.id.hasVipTv;
      TextView hasVipTv = ViewBindings.findChildViewById(rootView, id);
      if (hasVipTv == null) {
        break missingId;
      }

      id = R.id.invitationCard;
      CardView invitationCard = ViewBindings.findChildViewById(rootView, id);
      if (invitationCard == null) {
        break missingId;
      }

      id = R.id.invitationCodeLayout;
      // Typed as LinearLayout, so the element carrying this id in the layout must be a
      // LinearLayout or one of its subclasses.
      LinearLayout invitationCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeLayout == null) {
        break missingId;
      }

      id = R.id.invitationCodeTv;
      TextView invitationCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (invitationCodeTv == null) {
        break missingId;
      }

      id = R.id.invitationFriend;
      TextView invitationFriend = ViewBindings.findChildViewById(rootView, id);
      if (invitationFriend == null) {
        break missingId;
      }

      id = R.id.invitationIv;
      ImageView invitationIv = ViewBindings.findChildViewById(rootView, id);
      if (invitationIv == null) {
        break missingId;
      }

      id = R.id.keyboardThemeTv;
      TextView keyboardThemeTv = ViewBindings.findChildViewById(rootView, id);
      if (keyboardThemeTv == null) {
        break missingId;
      }

      id = R.id.loginTip;
      TextView loginTip = ViewBindings.findChildViewById(rootView, id);
      if (loginTip == null) {
        break missingId;
      }

      id = R.id.pointsRedemptionRulesTv;
      TextView pointsRedemptionRulesTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsRedemptionRulesTv == null) {
        break missingId;
      }

      id = R.id.pointsTv;
      TextView pointsTv = ViewBindings.findChildViewById(rootView, id);
      if (pointsTv == null) {
        break missingId;
      }

      id = R.id.recommendFriendTv;
      TextView recommendFriendTv = ViewBindings.findChildViewById(rootView, id);
      if (recommendFriendTv == null) {
        break missingId;
      }

      id = R.id.scrollView;
      // Requires a ScrollView at this id; a NestedScrollView would not qualify, since it does not
      // extend ScrollView.
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.userAvatar;
      ImageView userAvatar = ViewBindings.findChildViewById(rootView, id);
      if (userAvatar == null) {
        break missingId;
      }

      id = R.id.userNameTv;
      TextView userNameTv = ViewBindings.findChildViewById(rootView, id);
      if (userNameTv == null) {
        break missingId;
      }

      id = R.id.versionCodeNumberTv;
      TextView versionCodeNumberTv = ViewBindings.findChildViewById(rootView, id);
      if (versionCodeNumberTv == null) {
        break missingId;
      }

      id = R.id.vipCardContainer;
      CardView vipCardContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipCardContainer == null) {
        break missingId;
      }

      id = R.id.vipIcon;
      ImageView vipIcon = ViewBindings.findChildViewById(rootView, id);
      if (vipIcon == null) {
        break missingId;
      }

      id = R.id.vipTimeTv;
      TextView vipTimeTv = ViewBindings.findChildViewById(rootView, id);
      if (vipTimeTv == null) {
        break missingId;
      }

      id = R.id.weChatCustomerServiceTv;
      // Last lookup; reaching the return below means all 28 children were found.
      TextView weChatCustomerServiceTv = ViewBindings.findChildViewById(rootView, id);
      if (weChatCustomerServiceTv == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout, even after every child lookup succeeded.
      return new LayoutProfileFragmentBinding((ConstraintLayout) rootView, clickCopyWxTv,
          clockInCard, clockInIv, clockInTv, clockInTvPro, exitOrCancelTv, expireTimeTv,
          guidelineCenter, guidelineVipCard, hasVipTv, invitationCard, invitationCodeLayout,
          invitationCodeTv, invitationFriend, invitationIv, keyboardThemeTv, loginTip,
          pointsRedemptionRulesTv, pointsTv, recommendFriendTv, scrollView, userAvatar, userNameTv,
          versionCodeNumberTv, vipCardContainer, vipIcon, vipTimeTv, weChatCustomerServiceTv);
    }
    // getResourceName expands the int id into a package:id/name string. For example, a missing
    // vipIcon gives Missing required view with ID: package:id/vipIcon, and the
    // NullPointerException type marks that a required view was null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
