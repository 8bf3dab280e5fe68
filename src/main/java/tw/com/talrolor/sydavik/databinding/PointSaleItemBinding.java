/*
 * Holds typed references to the thirteen required child views of the point_sale_item layout, under
 * a ConstraintLayout root: a card, images, text views, an inner layout and a Barrier. Both inflate
 * overloads build that layout and hand its root to bind. bind looks the children up by id one at a
 * time and stops at the first one that is absent. An instance exists only when every lookup
 * succeeded, so all its public fields are non-null and fixed for its lifetime.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PointSaleItemBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot. It is the same view that was passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView pointSaleItemCardLayout;

  @NonNull
  public final AppCompatImageView pointSaleItemCover;

  @NonNull
  public final ConstraintLayout pointSaleItemInfoLayout;

  @NonNull
  public final AppCompatImageView pointSaleItemLimitSoldOutIcon;

  @NonNull
  public final AppCompatTextView pointSaleItemPlus;

  @NonNull
  public final AppCompatTextView pointSaleItemPoint;

  @NonNull
  public final AppCompatImageView pointSaleItemPointIcon;

  @NonNull
  public final AppCompatTextView pointSaleItemPrice;

  @NonNull
  public final AppCompatTextView pointSaleItemRemain;

  @NonNull
  public final Barrier pointSaleItemSoldOutBarrier;

  @NonNull
  public final AppCompatTextView pointSaleItemSoldOutTag;

  @NonNull
  public final AppCompatImageView pointSaleItemTag;

  @NonNull
  public final AppCompatTextView pointSaleItemTitle;

  /**
   * Only bind calls this constructor, after every view has been found, so no argument is null.
   */
  private PointSaleItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView pointSaleItemCardLayout, @NonNull AppCompatImageView pointSaleItemCover,
      @NonNull ConstraintLayout pointSaleItemInfoLayout,
      @NonNull AppCompatImageView pointSaleItemLimitSoldOutIcon,
      @NonNull AppCompatTextView pointSaleItemPlus, @NonNull AppCompatTextView pointSaleItemPoint,
      @NonNull AppCompatImageView pointSaleItemPointIcon,
      @NonNull AppCompatTextView pointSaleItemPrice, @NonNull AppCompatTextView pointSaleItemRemain,
      @NonNull Barrier pointSaleItemSoldOutBarrier,
      @NonNull AppCompatTextView pointSaleItemSoldOutTag,
      @NonNull AppCompatImageView pointSaleItemTag, @NonNull AppCompatTextView pointSaleItemTitle) {
    this.rootView = rootView;
    this.pointSaleItemCardLayout = pointSaleItemCardLayout;
    this.pointSaleItemCover = pointSaleItemCover;
    this.pointSaleItemInfoLayout = pointSaleItemInfoLayout;
    this.pointSaleItemLimitSoldOutIcon = pointSaleItemLimitSoldOutIcon;
    this.pointSaleItemPlus = pointSaleItemPlus;
    this.pointSaleItemPoint = pointSaleItemPoint;
    this.pointSaleItemPointIcon = pointSaleItemPointIcon;
    this.pointSaleItemPrice = pointSaleItemPrice;
    this.pointSaleItemRemain = pointSaleItemRemain;
    this.pointSaleItemSoldOutBarrier = pointSaleItemSoldOutBarrier;
    this.pointSaleItemSoldOutTag = pointSaleItemSoldOutTag;
    this.pointSaleItemTag = pointSaleItemTag;
    this.pointSaleItemTitle = pointSaleItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointSaleItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the layout with no parent, so the root gets no layout parameters from a parent and is
    // left unattached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointSaleItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create layout parameters for the root. Attach
    // stays false so the returned view is the layout root itself, not the parent. Adding it by
    // hand afterwards needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.point_sale_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointSaleItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step records the id it is about to look up before it searches. A break therefore leaves
    // id naming exactly the missing view, and the views after it are never searched.
    missingId: {
      id = R.id.point_sale_item_card_layout;
      // The cast assumes the view under this id has the declared class. A view of a different
      // class would raise ClassCastException rather than the missing-view exception.
      CardView pointSaleItemCardLayout = (CardView) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_card_layout);
      if (pointSaleItemCardLayout == null) {
        break missingId;
      }

      id = R.id.point_sale_item_cover;
      AppCompatImageView pointSaleItemCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_cover);
      if (pointSaleItemCover == null) {
        break missingId;
      }

      id = R.id.point_sale_item_info_layout;
      ConstraintLayout pointSaleItemInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_info_layout);
      if (pointSaleItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.point_sale_item_limit_sold_out_icon;
      AppCompatImageView pointSaleItemLimitSoldOutIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_limit_sold_out_icon);
      if (pointSaleItemLimitSoldOutIcon == null) {
        break missingId;
      }

      id = R.id.point_sale_item_plus;
      AppCompatTextView pointSaleItemPlus = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_plus);
      if (pointSaleItemPlus == null) {
        break missingId;
      }

      id = R.id.point_sale_item_point;
      AppCompatTextView pointSaleItemPoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_point);
      if (pointSaleItemPoint == null) {
        break missingId;
      }

      id = R.id.point_sale_item_point_icon;
      AppCompatImageView pointSaleItemPointIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_point_icon);
      if (pointSaleItemPointIcon == null) {
        break missingId;
      }

      // For example, if the price text is absent, the seven lookups before it succeed and id holds
      // point_sale_item_price, so the exception names that entry. Remain, barrier, the two tags
      // and title are not searched.
      id = R.id.point_sale_item_price;
      AppCompatTextView pointSaleItemPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_price);
      if (pointSaleItemPrice == null) {
        break missingId;
      }

      id = R.id.point_sale_item_remain;
      AppCompatTextView pointSaleItemRemain = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_remain);
      if (pointSaleItemRemain == null) {
        break missingId;
      }

      id = R.id.point_sale_item_sold_out_barrier;
      Barrier pointSaleItemSoldOutBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_sold_out_barrier);
      if (pointSaleItemSoldOutBarrier == null) {
        break missingId;
      }

      id = R.id.point_sale_item_sold_out_tag;
      AppCompatTextView pointSaleItemSoldOutTag = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_sold_out_tag);
      if (pointSaleItemSoldOutTag == null) {
        break missingId;
      }

      id = R.id.point_sale_item_tag;
      AppCompatImageView pointSaleItemTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_tag);
      if (pointSaleItemTag == null) {
        break missingId;
      }

      id = R.id.point_sale_item_title;
      AppCompatTextView pointSaleItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_sale_item_title);
      if (pointSaleItemTitle == null) {
        break missingId;
      }

      // The root itself is cast to ConstraintLayout only here. A layout whose top view is another
      // class therefore fails only after all thirteen children are found.
      return new PointSaleItemBinding((ConstraintLayout) rootView, pointSaleItemCardLayout,
          pointSaleItemCover, pointSaleItemInfoLayout, pointSaleItemLimitSoldOutIcon,
          pointSaleItemPlus, pointSaleItemPoint, pointSaleItemPointIcon, pointSaleItemPrice,
          pointSaleItemRemain, pointSaleItemSoldOutBarrier, pointSaleItemSoldOutTag,
          pointSaleItemTag, pointSaleItemTitle);
    }
    // getResourceName turns the int id into its full package:type/name string for the message.
    // This line is reached only through a break, never after a successful return.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
