/*
 * Gives typed access to the subs_plan_item layout: title, intro, price, price duration and sub
 * info texts, a radio image and a limit-sale image, inside content and price containers. inflate
 * creates the layout and passes it to bind, and bind can also be given a root that was inflated
 * elsewhere. Unlike every other field, subsPlanItemCl is not looked up; it is the root itself, so
 * getRoot and subsPlanItemCl return the same object. Any missing child makes bind throw a
 * NullPointerException naming the first id it looked for and could not find.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class SubsPlanItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind passes the root for both constructor arguments.
   */
  @NonNull
  public final ConstraintLayout subsPlanItemCl;

  @NonNull
  public final ConstraintLayout subsPlanItemContentLayout;

  @NonNull
  public final AppCompatTextView subsPlanItemIntro;

  @NonNull
  public final AppCompatImageView subsPlanItemLimitSale;

  @NonNull
  public final AppCompatTextView subsPlanItemPrice;

  @NonNull
  public final AppCompatTextView subsPlanItemPriceDuration;

  @NonNull
  public final ConstraintLayout subsPlanItemPriceLayout;

  @NonNull
  public final AppCompatImageView subsPlanItemRadio;

  @NonNull
  public final AppCompatTextView subsPlanItemSubInfo;

  @NonNull
  public final AppCompatTextView subsPlanItemTitle;

  /**
   * Private, so instances come only from bind once every required view has been found.
   */
  private SubsPlanItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout subsPlanItemCl,
      @NonNull ConstraintLayout subsPlanItemContentLayout,
      @NonNull AppCompatTextView subsPlanItemIntro,
      @NonNull AppCompatImageView subsPlanItemLimitSale,
      @NonNull AppCompatTextView subsPlanItemPrice,
      @NonNull AppCompatTextView subsPlanItemPriceDuration,
      @NonNull ConstraintLayout subsPlanItemPriceLayout,
      @NonNull AppCompatImageView subsPlanItemRadio,
      @NonNull AppCompatTextView subsPlanItemSubInfo,
      @NonNull AppCompatTextView subsPlanItemTitle) {
    this.rootView = rootView;
    this.subsPlanItemCl = subsPlanItemCl;
    this.subsPlanItemContentLayout = subsPlanItemContentLayout;
    this.subsPlanItemIntro = subsPlanItemIntro;
    this.subsPlanItemLimitSale = subsPlanItemLimitSale;
    this.subsPlanItemPrice = subsPlanItemPrice;
    this.subsPlanItemPriceDuration = subsPlanItemPriceDuration;
    this.subsPlanItemPriceLayout = subsPlanItemPriceLayout;
    this.subsPlanItemRadio = subsPlanItemRadio;
    this.subsPlanItemSubInfo = subsPlanItemSubInfo;
    this.subsPlanItemTitle = subsPlanItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no parent-derived layout parameters and stays
   * unattached.
   */
  @NonNull
  public static SubsPlanItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsPlanItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout parameters without attaching; the explicit
    // addView below does the attach, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.subs_plan_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsPlanItemBinding bind(@NonNull View rootView) {
    // Left unset by the root cast, and set before each real lookup, so after a break it always
    // names a child that was missing.
    int id;
    missingId: {
      // Comes from the root by cast rather than a lookup, so no id is recorded for it and it can
      // never be reported as missing. A root that is not a ConstraintLayout throws a
      // ClassCastException here, before any child is searched.
      ConstraintLayout subsPlanItemCl = (ConstraintLayout) rootView;

      id = R.id.subs_plan_item_content_layout;
      // Each lookup searches the root's descendants. For example, if the content layout, intro and
      // limit-sale views exist but subs_plan_item_price does not, the break leaves id at
      // R.id.subs_plan_item_price and that name appears in the exception.
      ConstraintLayout subsPlanItemContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.subs_plan_item_content_layout);
      if (subsPlanItemContentLayout == null) {
        break missingId;
      }

      id = R.id.subs_plan_item_intro;
      AppCompatTextView subsPlanItemIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subs_plan_item_intro);
      if (subsPlanItemIntro == null) {
        break missingId;
      }

      id = R.id.subs_plan_item_limit_sale;
      AppCompatImageView subsPlanItemLimitSale = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.subs_plan_item_limit_sale);
      if (subsPlanItemLimitSale == null) {
        break missingId;
      }

      id = R.id.subs_plan_item_price;
      AppCompatTextView subsPlanItemPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subs_plan_item_price);
      if (subsPlanItemPrice == null) {
        break missingId;
      }

      id = R.id.subs_plan_item_price_duration;
      AppCompatTextView subsPlanItemPriceDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subs_plan_item_price_duration);
      if (subsPlanItemPriceDuration == null) {
        break missingId;
      }

      id = R.id.subs_plan_item_price_layout;
      ConstraintLayout subsPlanItemPriceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.subs_plan_item_price_layout);
      if (subsPlanItemPriceLayout == null) {
        break missingId;
      }

      id = R.id.subs_plan_item_radio;
      AppCompatImageView subsPlanItemRadio = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.subs_plan_item_radio);
      if (subsPlanItemRadio == null) {
        break missingId;
      }

      id = R.id.subs_plan_item_sub_info;
      AppCompatTextView subsPlanItemSubInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subs_plan_item_sub_info);
      if (subsPlanItemSubInfo == null) {
        break missingId;
      }

      id = R.id.subs_plan_item_title;
      AppCompatTextView subsPlanItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.subs_plan_item_title);
      if (subsPlanItemTitle == null) {
        break missingId;
      }

      // The root appears twice in the arguments, once as rootView and once as subsPlanItemCl, so
      // both fields refer to the same view.
      return new SubsPlanItemBinding((ConstraintLayout) rootView, subsPlanItemCl,
          subsPlanItemContentLayout, subsPlanItemIntro, subsPlanItemLimitSale, subsPlanItemPrice,
          subsPlanItemPriceDuration, subsPlanItemPriceLayout, subsPlanItemRadio, subsPlanItemSubInfo,
          subsPlanItemTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
