/*
 * Holds typed references to the fourteen required child views of the point_top_m layout under a
 * ConstraintLayout root. The views form four groups: check-in, gift voucher, my gift voucher and
 * my point, each with its own layout plus texts, buttons or images. Both inflate overloads build
 * the layout and give its root to bind. bind looks up the children by id in the order its
 * statements list them and throws at the first absent one, so a returned instance has every field
 * set.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PointTopMBinding implements ViewBinding {
  /**
   * The root view handed to bind; getRoot returns it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton pointTopCheckInButton;

  @NonNull
  public final AppCompatTextView pointTopCheckInHint;

  @NonNull
  public final ConstraintLayout pointTopCheckInLayout;

  @NonNull
  public final AppCompatButton pointTopGiftVoucherDetailButton;

  @NonNull
  public final AppCompatTextView pointTopGiftVoucherHint;

  @NonNull
  public final ConstraintLayout pointTopGiftVoucherLayout;

  @NonNull
  public final AppCompatTextView pointTopMyGiftVoucher;

  @NonNull
  public final AppCompatImageView pointTopMyGiftVoucherArrow;

  @NonNull
  public final ConstraintLayout pointTopMyGiftVoucherLayout;

  @NonNull
  public final AppCompatTextView pointTopMyGiftVoucherTitle;

  @NonNull
  public final AppCompatTextView pointTopMyPoint;

  @NonNull
  public final AppCompatImageView pointTopMyPointArrow;

  @NonNull
  public final AppCompatImageView pointTopMyPointIcon;

  @NonNull
  public final ConstraintLayout pointTopMyPointLayout;

  /**
   * Private. bind calls it with fourteen views it has already checked for null.
   */
  private PointTopMBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton pointTopCheckInButton,
      @NonNull AppCompatTextView pointTopCheckInHint,
      @NonNull ConstraintLayout pointTopCheckInLayout,
      @NonNull AppCompatButton pointTopGiftVoucherDetailButton,
      @NonNull AppCompatTextView pointTopGiftVoucherHint,
      @NonNull ConstraintLayout pointTopGiftVoucherLayout,
      @NonNull AppCompatTextView pointTopMyGiftVoucher,
      @NonNull AppCompatImageView pointTopMyGiftVoucherArrow,
      @NonNull ConstraintLayout pointTopMyGiftVoucherLayout,
      @NonNull AppCompatTextView pointTopMyGiftVoucherTitle,
      @NonNull AppCompatTextView pointTopMyPoint,
      @NonNull AppCompatImageView pointTopMyPointArrow,
      @NonNull AppCompatImageView pointTopMyPointIcon,
      @NonNull ConstraintLayout pointTopMyPointLayout) {
    this.rootView = rootView;
    this.pointTopCheckInButton = pointTopCheckInButton;
    this.pointTopCheckInHint = pointTopCheckInHint;
    this.pointTopCheckInLayout = pointTopCheckInLayout;
    this.pointTopGiftVoucherDetailButton = pointTopGiftVoucherDetailButton;
    this.pointTopGiftVoucherHint = pointTopGiftVoucherHint;
    this.pointTopGiftVoucherLayout = pointTopGiftVoucherLayout;
    this.pointTopMyGiftVoucher = pointTopMyGiftVoucher;
    this.pointTopMyGiftVoucherArrow = pointTopMyGiftVoucherArrow;
    this.pointTopMyGiftVoucherLayout = pointTopMyGiftVoucherLayout;
    this.pointTopMyGiftVoucherTitle = pointTopMyGiftVoucherTitle;
    this.pointTopMyPoint = pointTopMyPoint;
    this.pointTopMyPointArrow = pointTopMyPointArrow;
    this.pointTopMyPointIcon = pointTopMyPointIcon;
    this.pointTopMyPointLayout = pointTopMyPointLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same object that was given to bind, now typed as ConstraintLayout.
    return rootView;
  }

  @NonNull
  public static PointTopMBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build root layout parameters from, and the view
    // stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointTopMBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build fitting layout parameters while
    // still returning the layout root for bind. addView then attaches it manually, which fails if
    // parent is null while attachToParent is true.
    View root = inflater.inflate(R.layout.point_top_m, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointTopMBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup first stores its id. When a lookup returns null, the break carries that id to
    // the message below and the remaining searches are skipped.
    missingId: {
      id = R.id.point_top_check_in_button;
      // Searches beneath rootView only, so a view with this id elsewhere in the window is not
      // considered.
      AppCompatButton pointTopCheckInButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.point_top_check_in_button);
      if (pointTopCheckInButton == null) {
        break missingId;
      }

      id = R.id.point_top_check_in_hint;
      AppCompatTextView pointTopCheckInHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_top_check_in_hint);
      if (pointTopCheckInHint == null) {
        break missingId;
      }

      // A container layout is required just like its contents. If it is absent, bind stops even
      // though its button and hint were already found.
      id = R.id.point_top_check_in_layout;
      ConstraintLayout pointTopCheckInLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.point_top_check_in_layout);
      if (pointTopCheckInLayout == null) {
        break missingId;
      }

      // There are two button children, and each is cast to AppCompatButton. A view of another
      // class under the id would throw ClassCastException, not the missing-view exception.
      id = R.id.point_top_gift_voucher_detail_button;
      AppCompatButton pointTopGiftVoucherDetailButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.point_top_gift_voucher_detail_button);
      if (pointTopGiftVoucherDetailButton == null) {
        break missingId;
      }

      id = R.id.point_top_gift_voucher_hint;
      AppCompatTextView pointTopGiftVoucherHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_top_gift_voucher_hint);
      if (pointTopGiftVoucherHint == null) {
        break missingId;
      }

      id = R.id.point_top_gift_voucher_layout;
      ConstraintLayout pointTopGiftVoucherLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.point_top_gift_voucher_layout);
      if (pointTopGiftVoucherLayout == null) {
        break missingId;
      }

      // In the my gift voucher group, the text, arrow, layout and title are each required.
      // Removing any one of them from the layout makes bind throw.
      id = R.id.point_top_my_gift_voucher;
      AppCompatTextView pointTopMyGiftVoucher = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_top_my_gift_voucher);
      if (pointTopMyGiftVoucher == null) {
        break missingId;
      }

      id = R.id.point_top_my_gift_voucher_arrow;
      AppCompatImageView pointTopMyGiftVoucherArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.point_top_my_gift_voucher_arrow);
      if (pointTopMyGiftVoucherArrow == null) {
        break missingId;
      }

      id = R.id.point_top_my_gift_voucher_layout;
      ConstraintLayout pointTopMyGiftVoucherLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.point_top_my_gift_voucher_layout);
      if (pointTopMyGiftVoucherLayout == null) {
        break missingId;
      }

      id = R.id.point_top_my_gift_voucher_title;
      AppCompatTextView pointTopMyGiftVoucherTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_top_my_gift_voucher_title);
      if (pointTopMyGiftVoucherTitle == null) {
        break missingId;
      }

      // PointTopBinding also searches the ids point_top_my_point and point_top_my_point_layout.
      // Because each search is confined to the given root, the two layouts can reuse them.
      id = R.id.point_top_my_point;
      AppCompatTextView pointTopMyPoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_top_my_point);
      if (pointTopMyPoint == null) {
        break missingId;
      }

      id = R.id.point_top_my_point_arrow;
      AppCompatImageView pointTopMyPointArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.point_top_my_point_arrow);
      if (pointTopMyPointArrow == null) {
        break missingId;
      }

      id = R.id.point_top_my_point_icon;
      AppCompatImageView pointTopMyPointIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.point_top_my_point_icon);
      if (pointTopMyPointIcon == null) {
        break missingId;
      }

      // This is the last lookup. If only this layout is missing, thirteen searches succeed first
      // and the thrown message names point_top_my_point_layout.
      id = R.id.point_top_my_point_layout;
      ConstraintLayout pointTopMyPointLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.point_top_my_point_layout);
      if (pointTopMyPointLayout == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only now, after all fourteen children are found.
      return new PointTopMBinding((ConstraintLayout) rootView, pointTopCheckInButton,
          pointTopCheckInHint, pointTopCheckInLayout, pointTopGiftVoucherDetailButton,
          pointTopGiftVoucherHint, pointTopGiftVoucherLayout, pointTopMyGiftVoucher,
          pointTopMyGiftVoucherArrow, pointTopMyGiftVoucherLayout, pointTopMyGiftVoucherTitle,
          pointTopMyPoint, pointTopMyPointArrow, pointTopMyPointIcon, pointTopMyPointLayout);
    }
    // Reached only through a break. getResourceName expands the stored id into its
    // package:type/name form for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
