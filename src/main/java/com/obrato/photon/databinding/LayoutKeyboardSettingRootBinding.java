/*
 * Gives typed access to the keyboard settings root. The root is a KeyBoardSettingRootView with
 * three FrameLayout slots for top, middle and bottom content. inflate builds the tree from the
 * layout resource and passes its root to bind. bind finds the bottom and middle frames, checks the
 * root type, and then finds the top frame, returning an immutable holder of all of them. Other
 * views fill the slots through the public fields. A missing frame stops binding with a
 * NullPointerException that names its id.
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
import com.obrato.photon.service.view.setting.root.KeyBoardSettingRootView;

public final class LayoutKeyboardSettingRootBinding implements ViewBinding {
  @NonNull
  private final KeyBoardSettingRootView rootView;

  @NonNull
  public final FrameLayout bottomContainer;

  @NonNull
  public final FrameLayout middleContainer;

  @NonNull
  public final KeyBoardSettingRootView root;

  @NonNull
  public final FrameLayout topContainer;

  /**
   * Private, so instances exist only when bind has found all three frames.
   */
  private LayoutKeyboardSettingRootBinding(@NonNull KeyBoardSettingRootView rootView,
      @NonNull FrameLayout bottomContainer, @NonNull FrameLayout middleContainer,
      @NonNull KeyBoardSettingRootView root, @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.middleContainer = middleContainer;
    this.root = root;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public KeyBoardSettingRootView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardSettingRootBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent yields a detached root with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardSettingRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // addView is done by hand so that the return value stays the layout root. attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_keyboard_setting_root, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardSettingRootBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.bottom_container;
      // Frames are looked up bottom first, then middle, then top, so with several missing the
      // bottom frame's id is the one reported.
      FrameLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.middle_container;
      FrameLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      // Runs after the bottom and middle lookups and before the top one. A wrong root type
      // therefore throws ClassCastException even when only top_container is absent.
      KeyBoardSettingRootView root = (KeyBoardSettingRootView) rootView;

      id = R.id.top_container;
      // A null result here, with the other two frames present, gives a message ending in
      // id/top_container.
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new LayoutKeyboardSettingRootBinding((KeyBoardSettingRootView) rootView,
          bottomContainer, middleContainer, root, topContainer);
    }
    // The failure path builds the message from whichever id was last assigned before the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
