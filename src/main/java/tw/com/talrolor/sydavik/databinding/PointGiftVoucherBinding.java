/*
 * Binds the point_gift_voucher layout: a close icon, intro and title text, a RecyclerView, and an
 * included title layout wrapped in its own PointGiftVoucherTitleItemBinding. inflate builds the
 * layout and passes it to bind. bind looks up the five children in field order and builds the
 * binding only when all of them are present. The RecyclerView is exposed as is; no adapter or
 * layout manager is set here, so the caller must supply both.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PointGiftVoucherBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pointGiftVoucherCloseIcon;

  @NonNull
  public final AppCompatTextView pointGiftVoucherIntro;

  @NonNull
  public final RecyclerView pointGiftVoucherRecyclerView;

  @NonNull
  public final AppCompatTextView pointGiftVoucherTitle;

  /**
   * A nested binding rather than a View: callers reach the included layout's views through this
   * object's own fields.
   */
  @NonNull
  public final PointGiftVoucherTitleItemBinding pointGiftVoucherTitleLayout;

  /**
   * Private; bind supplies every argument, including the nested binding it has already built.
   */
  private PointGiftVoucherBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pointGiftVoucherCloseIcon,
      @NonNull AppCompatTextView pointGiftVoucherIntro,
      @NonNull RecyclerView pointGiftVoucherRecyclerView,
      @NonNull AppCompatTextView pointGiftVoucherTitle,
      @NonNull PointGiftVoucherTitleItemBinding pointGiftVoucherTitleLayout) {
    this.rootView = rootView;
    this.pointGiftVoucherCloseIcon = pointGiftVoucherCloseIcon;
    this.pointGiftVoucherIntro = pointGiftVoucherIntro;
    this.pointGiftVoucherRecyclerView = pointGiftVoucherRecyclerView;
    this.pointGiftVoucherTitle = pointGiftVoucherTitle;
    this.pointGiftVoucherTitleLayout = pointGiftVoucherTitleLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointGiftVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointGiftVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent; with attachToParent
    // true, a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.point_gift_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointGiftVoucherBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If the recycler view is missing, id is R.id.point_gift_voucher_recycler_view at the break;
    // point_gift_voucher_title and the title layout are never looked up, so no nested binding is
    // created.
    missingId: {
      id = R.id.point_gift_voucher_close_icon;
      AppCompatImageView pointGiftVoucherCloseIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pointGiftVoucherCloseIcon == null) {
        break missingId;
      }

      id = R.id.point_gift_voucher_intro;
      AppCompatTextView pointGiftVoucherIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pointGiftVoucherIntro == null) {
        break missingId;
      }

      id = R.id.point_gift_voucher_recycler_view;
      RecyclerView pointGiftVoucherRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (pointGiftVoucherRecyclerView == null) {
        break missingId;
      }

      id = R.id.point_gift_voucher_title;
      AppCompatTextView pointGiftVoucherTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pointGiftVoucherTitle == null) {
        break missingId;
      }

      id = R.id.point_gift_voucher_title_layout;
      // Found as a plain View and passed to the nested binding's bind rather than cast here.
      View pointGiftVoucherTitleLayout = ViewBindings.findChildViewById(rootView, id);
      if (pointGiftVoucherTitleLayout == null) {
        break missingId;
      }
      // The nested bind runs before the outer binding exists, so any exception it raises ends this
      // method without a PointGiftVoucherBinding.
      PointGiftVoucherTitleItemBinding binding_pointGiftVoucherTitleLayout = PointGiftVoucherTitleItemBinding.bind(pointGiftVoucherTitleLayout);

      // Throws ClassCastException if the root is not a ConstraintLayout; the missing-ID message
      // does not cover that case.
      return new PointGiftVoucherBinding((ConstraintLayout) rootView, pointGiftVoucherCloseIcon, pointGiftVoucherIntro, pointGiftVoucherRecyclerView, pointGiftVoucherTitle, binding_pointGiftVoucherTitleLayout);
    }
    // Reached only by a break, with id holding the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
