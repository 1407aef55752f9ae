/*
 * Gives typed access to the middle part of the keyboard settings. The root is a
 * KeyBoardSettingMiddleView, and it holds a round linear scene container, a FrameLayout with the
 * id setting_middle_type_container, and an XYTabLayout. inflate builds the view tree and passes
 * its root to bind. bind casts the root first and then finds the three children in a fixed order,
 * storing all of them in an immutable holder. The frame is a slot, and content from other layouts
 * is placed into it. A missing child makes bind throw a NullPointerException naming the first
 * missing id.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.round.RoundLinearLayout;
import com.obrato.photon.R;
import com.obrato.photon.service.view.setting.middle.KeyBoardSettingMiddleView;
import com.evtevia.widgets.XYTabLayout;

public final class LayoutKeyboardSettingMiddleBinding implements ViewBinding {
  @NonNull
  private final KeyBoardSettingMiddleView rootView;

  @NonNull
  public final KeyBoardSettingMiddleView root;

  @NonNull
  public final RoundLinearLayout sceneContainer;

  @NonNull
  public final FrameLayout settingMiddleTypeContainer;

  @NonNull
  public final XYTabLayout tabLayout;

  /**
   * Private, so bind is the only caller, and it calls this only when all three children exist.
   */
  private LayoutKeyboardSettingMiddleBinding(@NonNull KeyBoardSettingMiddleView rootView,
      @NonNull KeyBoardSettingMiddleView root, @NonNull RoundLinearLayout sceneContainer,
      @NonNull FrameLayout settingMiddleTypeContainer, @NonNull XYTabLayout tabLayout) {
    this.rootView = rootView;
    this.root = root;
    this.sceneContainer = sceneContainer;
    this.settingMiddleTypeContainer = settingMiddleTypeContainer;
    this.tabLayout = tabLayout;
  }

  @Override
  @NonNull
  public KeyBoardSettingMiddleView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardSettingMiddleBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the inflated root detached and without layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardSettingMiddleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Adding by hand afterwards means the returned view is
    // the layout root, and it also means a true attachToParent with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.layout_keyboard_setting_middle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardSettingMiddleBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Unlike the sibling bindings, the cast comes before any lookup. A root of the wrong type
      // therefore throws ClassCastException before any child is checked, and this step never sets
      // id.
      KeyBoardSettingMiddleView root = (KeyBoardSettingMiddleView) rootView;

      id = R.id.sceneContainer;
      // The first of three lookups, in the order sceneContainer, setting_middle_type_container,
      // tabLayout. That order decides which id is reported when several are missing.
      RoundLinearLayout sceneContainer = ViewBindings.findChildViewById(rootView, id);
      if (sceneContainer == null) {
        break missingId;
      }

      id = R.id.setting_middle_type_container;
      FrameLayout settingMiddleTypeContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingMiddleTypeContainer == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // A null result here means the first two children were found, so the message names
      // tabLayout.
      XYTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      return new LayoutKeyboardSettingMiddleBinding((KeyBoardSettingMiddleView) rootView, root,
          sceneContainer, settingMiddleTypeContainer, tabLayout);
    }
    // For example, if both sceneContainer and tabLayout are absent, id still holds
    // R.id.sceneContainer from the first failed lookup, and only that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
