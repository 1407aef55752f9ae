/*
 * Wraps the index fragment layout, rooted at a ConstraintLayout, with final typed references to
 * fourteen required child views, including three Guidelines, a NestedViewPager and an XYTabLayout.
 * inflate creates the hierarchy from R.layout.layout_index_fragment and always ends in bind, which
 * can also be called directly on a view built elsewhere. bind resolves the ids in a fixed order
 * and stops at the first one not found, so a returned binding has every field set. The binding
 * keeps no state beyond these references.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.NestedViewPager;
import com.solrorix.common.widget.round.RoundLinearLayout;
import com.obrato.photon.R;
import com.evtevia.widgets.XYTabLayout;

public final class LayoutIndexFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guidelines only position other views, but they are required here like any other child: a
   * layout without one fails bind.
   */
  @NonNull
  public final Guideline centerVerticalGuideline;

  @NonNull
  public final CardView changeKeyBoardCardView;

  @NonNull
  public final TextView editKeyBoardTv;

  @NonNull
  public final ImageView editNextButton;

  @NonNull
  public final Guideline leftStartGuideline;

  @NonNull
  public final LinearLayout loadingFailedView;

  @NonNull
  public final LinearLayout loadingView;

  @NonNull
  public final CardView permissionCardView;

  @NonNull
  public final Guideline rightEndGuideline;

  /**
   * The same instance as rootView, obtained by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final RoundLinearLayout sceneButtonsLayout;

  @NonNull
  public final NestedViewPager sceneViewPager;

  @NonNull
  public final Space space;

  @NonNull
  public final XYTabLayout tabLayout;

  @NonNull
  public final TextView title;

  /**
   * Only bind calls this, once every argument is non-null.
   */
  private LayoutIndexFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline centerVerticalGuideline, @NonNull CardView changeKeyBoardCardView,
      @NonNull TextView editKeyBoardTv, @NonNull ImageView editNextButton,
      @NonNull Guideline leftStartGuideline, @NonNull LinearLayout loadingFailedView,
      @NonNull LinearLayout loadingView, @NonNull CardView permissionCardView,
      @NonNull Guideline rightEndGuideline, @NonNull ConstraintLayout root,
      @NonNull RoundLinearLayout sceneButtonsLayout, @NonNull NestedViewPager sceneViewPager,
      @NonNull Space space, @NonNull XYTabLayout tabLayout, @NonNull TextView title) {
    this.rootView = rootView;
    this.centerVerticalGuideline = centerVerticalGuideline;
    this.changeKeyBoardCardView = changeKeyBoardCardView;
    this.editKeyBoardTv = editKeyBoardTv;
    this.editNextButton = editNextButton;
    this.leftStartGuideline = leftStartGuideline;
    this.loadingFailedView = loadingFailedView;
    this.loadingView = loadingView;
    this.permissionCardView = permissionCardView;
    this.rightEndGuideline = rightEndGuideline;
    this.root = root;
    this.sceneButtonsLayout = sceneButtonsLayout;
    this.sceneViewPager = sceneViewPager;
    this.space = space;
    this.tabLayout = tabLayout;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutIndexFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_* attributes yield no layout params, and the view is
    // returned detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutIndexFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so that inflate returns the inflated ConstraintLayout, not the
    // parent. A given parent still supplies the root's layout params.
    View root = inflater.inflate(R.layout.layout_index_fragment, parent, false);
    // Attaching is done by hand, so a true flag needs a non-null parent or addView is called on
    // null.
    if (attachToParent) {
      parent.addView(root);
    }
    // The attached and detached paths run the same check.
    return bind(root);
  }

  /**
   * Looks up fourteen ids in order and builds the binding only when all are found.
   */
  @NonNull
  public static LayoutIndexFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    // For example, if centerVerticalGuideline, changeKeyBoardCardView and editKeyBoardTv are found
    // but editNextButton is absent, id is R.id.editNextButton at the break. The lookups from
    // leftStartGuideline onward never run.
    missingId: {
      id = R.id.centerVerticalGuideline;
      Guideline centerVerticalGuideline = ViewBindings.findChildViewById(rootView, id);
      if (centerVerticalGuideline == null) {
        break missingId;
      }

      id = R.id.changeKeyBoardCardView;
      CardView changeKeyBoardCardView = ViewBindings.findChildViewById(rootView, id);
      if (changeKeyBoardCardView == null) {
        break missingId;
      }

      id = R.id.editKeyBoardTv;
      TextView editKeyBoardTv = ViewBindings.findChildViewById(rootView, id);
      if (editKeyBoardTv == null) {
        break missingId;
      }

      id = R.id.editNextButton;
      ImageView editNextButton = ViewBindings.findChildViewById(rootView, id);
      if (editNextButton == null) {
        break missingId;
      }

      id = R.id.leftStartGuideline;
      Guideline leftStartGuideline = ViewBindings.findChildViewById(rootView, id);
      if (leftStartGuideline == null) {
        break missingId;
      }

      id = R.id.loadingFailedView;
      LinearLayout loadingFailedView = ViewBindings.findChildViewById(rootView, id);
      if (loadingFailedView == null) {
        break missingId;
      }

      id = R.id.loadingView;
      LinearLayout loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }

      id = R.id.permissionCardView;
      CardView permissionCardView = ViewBindings.findChildViewById(rootView, id);
      if (permissionCardView == null) {
        break missingId;
      }

      id = R.id.rightEndGuideline;
      Guideline rightEndGuideline = ViewBindings.findChildViewById(rootView, id);
      if (rightEndGuideline == null) {
        break missingId;
      }

      // The cast runs before sceneButtonsLayout is looked up. A root that is not a
      // ConstraintLayout throws ClassCastException after the first nine lookups succeed, before
      // any later id is checked.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.sceneButtonsLayout;
      RoundLinearLayout sceneButtonsLayout = ViewBindings.findChildViewById(rootView, id);
      if (sceneButtonsLayout == null) {
        break missingId;
      }

      id = R.id.sceneViewPager;
      NestedViewPager sceneViewPager = ViewBindings.findChildViewById(rootView, id);
      if (sceneViewPager == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      XYTabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The first argument is a second cast of rootView, the same object as root.
      return new LayoutIndexFragmentBinding((ConstraintLayout) rootView, centerVerticalGuideline,
          changeKeyBoardCardView, editKeyBoardTv, editNextButton, leftStartGuideline,
          loadingFailedView, loadingView, permissionCardView, rightEndGuideline, root,
          sceneButtonsLayout, sceneViewPager, space, tabLayout, title);
    }
    // Reached only through a break. The numeric id is turned into its resource name so the message
    // names the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time instead of handing back a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
