/*
 * Gives typed access to the bottom part of the keyboard settings: a KeyBoardSettingBottomView
 * containing two SwitchCompat toggles, emojSwitch and replySwitch. inflate builds the views from
 * the layout resource and passes the root to bind. bind looks up both switches under the root and
 * wraps them with the root in an immutable holder. Callers read and wire the toggles through the
 * public fields. If either switch id is missing, bind throws a NullPointerException that carries
 * the resource name of the first one not found.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;
import com.obrato.photon.service.view.setting.bottom.KeyBoardSettingBottomView;

public final class LayoutKeyboardSettingBottomBinding implements ViewBinding {
  @NonNull
  private final KeyBoardSettingBottomView rootView;

  @NonNull
  public final SwitchCompat emojSwitch;

  @NonNull
  public final SwitchCompat replySwitch;

  @NonNull
  public final KeyBoardSettingBottomView root;

  /**
   * Only bind calls this, and only after both switches are found, so the holder never carries a
   * null switch.
   */
  private LayoutKeyboardSettingBottomBinding(@NonNull KeyBoardSettingBottomView rootView,
      @NonNull SwitchCompat emojSwitch, @NonNull SwitchCompat replySwitch,
      @NonNull KeyBoardSettingBottomView root) {
    this.rootView = rootView;
    this.emojSwitch = emojSwitch;
    this.replySwitch = replySwitch;
    this.root = root;
  }

  @Override
  @NonNull
  public KeyBoardSettingBottomView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardSettingBottomBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardSettingBottomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView rather than through the inflater keeps the return value the layout
    // root. With attachToParent true, parent must not be null.
    View root = inflater.inflate(R.layout.layout_keyboard_setting_bottom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardSettingBottomBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.emojSwitch;
      // Looked up first, so when both switches are absent the message names emojSwitch.
      SwitchCompat emojSwitch = ViewBindings.findChildViewById(rootView, id);
      if (emojSwitch == null) {
        break missingId;
      }

      id = R.id.replySwitch;
      SwitchCompat replySwitch = ViewBindings.findChildViewById(rootView, id);
      if (replySwitch == null) {
        break missingId;
      }

      // Checked after both lookups. A root that is not a KeyBoardSettingBottomView throws
      // ClassCastException here, even though both switches were found.
      KeyBoardSettingBottomView root = (KeyBoardSettingBottomView) rootView;

      return new LayoutKeyboardSettingBottomBinding((KeyBoardSettingBottomView) rootView, emojSwitch,
          replySwitch, root);
    }
    // id holds whichever switch lookup failed. For example, a layout that has emojSwitch but no
    // replySwitch is reported by the name ending in id/replySwitch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
