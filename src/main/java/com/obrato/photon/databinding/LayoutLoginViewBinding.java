/*
 * Binds a layout rooted at a PhoneNumberLoginView to nineteen public view fields. inflate reads
 * the layout and hands its root to bind, which resolves eighteen children by id in a fixed order
 * and stops at the first one missing. The nineteenth field, mRelativeRootView, is the root itself.
 * Only when every lookup succeeds does bind call the private constructor, so a finished binding
 * has no null field and stays tied to one view tree.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.LoadingButton;
import com.solrorix.common.widget.PhoneNumberEditText;
import com.obrato.photon.R;
import com.obrato.photon.login.PhoneNumberLoginView;

public final class LayoutLoginViewBinding implements ViewBinding {
  @NonNull
  private final PhoneNumberLoginView rootView;

  @NonNull
  public final ConstraintLayout checkCodeLayout;

  /**
   * Typed only as View, so a view of any class under the divider id satisfies bind.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ImageView getSmsCodeIv;

  @NonNull
  public final TextView getSmsCodeTv;

  @NonNull
  public final EditText inputCodeView;

  @NonNull
  public final TextView loginProtocol;

  @NonNull
  public final FrameLayout mCheckCodeContainer;

  @NonNull
  public final PhoneNumberEditText mInputPhoneNumberView;

  @NonNull
  public final ImageView mLoginBackImageView;

  @NonNull
  public final ConstraintLayout mLoginProcessContainer;

  @NonNull
  public final LoadingButton mLoginView;

  /**
   * Same object as rootView, exposed under a public name and typed as PhoneNumberLoginView; bind
   * fills it by casting the root, not by an id lookup.
   */
  @NonNull
  public final PhoneNumberLoginView mRelativeRootView;

  @NonNull
  public final ImageView privacyCheck;

  @NonNull
  public final LinearLayout protocolGroup;

  @NonNull
  public final TextView resendSmsCodeTextView;

  @NonNull
  public final TextView secondTitle;

  @NonNull
  public final TextView switchTV;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unavailableTV;

  /**
   * Parameters follow the same order as the fields and as the arguments passed in bind. Several
   * share a type (seven TextViews, three ImageViews, two ConstraintLayouts), so swapping two
   * positions of the same type still compiles but wires the wrong views.
   */
  private LayoutLoginViewBinding(@NonNull PhoneNumberLoginView rootView,
      @NonNull ConstraintLayout checkCodeLayout, @NonNull View divider,
      @NonNull ImageView getSmsCodeIv, @NonNull TextView getSmsCodeTv,
      @NonNull EditText inputCodeView, @NonNull TextView loginProtocol,
      @NonNull FrameLayout mCheckCodeContainer,
      @NonNull PhoneNumberEditText mInputPhoneNumberView, @NonNull ImageView mLoginBackImageView,
      @NonNull ConstraintLayout mLoginProcessContainer, @NonNull LoadingButton mLoginView,
      @NonNull PhoneNumberLoginView mRelativeRootView, @NonNull ImageView privacyCheck,
      @NonNull LinearLayout protocolGroup, @NonNull TextView resendSmsCodeTextView,
      @NonNull TextView secondTitle, @NonNull TextView switchTV, @NonNull TextView title,
      @NonNull TextView unavailableTV) {
    this.rootView = rootView;
    this.checkCodeLayout = checkCodeLayout;
    this.divider = divider;
    this.getSmsCodeIv = getSmsCodeIv;
    this.getSmsCodeTv = getSmsCodeTv;
    this.inputCodeView = inputCodeView;
    this.loginProtocol = loginProtocol;
    this.mCheckCodeContainer = mCheckCodeContainer;
    this.mInputPhoneNumberView = mInputPhoneNumberView;
    this.mLoginBackImageView = mLoginBackImageView;
    this.mLoginProcessContainer = mLoginProcessContainer;
    this.mLoginView = mLoginView;
    this.mRelativeRootView = mRelativeRootView;
    this.privacyCheck = privacyCheck;
    this.protocolGroup = protocolGroup;
    this.resendSmsCodeTextView = resendSmsCodeTextView;
    this.secondTitle = secondTitle;
    this.switchTV = switchTV;
    this.title = title;
    this.unavailableTV = unavailableTV;
  }

  @Override
  @NonNull
  public PhoneNumberLoginView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLoginViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLoginViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the view is attached by addView when attachToParent is
    // true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.layout_login_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLoginViewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing child view.
    int id;
    // Lookups run in field order, and id is overwritten before each one. For example, if divider
    // and title are both absent, the exception reports divider, the earlier of the two.
    missingId: {
      id = R.id.checkCodeLayout;
      // Matches only views below the root; the root's own id is never considered, which is why
      // mRelativeRootView is taken by cast further down.
      ConstraintLayout checkCodeLayout = ViewBindings.findChildViewById(rootView, id);
      if (checkCodeLayout == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.getSmsCodeIv;
      ImageView getSmsCodeIv = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCodeIv == null) {
        break missingId;
      }

      id = R.id.getSmsCodeTv;
      TextView getSmsCodeTv = ViewBindings.findChildViewById(rootView, id);
      if (getSmsCodeTv == null) {
        break missingId;
      }

      id = R.id.inputCodeView;
      EditText inputCodeView = ViewBindings.findChildViewById(rootView, id);
      if (inputCodeView == null) {
        break missingId;
      }

      id = R.id.loginProtocol;
      TextView loginProtocol = ViewBindings.findChildViewById(rootView, id);
      if (loginProtocol == null) {
        break missingId;
      }

      id = R.id.mCheckCodeContainer;
      FrameLayout mCheckCodeContainer = ViewBindings.findChildViewById(rootView, id);
      if (mCheckCodeContainer == null) {
        break missingId;
      }

      id = R.id.mInputPhoneNumberView;
      PhoneNumberEditText mInputPhoneNumberView = ViewBindings.findChildViewById(rootView, id);
      if (mInputPhoneNumberView == null) {
        break missingId;
      }

      id = R.id.mLoginBackImageView;
      ImageView mLoginBackImageView = ViewBindings.findChildViewById(rootView, id);
      if (mLoginBackImageView == null) {
        break missingId;
      }

      id = R.id.mLoginProcessContainer;
      ConstraintLayout mLoginProcessContainer = ViewBindings.findChildViewById(rootView, id);
      if (mLoginProcessContainer == null) {
        break missingId;
      }

      id = R.id.mLoginView;
      // The returned view is cast to the declared local type, so a view of an unrelated class
      // under this id throws ClassCastException instead of taking the missing-view path; the same
      // holds for every lookup here.
      LoadingButton mLoginView = ViewBindings.findChildViewById(rootView, id);
      if (mLoginView == null) {
        break missingId;
      }

      // No lookup and no break here: the root itself fills this field. The cast throws
      // ClassCastException for a root of another class, before the remaining lookups run.
      PhoneNumberLoginView mRelativeRootView = (PhoneNumberLoginView) rootView;

      id = R.id.privacyCheck;
      ImageView privacyCheck = ViewBindings.findChildViewById(rootView, id);
      if (privacyCheck == null) {
        break missingId;
      }

      id = R.id.protocolGroup;
      LinearLayout protocolGroup = ViewBindings.findChildViewById(rootView, id);
      if (protocolGroup == null) {
        break missingId;
      }

      id = R.id.resendSmsCodeTextView;
      TextView resendSmsCodeTextView = ViewBindings.findChildViewById(rootView, id);
      if (resendSmsCodeTextView == null) {
        break missingId;
      }

      id = R.id.secondTitle;
      TextView secondTitle = ViewBindings.findChildViewById(rootView, id);
      if (secondTitle == null) {
        break missingId;
      }

      id = R.id.switchTV;
      TextView switchTV = ViewBindings.findChildViewById(rootView, id);
      if (switchTV == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.unavailableTV;
      TextView unavailableTV = ViewBindings.findChildViewById(rootView, id);
      if (unavailableTV == null) {
        break missingId;
      }

      // The root is cast again here; because the earlier cast already succeeded, this one cannot
      // fail.
      return new LayoutLoginViewBinding((PhoneNumberLoginView) rootView, checkCodeLayout, divider,
          getSmsCodeIv, getSmsCodeTv, inputCodeView, loginProtocol, mCheckCodeContainer,
          mInputPhoneNumberView, mLoginBackImageView, mLoginProcessContainer, mLoginView,
          mRelativeRootView, privacyCheck, protocolGroup, resendSmsCodeTextView, secondTitle,
          switchTV, title, unavailableTV);
    }
    // The message gives the full resource name, e.g. com.obrato.photon:id/title, rather than the
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is never constructed on this path, so no caller sees a partly filled instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
