/*
 * Gives typed access to the top bar of the keyboard settings: a KeyBoardSettingTopView containing
 * one ImageView, backIv. inflate builds the views and hands the root to bind. bind finds the image
 * under the root, checks the root type, and returns an immutable holder. A missing backIv makes
 * bind throw a NullPointerException that names it.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;
import com.obrato.photon.service.view.setting.top.KeyBoardSettingTopView;

public final class LayoutKeyboardSettingTopBinding implements ViewBinding {
  @NonNull
  private final KeyBoardSettingTopView rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final KeyBoardSettingTopView root;

  /**
   * Called only by bind once backIv exists, so neither field is ever null.
   */
  private LayoutKeyboardSettingTopBinding(@NonNull KeyBoardSettingTopView rootView,
      @NonNull ImageView backIv, @NonNull KeyBoardSettingTopView root) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.root = root;
  }

  @Override
  @NonNull
  public KeyBoardSettingTopView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardSettingTopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardSettingTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView keeps the returned view the layout root. A true attachToParent
    // with a null parent fails when addView is called on it.
    View root = inflater.inflate(R.layout.layout_keyboard_setting_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardSettingTopBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.backIv;
      // The only child lookup, so any failure here reports backIv's resource name.
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      // Checked after backIv is found. A root of another type throws ClassCastException rather
      // than the missing-view exception.
      KeyBoardSettingTopView root = (KeyBoardSettingTopView) rootView;

      return new LayoutKeyboardSettingTopBinding((KeyBoardSettingTopView) rootView, backIv, root);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
