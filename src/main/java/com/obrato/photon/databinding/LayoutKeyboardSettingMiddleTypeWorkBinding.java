/*
 * Gives typed access to the work-type settings panel. The root is a
 * KeyBoardSettingMiddleWorkTypeView with two container and tab-layout pairs. Their field names and
 * R.id constants are the same as in the love-type binding, but they are read from the
 * layout_keyboard_setting_middle_type_work resource. inflate builds the views and passes the root
 * to bind. bind finds the four children in order, checks the root type after the first two, and
 * returns an immutable holder. A missing child ends in a NullPointerException that carries the
 * resource name of the first absent id.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.round.RoundLinearLayout;
import com.obrato.photon.R;
import com.obrato.photon.service.view.setting.middle.type.work.KeyBoardSettingMiddleWorkTypeView;
import com.evtevia.widgets.XYTabLayout;

/**
 * Shares its structure with LayoutKeyboardSettingMiddleTypeLoveBinding and differs only in the
 * layout resource and the root view type. A change to the shared ids affects both layouts.
 */
public final class LayoutKeyboardSettingMiddleTypeWorkBinding implements ViewBinding {
  @NonNull
  private final KeyBoardSettingMiddleWorkTypeView rootView;

  @NonNull
  public final RoundLinearLayout intimacyContainer;

  @NonNull
  public final XYTabLayout intimacyTabLayout;

  @NonNull
  public final KeyBoardSettingMiddleWorkTypeView root;

  @NonNull
  public final RoundLinearLayout sexContainer;

  @NonNull
  public final XYTabLayout sexTabLayout;

  /**
   * Only bind constructs this, after every lookup has returned a view, which keeps all fields
   * non-null.
   */
  private LayoutKeyboardSettingMiddleTypeWorkBinding(
      @NonNull KeyBoardSettingMiddleWorkTypeView rootView,
      @NonNull RoundLinearLayout intimacyContainer, @NonNull XYTabLayout intimacyTabLayout,
      @NonNull KeyBoardSettingMiddleWorkTypeView root, @NonNull RoundLinearLayout sexContainer,
      @NonNull XYTabLayout sexTabLayout) {
    this.rootView = rootView;
    this.intimacyContainer = intimacyContainer;
    this.intimacyTabLayout = intimacyTabLayout;
    this.root = root;
    this.sexContainer = sexContainer;
    this.sexTabLayout = sexTabLayout;
  }

  @Override
  @NonNull
  public KeyBoardSettingMiddleWorkTypeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardSettingMiddleTypeWorkBinding inflate(
      @NonNull LayoutInflater inflater) {
    // A null parent means the root comes back detached, without layout params from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardSettingMiddleTypeWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false gives correct layout params and still returns
    // the layout root. A true attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.layout_keyboard_setting_middle_type_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardSettingMiddleTypeWorkBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.intimacyContainer;
      // The first of four ordered lookups. When several children are missing, only the earliest
      // one in this order is reported.
      RoundLinearLayout intimacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (intimacyContainer == null) {
        break missingId;
      }

      id = R.id.intimacyTabLayout;
      XYTabLayout intimacyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intimacyTabLayout == null) {
        break missingId;
      }

      // Reached only after both intimacy children are found. A root that is not a
      // KeyBoardSettingMiddleWorkTypeView throws ClassCastException here, before the sex pair is
      // examined.
      KeyBoardSettingMiddleWorkTypeView root = (KeyBoardSettingMiddleWorkTypeView) rootView;

      id = R.id.sexContainer;
      RoundLinearLayout sexContainer = ViewBindings.findChildViewById(rootView, id);
      if (sexContainer == null) {
        break missingId;
      }

      id = R.id.sexTabLayout;
      // Last lookup. A null result here means the other three were found, so the message names
      // sexTabLayout.
      XYTabLayout sexTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexTabLayout == null) {
        break missingId;
      }

      return new LayoutKeyboardSettingMiddleTypeWorkBinding(
          (KeyBoardSettingMiddleWorkTypeView) rootView, intimacyContainer, intimacyTabLayout, root,
          sexContainer, sexTabLayout);
    }
    // For example, a work layout that lacks intimacyTabLayout but has everything else is reported
    // by the name ending in id/intimacyTabLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
