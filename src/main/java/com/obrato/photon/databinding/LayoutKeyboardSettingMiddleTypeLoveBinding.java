/*
 * Gives typed access to the love-type settings panel. The root is a
 * KeyBoardSettingMiddleLoveTypeView holding two container and tab-layout pairs, one pair with
 * intimacy ids and one with sex ids. inflate turns the layout resource into views and hands the
 * root to bind. bind looks up the four children in order and checks the root type partway through.
 * On success it returns an immutable holder. When a child is missing, it throws a
 * NullPointerException that names the first absent id. The work-type binding uses the same four
 * R.id constants, so each of the two layouts must define all of them for its own binding to
 * succeed.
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
import com.obrato.photon.service.view.setting.middle.type.love.KeyBoardSettingMiddleLoveTypeView;
import com.evtevia.widgets.XYTabLayout;

public final class LayoutKeyboardSettingMiddleTypeLoveBinding implements ViewBinding {
  @NonNull
  private final KeyBoardSettingMiddleLoveTypeView rootView;

  @NonNull
  public final RoundLinearLayout intimacyContainer;

  @NonNull
  public final XYTabLayout intimacyTabLayout;

  @NonNull
  public final KeyBoardSettingMiddleLoveTypeView root;

  @NonNull
  public final RoundLinearLayout sexContainer;

  @NonNull
  public final XYTabLayout sexTabLayout;

  /**
   * Called only from bind after all four children are found, so every field is non-null.
   */
  private LayoutKeyboardSettingMiddleTypeLoveBinding(
      @NonNull KeyBoardSettingMiddleLoveTypeView rootView,
      @NonNull RoundLinearLayout intimacyContainer, @NonNull XYTabLayout intimacyTabLayout,
      @NonNull KeyBoardSettingMiddleLoveTypeView root, @NonNull RoundLinearLayout sexContainer,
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
  public KeyBoardSettingMiddleLoveTypeView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardSettingMiddleTypeLoveBinding inflate(
      @NonNull LayoutInflater inflater) {
    // With no parent, the inflated root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardSettingMiddleTypeLoveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater uses the parent only for layout params. The view is attached with addView so
    // that the method returns the layout root and not the parent. attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_keyboard_setting_middle_type_love, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardSettingMiddleTypeLoveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.intimacyContainer;
      // Lookups run in the order intimacyContainer, intimacyTabLayout, sexContainer, sexTabLayout.
      // A null result breaks out with id naming the lookup that failed.
      RoundLinearLayout intimacyContainer = ViewBindings.findChildViewById(rootView, id);
      if (intimacyContainer == null) {
        break missingId;
      }

      id = R.id.intimacyTabLayout;
      XYTabLayout intimacyTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (intimacyTabLayout == null) {
        break missingId;
      }

      // This cast runs only if both intimacy children were found. A wrong root type then throws
      // ClassCastException before the sex pair is checked.
      KeyBoardSettingMiddleLoveTypeView root = (KeyBoardSettingMiddleLoveTypeView) rootView;

      id = R.id.sexContainer;
      // For example, if the intimacy pair is present but sexContainer is absent, id is
      // R.id.sexContainer when the block is left, and the message names it.
      RoundLinearLayout sexContainer = ViewBindings.findChildViewById(rootView, id);
      if (sexContainer == null) {
        break missingId;
      }

      id = R.id.sexTabLayout;
      XYTabLayout sexTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (sexTabLayout == null) {
        break missingId;
      }

      return new LayoutKeyboardSettingMiddleTypeLoveBinding(
          (KeyBoardSettingMiddleLoveTypeView) rootView, intimacyContainer, intimacyTabLayout, root,
          sexContainer, sexTabLayout);
    }
    // The id is resolved to its resource name only on this failure path, so a successful bind
    // never touches Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
