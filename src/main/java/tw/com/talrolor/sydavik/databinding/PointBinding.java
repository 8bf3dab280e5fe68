/*
 * Binds the point layout, whose root is a SwipeRefreshLayout containing a ConstraintLayout child
 * and four included sub-layouts. bind finds each include by ID and wraps it in its own binding
 * class, so callers reach nested views through fields such as pointTopLayout rather than by ID.
 * The root is stored twice, as the private field returned by getRoot and as the public
 * pointSwipeRefreshLayout, so both refer to one object. The public rootView field is not the
 * layout root: it is the child with ID root_view.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PointBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as pointSwipeRefreshLayout, since both come from
   * the view passed to bind.
   */
  @NonNull
  private final SwipeRefreshLayout swipeRefreshRoot;

  @NonNull
  public final BannerBinding pointBannerLayout;

  @NonNull
  public final PointMissionBinding pointMissionLayout;

  @NonNull
  public final PointOtherGoodBinding pointOtherGoodLayout;

  /**
   * Uses the same binding class as pointOtherGoodLayout, but bind gives it a different included
   * view, so the two bindings reference separate view trees.
   */
  @NonNull
  public final PointOtherGoodBinding pointReceiveGiftLayout;

  @NonNull
  public final SwipeRefreshLayout pointSwipeRefreshLayout;

  @NonNull
  public final PointTopMBinding pointTopLayout;

  /**
   * The child found by R.id.root_view; despite its name, it is not the layout root held in
   * swipeRefreshRoot.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private; bind passes the same view twice, once for swipeRefreshRoot and once for
   * pointSwipeRefreshLayout.
   */
  private PointBinding(@NonNull SwipeRefreshLayout swipeRefreshRoot,
      @NonNull BannerBinding pointBannerLayout, @NonNull PointMissionBinding pointMissionLayout,
      @NonNull PointOtherGoodBinding pointOtherGoodLayout,
      @NonNull PointOtherGoodBinding pointReceiveGiftLayout,
      @NonNull SwipeRefreshLayout pointSwipeRefreshLayout, @NonNull PointTopMBinding pointTopLayout,
      @NonNull ConstraintLayout rootView) {
    this.swipeRefreshRoot = swipeRefreshRoot;
    this.pointBannerLayout = pointBannerLayout;
    this.pointMissionLayout = pointMissionLayout;
    this.pointOtherGoodLayout = pointOtherGoodLayout;
    this.pointReceiveGiftLayout = pointReceiveGiftLayout;
    this.pointSwipeRefreshLayout = pointSwipeRefreshLayout;
    this.pointTopLayout = pointTopLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return swipeRefreshRoot;
  }

  @NonNull
  public static PointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the layout root, not parent; with attachToParent true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Each include is bound right after its own lookup succeeds, so nested bindings for earlier
    // includes are already built when a later lookup breaks out and the method throws.
    missingId: {
      id = R.id.point_banner_layout;
      View pointBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointBannerLayout == null) {
        break missingId;
      }
      // The include is found as a plain View and handed to the nested binding's bind rather than
      // cast here.
      BannerBinding binding_pointBannerLayout = BannerBinding.bind(pointBannerLayout);

      id = R.id.point_mission_layout;
      View pointMissionLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointMissionLayout == null) {
        break missingId;
      }
      PointMissionBinding binding_pointMissionLayout = PointMissionBinding.bind(pointMissionLayout);

      id = R.id.point_other_good_layout;
      View pointOtherGoodLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointOtherGoodLayout == null) {
        break missingId;
      }
      PointOtherGoodBinding binding_pointOtherGoodLayout = PointOtherGoodBinding.bind(pointOtherGoodLayout);

      id = R.id.point_receive_gift_layout;
      View pointReceiveGiftLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointReceiveGiftLayout == null) {
        break missingId;
      }
      PointOtherGoodBinding binding_pointReceiveGiftLayout = PointOtherGoodBinding.bind(pointReceiveGiftLayout);

      // No lookup is needed here because this is the root itself, so it cannot be missing; the
      // cast throws ClassCastException if the root is not a SwipeRefreshLayout, and it does so
      // before point_top_layout is checked.
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.point_top_layout;
      View pointTopLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointTopLayout == null) {
        break missingId;
      }
      PointTopMBinding binding_pointTopLayout = PointTopMBinding.bind(pointTopLayout);

      // Looked up last: if it is the only missing child, id is R.id.root_view at the break, and
      // the message names root_view after all four includes have already been bound.
      id = R.id.root_view;
      ConstraintLayout rootView_ = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      return new PointBinding((SwipeRefreshLayout) rootView, binding_pointBannerLayout, binding_pointMissionLayout, binding_pointOtherGoodLayout, binding_pointReceiveGiftLayout, swipeRefreshLayout, binding_pointTopLayout, rootView_);
    }
    // Reached only by a break; id names whichever lookup came back null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
