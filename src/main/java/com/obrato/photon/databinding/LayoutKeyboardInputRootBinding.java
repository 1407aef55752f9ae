/*
 * Gives typed access to the keyboard input root layout: a KeyBoardInputRootView containing one
 * LinearLayout and four FrameLayout containers. inflate builds the hierarchy from
 * R.layout.layout_keyboard_input_root and passes the result to bind, which can also be called on
 * an existing view. bind looks up the five container ids in order and throws on the first missing
 * one, so a returned binding always has every container set.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;
import com.obrato.photon.service.view.keboard.root.KeyBoardInputRootView;

public final class LayoutKeyboardInputRootBinding implements ViewBinding {
  @NonNull
  private final KeyBoardInputRootView rootView;

  @NonNull
  public final LinearLayout bottomContainer;

  @NonNull
  public final FrameLayout bottomLeftContainer;

  @NonNull
  public final FrameLayout bottomRightContainer;

  @NonNull
  public final FrameLayout middleContainer;

  /**
   * The same object as rootView, typed as KeyBoardInputRootView, set from a cast in bind.
   */
  @NonNull
  public final KeyBoardInputRootView root;

  @NonNull
  public final FrameLayout topContainer;

  private LayoutKeyboardInputRootBinding(@NonNull KeyBoardInputRootView rootView,
      @NonNull LinearLayout bottomContainer, @NonNull FrameLayout bottomLeftContainer,
      @NonNull FrameLayout bottomRightContainer, @NonNull FrameLayout middleContainer,
      @NonNull KeyBoardInputRootView root, @NonNull FrameLayout topContainer) {
    this.rootView = rootView;
    this.bottomContainer = bottomContainer;
    this.bottomLeftContainer = bottomLeftContainer;
    this.bottomRightContainer = bottomRightContainer;
    this.middleContainer = middleContainer;
    this.root = root;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public KeyBoardInputRootView getRoot() {
    // Returns the view that bind received.
    return rootView;
  }

  @NonNull
  public static LayoutKeyboardInputRootBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutKeyboardInputRootBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the KeyBoardInputRootView itself, while a given
    // parent still supplies its layout params.
    View root = inflater.inflate(R.layout.layout_keyboard_input_root, parent, false);
    // A true flag with a null parent leads to addView on null, so attaching needs a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutKeyboardInputRootBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      // The resource ids are snake_case while the fields are camelCase. The error message shows
      // the resource name.
      id = R.id.bottom_container;
      LinearLayout bottomContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomContainer == null) {
        break missingId;
      }

      id = R.id.bottom_left_container;
      FrameLayout bottomLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomLeftContainer == null) {
        break missingId;
      }

      id = R.id.bottom_right_container;
      FrameLayout bottomRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (bottomRightContainer == null) {
        break missingId;
      }

      id = R.id.middle_container;
      FrameLayout middleContainer = ViewBindings.findChildViewById(rootView, id);
      if (middleContainer == null) {
        break missingId;
      }

      // The cast runs before top_container is looked up, so a root of another type throws
      // ClassCastException without checking that id.
      KeyBoardInputRootView root = (KeyBoardInputRootView) rootView;

      id = R.id.top_container;
      FrameLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      return new LayoutKeyboardInputRootBinding((KeyBoardInputRootView) rootView, bottomContainer,
          bottomLeftContainer, bottomRightContainer, middleContainer, root, topContainer);
    }
    // Reached only through a break, with id holding the container that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
