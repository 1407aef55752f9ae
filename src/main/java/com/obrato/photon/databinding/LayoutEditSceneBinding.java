/*
 * Gives typed access to the views of the edit-scene layout, so callers need no id lookups of their
 * own. A binding comes from inflate, which builds the hierarchy from R.layout.layout_edit_scene
 * and passes it on, or from bind called directly on a view built elsewhere. bind checks sixteen
 * child ids in a fixed order and calls the private constructor only after all of them are found.
 * The root must be an EditSceneView. All fields are final and set once, so a binding stays tied to
 * the single hierarchy it was built from.
 */
package com.obrato.photon.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Space;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.solrorix.common.widget.round.RoundConstraintLayout;
import com.obrato.photon.R;
import com.obrato.photon.edit_scene.edit.EditSceneView;

public final class LayoutEditSceneBinding implements ViewBinding {
  /**
   * The hierarchy's top view, returned by getRoot. The public root field holds the same object,
   * because bind passes the cast rootView for both.
   */
  @NonNull
  private final EditSceneView rootView;

  @NonNull
  public final ImageView backIv;

  @NonNull
  public final TextView backTv;

  @NonNull
  public final TextView changePosTip;

  @NonNull
  public final RoundConstraintLayout contentPanel;

  @NonNull
  public final View cover;

  @NonNull
  public final View divider;

  @NonNull
  public final CardView floatingAddBtn;

  @NonNull
  public final TextView pagerName;

  @NonNull
  public final ImageView panelCloseIv;

  @NonNull
  public final RecyclerView panelRv;

  @NonNull
  public final TextView panelSceneTv;

  /**
   * The same instance as rootView, exposed as a public field typed EditSceneView. It comes from a
   * cast in bind, not from an id lookup.
   */
  @NonNull
  public final EditSceneView root;

  @NonNull
  public final RecyclerView sceneRecyclerView;

  @NonNull
  public final Space space;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout topContainer;

  /**
   * Only bind calls this, after every lookup has returned non-null, so no field is null once the
   * constructor returns.
   */
  private LayoutEditSceneBinding(@NonNull EditSceneView rootView, @NonNull ImageView backIv,
      @NonNull TextView backTv, @NonNull TextView changePosTip,
      @NonNull RoundConstraintLayout contentPanel, @NonNull View cover, @NonNull View divider,
      @NonNull CardView floatingAddBtn, @NonNull TextView pagerName,
      @NonNull ImageView panelCloseIv, @NonNull RecyclerView panelRv,
      @NonNull TextView panelSceneTv, @NonNull EditSceneView root,
      @NonNull RecyclerView sceneRecyclerView, @NonNull Space space, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ConstraintLayout topContainer) {
    this.rootView = rootView;
    this.backIv = backIv;
    this.backTv = backTv;
    this.changePosTip = changePosTip;
    this.contentPanel = contentPanel;
    this.cover = cover;
    this.divider = divider;
    this.floatingAddBtn = floatingAddBtn;
    this.pagerName = pagerName;
    this.panelCloseIv = panelCloseIv;
    this.panelRv = panelRv;
    this.panelSceneTv = panelSceneTv;
    this.root = root;
    this.sceneRecyclerView = sceneRecyclerView;
    this.space = space;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.topContainer = topContainer;
  }

  @Override
  @NonNull
  public EditSceneView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutEditSceneBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout_* attributes are not turned into layout params
    // and the view stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutEditSceneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root itself and not the
    // parent, and bind always receives the layout's own root. A given parent still supplies the
    // layout params for that root.
    View root = inflater.inflate(R.layout.layout_edit_scene, parent, false);
    // Attaching is done by hand after inflation. A true flag with a null parent means calling
    // addView on null, so a caller asking to attach must pass a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The same check runs whether or not the view was attached, so a layout without a required id
    // fails here in both cases.
    return bind(root);
  }

  /**
   * Each lookup stores its id in id before searching, so the break leaves the block with the id of
   * the view that was not found. For example, if backIv and backTv are found but changePosTip is
   * absent, id is R.id.changePosTip at the break, and no later id is searched.
   */
  @NonNull
  public static LayoutEditSceneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.backIv;
      ImageView backIv = ViewBindings.findChildViewById(rootView, id);
      if (backIv == null) {
        break missingId;
      }

      id = R.id.backTv;
      TextView backTv = ViewBindings.findChildViewById(rootView, id);
      if (backTv == null) {
        break missingId;
      }

      id = R.id.changePosTip;
      TextView changePosTip = ViewBindings.findChildViewById(rootView, id);
      if (changePosTip == null) {
        break missingId;
      }

      id = R.id.contentPanel;
      RoundConstraintLayout contentPanel = ViewBindings.findChildViewById(rootView, id);
      if (contentPanel == null) {
        break missingId;
      }

      id = R.id.cover;
      View cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.floatingAddBtn;
      CardView floatingAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (floatingAddBtn == null) {
        break missingId;
      }

      id = R.id.pagerName;
      TextView pagerName = ViewBindings.findChildViewById(rootView, id);
      if (pagerName == null) {
        break missingId;
      }

      id = R.id.panelCloseIv;
      ImageView panelCloseIv = ViewBindings.findChildViewById(rootView, id);
      if (panelCloseIv == null) {
        break missingId;
      }

      id = R.id.panelRv;
      RecyclerView panelRv = ViewBindings.findChildViewById(rootView, id);
      if (panelRv == null) {
        break missingId;
      }

      id = R.id.panelSceneTv;
      TextView panelSceneTv = ViewBindings.findChildViewById(rootView, id);
      if (panelSceneTv == null) {
        break missingId;
      }

      // The cast needs no lookup and runs before the sceneRecyclerView check. A root that is not
      // an EditSceneView therefore throws ClassCastException, even if later ids are also missing.
      EditSceneView root = (EditSceneView) rootView;

      id = R.id.sceneRecyclerView;
      RecyclerView sceneRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (sceneRecyclerView == null) {
        break missingId;
      }

      id = R.id.space;
      Space space = ViewBindings.findChildViewById(rootView, id);
      if (space == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.topContainer;
      ConstraintLayout topContainer = ViewBindings.findChildViewById(rootView, id);
      if (topContainer == null) {
        break missingId;
      }

      // rootView is cast again for the first argument, which gives the same object already passed
      // as root.
      return new LayoutEditSceneBinding((EditSceneView) rootView, backIv, backTv, changePosTip,
          contentPanel, cover, divider, floatingAddBtn, pagerName, panelCloseIv, panelRv,
          panelSceneTv, root, sceneRecyclerView, space, toolbar, toolbarTitle, topContainer);
    }
    // Reached only through a break. getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning a partial binding, so a layout lacking any listed id fails when
    // bind runs, not when a field is first used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
