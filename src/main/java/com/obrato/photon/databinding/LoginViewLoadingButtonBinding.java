/*
 * Binds the loading button's image and text views, which are inflated straight into a caller's
 * container. It offers only the two-argument inflate, because the parent becomes the root that
 * bind searches and that getRoot returns.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.obrato.photon.R;

public final class LoginViewLoadingButtonBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView mLoadingImageView;

  @NonNull
  public final TextView mTextTv;

  private LoginViewLoadingButtonBinding(@NonNull View rootView,
      @NonNull ImageView mLoadingImageView, @NonNull TextView mTextTv) {
    this.rootView = rootView;
    this.mLoadingImageView = mLoadingImageView;
    this.mTextTv = mTextTv;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginViewLoadingButtonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation,
    // despite the NonNull annotation.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the layout to a non-null parent, so the new views are
    // already children of parent when bind searches it.
    inflater.inflate(R.layout.login_view_loading_button, parent);
    return bind(parent);
  }

  @NonNull
  public static LoginViewLoadingButtonBinding bind(@NonNull View rootView) {
    // id holds the first required view that could not be found.
    int id;
    missingId: {
      id = R.id.mLoadingImageView;
      ImageView mLoadingImageView = ViewBindings.findChildViewById(rootView, id);
      if (mLoadingImageView == null) {
        break missingId;
      }

      id = R.id.mTextTv;
      TextView mTextTv = ViewBindings.findChildViewById(rootView, id);
      if (mTextTv == null) {
        break missingId;
      }

      // The root is kept as a plain View with no cast, so any container type works.
      return new LoginViewLoadingButtonBinding(rootView, mLoadingImageView, mTextTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
