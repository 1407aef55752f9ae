/*
 * Gives typed access to the keyboard root layout: a KeyBoardRootView holding two FrameLayout
 * slots, container and setting_container. inflate turns the layout resource into views and hands
 * the root to bind. bind looks up each slot under the root and builds an immutable holder. Other
 * views are placed into these frames through the public fields. A missing slot id stops binding
 * with a NullPointerException that names the id.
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

import com.obrato.photon.R;
import com.obrato.photon.service.view.root.KeyBoardRootView;

public final class LayoutKeyboardRootBinding implements ViewBinding {
  @NonNull
  private final KeyBoardRootView rootView;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final KeyBoardRootView root;

  @NonNull
  public final FrameLayout settingContainer;

  /**
   * Reached only from bind, once both frames have been found, which keeps every field non-null.
   */
  private LayoutKeyboardRootBinding(@NonNull KeyBoardRootView rootView,
      @NonNull FrameLayout container, @NonNull KeyBoardRootView root,
      @NonNull FrameLayout settingContainer) {
    this.rootView = rootView;
    this.container = container;
    this.root = root;
    this.settingContainer = settingContainer;
  }

  @Override
  @NonNull
  public KeyBoardRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent lends its layout params to the inflated root, and adding is done by hand so that
    // the method returns the root rather than the parent. attachToParent set to true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.layout_keyboard_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.container;
      // A null result breaks out with id set to R.id.container, so the message names this frame.
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The cast sits between the two lookups. A missing container is therefore reported before
      // the root type is checked, and a wrong root type throws ClassCastException before
      // setting_container is looked for.
      KeyBoardRootView root = (KeyBoardRootView) rootView;

      id = R.id.setting_container;
      FrameLayout settingContainer = ViewBindings.findChildViewById(rootView, id);
      if (settingContainer == null) {
        break missingId;
      }

      return new LayoutKeyboardRootBinding((KeyBoardRootView) rootView, container, root,
          settingContainer);
    }
    // For example, if container is found but setting_container is not, id still holds
    // R.id.setting_container, and the message ends with id/setting_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
