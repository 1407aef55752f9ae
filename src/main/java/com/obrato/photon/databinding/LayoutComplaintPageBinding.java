/*
 * Gives typed access to the layout_complaint_page layout, whose root is a ComplaintPageView. It
 * holds a back button, a text input with its tip and title, an evidence label, a RecyclerView of
 * pictures and a submit button. inflate() creates the tree unattached, adds it to the parent if
 * asked, and hands the root to bind(). bind() resolves nine children by id in a fixed order,
 * exposes the root itself as main, and throws a NullPointerException naming the first id it cannot
 * find.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.round.RoundLinearLayout;
import com.obrato.photon.R;
import com.obrato.photon.complaint.ComplaintPageView;
import com.evtevia.ui.roudview.RoundTextView;

public final class LayoutComplaintPageBinding implements ViewBinding {
  /**
   * rootView and main are the same ComplaintPageView, and getRoot() returns it.
   */
  private final ComplaintPageView rootView;

  public final CardView backCardView;

  public final ImageView backIv;

  public final EditText complaintInputEt;

  public final RoundLinearLayout complaintInputLayout;

  public final TextView complaintInputTipTv;

  public final TextView complaintTitleTv;

  public final TextView evidenceScreenshotTv;

  public final ComplaintPageView main;

  public final RecyclerView picDisplayRv;

  public final RoundTextView submitTv;

  private LayoutComplaintPageBinding(ComplaintPageView rootView,
      CardView backCardView, ImageView backIv, EditText complaintInputEt,
      RoundLinearLayout complaintInputLayout, TextView complaintInputTipTv,
      TextView complaintTitleTv, TextView evidenceScreenshotTv,
      ComplaintPageView main, RecyclerView picDisplayRv,
      RoundTextView submitTv) {
    this.rootView = rootView;
    this.backCardView = backCardView;
    this.backIv = backIv;
    this.complaintInputEt = complaintInputEt;
    this.complaintInputLayout = complaintInputLayout;
    this.complaintInputTipTv = complaintInputTipTv;
    this.complaintTitleTv = complaintTitleTv;
    this.evidenceScreenshotTv = evidenceScreenshotTv;
    this.main = main;
    this.picDisplayRv = picDisplayRv;
    this.submitTv = submitTv;
  }

  @Override
  public ComplaintPageView getRoot() {
    return rootView;
  }

  public static LayoutComplaintPageBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static LayoutComplaintPageBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The one-argument inflate passes null and false. Calling this overload with attachToParent
    // true and a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_complaint_page, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LayoutComplaintPageBinding bind(View rootView) {
    int id;
    // Lookups run backCardView, backIv, complaintInputEt, complaintInputLayout,
    // complaintInputTipTv, complaintTitleTv, evidenceScreenshotTv, picDisplayRv, submitTv. If
    // backIv and submitTv are both missing, only backIv is reported, because the first break skips
    // the rest.
    missingId: {
      // Each lookup result is cast to its declared type, so a view of another class under one of
      // these ids throws ClassCastException instead of the missing-view error.
      CardView backCardView = ViewBindings.findChildViewById(rootView, R.id.backCardView);
      if (backCardView == null) {
        id = R.id.backCardView;
        break missingId;
      }

      ImageView backIv = ViewBindings.findChildViewById(rootView, R.id.backIv);
      if (backIv == null) {
        id = R.id.backIv;
        break missingId;
      }

      EditText complaintInputEt = ViewBindings.findChildViewById(rootView, R.id.complaintInputEt);
      if (complaintInputEt == null) {
        id = R.id.complaintInputEt;
        break missingId;
      }

      RoundLinearLayout complaintInputLayout = ViewBindings.findChildViewById(rootView,
          R.id.complaintInputLayout);
      if (complaintInputLayout == null) {
        id = R.id.complaintInputLayout;
        break missingId;
      }

      TextView complaintInputTipTv = ViewBindings.findChildViewById(rootView,
          R.id.complaintInputTipTv);
      if (complaintInputTipTv == null) {
        id = R.id.complaintInputTipTv;
        break missingId;
      }

      TextView complaintTitleTv = ViewBindings.findChildViewById(rootView, R.id.complaintTitleTv);
      if (complaintTitleTv == null) {
        id = R.id.complaintTitleTv;
        break missingId;
      }

      TextView evidenceScreenshotTv = ViewBindings.findChildViewById(rootView,
          R.id.evidenceScreenshotTv);
      if (evidenceScreenshotTv == null) {
        id = R.id.evidenceScreenshotTv;
        break missingId;
      }

      // The root is cast before the last two lookups. A root of the wrong type therefore surfaces
      // as ClassCastException even when picDisplayRv or submitTv is also missing.
      ComplaintPageView main = (ComplaintPageView) rootView;

      RecyclerView picDisplayRv = ViewBindings.findChildViewById(rootView, R.id.picDisplayRv);
      if (picDisplayRv == null) {
        id = R.id.picDisplayRv;
        break missingId;
      }

      RoundTextView submitTv = ViewBindings.findChildViewById(rootView, R.id.submitTv);
      if (submitTv == null) {
        id = R.id.submitTv;
        break missingId;
      }

      // The same root is passed twice, once as rootView and once as main.
      return new LayoutComplaintPageBinding((ComplaintPageView) rootView, backCardView, backIv,
          complaintInputEt, complaintInputLayout, complaintInputTipTv, complaintTitleTv,
          evidenceScreenshotTv, main, picDisplayRv, submitTv);
    }
    // id holds the value set just before the break that led here, so the message names exactly one
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
