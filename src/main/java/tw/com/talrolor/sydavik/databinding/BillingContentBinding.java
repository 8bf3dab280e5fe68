/*
 * Binds the billing_content layout: a ConstraintLayout root with twenty-two views below it. These
 * are thirteen AppCompatTextViews, one nested ConstraintLayout, one AppCompatButton and seven
 * views typed only as View. bind looks each one up by id in a fixed order and constructs the
 * binding only when all are present, so every field is non-null. BillingBinding.bind calls this
 * bind on its included view, so a view missing here also makes that outer binding fail.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class BillingContentBinding implements ViewBinding {
  /**
   * The layout root itself. It is never one of the looked-up views, because lookups start at its
   * descendants.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Text views are cast to AppCompatTextView, so the layout must declare that class or a subclass
   * for each such id.
   */
  @NonNull
  public final AppCompatTextView billing199Intro;

  @NonNull
  public final AppCompatTextView billing199Title;

  @NonNull
  public final AppCompatTextView billingAttentionContent;

  /**
   * Lookups search the whole subtree below the root. Views nested inside this layout are still
   * found directly by bind, without going through this field.
   */
  @NonNull
  public final ConstraintLayout billingAttentionLayout;

  @NonNull
  public final AppCompatTextView billingAttentionTitle;

  /**
   * These four title fields share ids with fields of BillingCardBinding. Each bind searches only
   * below its own root view, so each binding finds the views of its own layout.
   */
  @NonNull
  public final AppCompatTextView billingCardExclusiveTitle;

  @NonNull
  public final AppCompatTextView billingCardNoLimitTitle;

  @NonNull
  public final AppCompatTextView billingCardSingleOrderTitle;

  @NonNull
  public final AppCompatTextView billingCardTicketTitle;

  /**
   * An AppCompatButton; a view with this id but of another class fails the cast in bind.
   */
  @NonNull
  public final AppCompatButton billingContinueButton;

  /**
   * Fields typed as plain View get no cast in bind, so a view of any class with the matching id is
   * accepted.
   */
  @NonNull
  public final View billingExclusiveDivider;

  @NonNull
  public final AppCompatTextView billingExclusiveIntro;

  @NonNull
  public final View billingNoLimitDivider;

  @NonNull
  public final AppCompatTextView billingNoLimitIntro;

  @NonNull
  public final View billingPriceDivider;

  @NonNull
  public final AppCompatTextView billingPriceTitle;

  @NonNull
  public final AppCompatTextView billingPriceUnit;

  @NonNull
  public final View billingSingleOrderDivider;

  @NonNull
  public final View billingTicketDivider;

  @NonNull
  public final AppCompatTextView billingTicketIntro;

  @NonNull
  public final View billingTitleDivider;

  @NonNull
  public final View billingTopDivider;

  /**
   * Private, so only bind can create an instance, and only after every lookup has passed. Argument
   * order must match the call at the end of bind exactly: many arguments share a type, so a swap
   * would still compile.
   */
  private BillingContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView billing199Intro, @NonNull AppCompatTextView billing199Title,
      @NonNull AppCompatTextView billingAttentionContent,
      @NonNull ConstraintLayout billingAttentionLayout,
      @NonNull AppCompatTextView billingAttentionTitle,
      @NonNull AppCompatTextView billingCardExclusiveTitle,
      @NonNull AppCompatTextView billingCardNoLimitTitle,
      @NonNull AppCompatTextView billingCardSingleOrderTitle,
      @NonNull AppCompatTextView billingCardTicketTitle,
      @NonNull AppCompatButton billingContinueButton, @NonNull View billingExclusiveDivider,
      @NonNull AppCompatTextView billingExclusiveIntro, @NonNull View billingNoLimitDivider,
      @NonNull AppCompatTextView billingNoLimitIntro, @NonNull View billingPriceDivider,
      @NonNull AppCompatTextView billingPriceTitle, @NonNull AppCompatTextView billingPriceUnit,
      @NonNull View billingSingleOrderDivider, @NonNull View billingTicketDivider,
      @NonNull AppCompatTextView billingTicketIntro, @NonNull View billingTitleDivider,
      @NonNull View billingTopDivider) {
    this.rootView = rootView;
    this.billing199Intro = billing199Intro;
    this.billing199Title = billing199Title;
    this.billingAttentionContent = billingAttentionContent;
    this.billingAttentionLayout = billingAttentionLayout;
    this.billingAttentionTitle = billingAttentionTitle;
    this.billingCardExclusiveTitle = billingCardExclusiveTitle;
    this.billingCardNoLimitTitle = billingCardNoLimitTitle;
    this.billingCardSingleOrderTitle = billingCardSingleOrderTitle;
    this.billingCardTicketTitle = billingCardTicketTitle;
    this.billingContinueButton = billingContinueButton;
    this.billingExclusiveDivider = billingExclusiveDivider;
    this.billingExclusiveIntro = billingExclusiveIntro;
    this.billingNoLimitDivider = billingNoLimitDivider;
    this.billingNoLimitIntro = billingNoLimitIntro;
    this.billingPriceDivider = billingPriceDivider;
    this.billingPriceTitle = billingPriceTitle;
    this.billingPriceUnit = billingPriceUnit;
    this.billingSingleOrderDivider = billingSingleOrderDivider;
    this.billingTicketDivider = billingTicketDivider;
    this.billingTicketIntro = billingTicketIntro;
    this.billingTitleDivider = billingTitleDivider;
    this.billingTopDivider = billingTopDivider;
  }

  /**
   * Returns the root given to bind. When this binding is nested in BillingBinding, that root is
   * the included view found by billing_content_layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent, so the root's layout attributes give no layout parameters and the view is
    // left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the call returns the layout root. parent only provides
    // layout parameters, and attaching happens below.
    View root = inflater.inflate(R.layout.billing_content, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Example: if only billing_price_unit is absent, the first sixteen checks pass, the
    // seventeenth breaks out, and the message names billing_price_unit.
    missingId: {
      id = R.id.billing_199_intro;
      AppCompatTextView billing199Intro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billing199Intro == null) {
        break missingId;
      }

      id = R.id.billing_199_title;
      AppCompatTextView billing199Title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billing199Title == null) {
        break missingId;
      }

      id = R.id.billing_attention_content;
      AppCompatTextView billingAttentionContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingAttentionContent == null) {
        break missingId;
      }

      id = R.id.billing_attention_layout;
      // A view with this id that is not a ConstraintLayout makes the cast throw a
      // ClassCastException instead of the missing-view error below.
      ConstraintLayout billingAttentionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (billingAttentionLayout == null) {
        break missingId;
      }

      id = R.id.billing_attention_title;
      AppCompatTextView billingAttentionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingAttentionTitle == null) {
        break missingId;
      }

      id = R.id.billing_card_exclusive_title;
      AppCompatTextView billingCardExclusiveTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardExclusiveTitle == null) {
        break missingId;
      }

      id = R.id.billing_card_no_limit_title;
      AppCompatTextView billingCardNoLimitTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardNoLimitTitle == null) {
        break missingId;
      }

      id = R.id.billing_card_single_order_title;
      AppCompatTextView billingCardSingleOrderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardSingleOrderTitle == null) {
        break missingId;
      }

      id = R.id.billing_card_ticket_title;
      AppCompatTextView billingCardTicketTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardTicketTitle == null) {
        break missingId;
      }

      id = R.id.billing_continue_button;
      AppCompatButton billingContinueButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (billingContinueButton == null) {
        break missingId;
      }

      id = R.id.billing_exclusive_divider;
      View billingExclusiveDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingExclusiveDivider == null) {
        break missingId;
      }

      id = R.id.billing_exclusive_intro;
      AppCompatTextView billingExclusiveIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingExclusiveIntro == null) {
        break missingId;
      }

      id = R.id.billing_no_limit_divider;
      View billingNoLimitDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingNoLimitDivider == null) {
        break missingId;
      }

      id = R.id.billing_no_limit_intro;
      AppCompatTextView billingNoLimitIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingNoLimitIntro == null) {
        break missingId;
      }

      id = R.id.billing_price_divider;
      View billingPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingPriceDivider == null) {
        break missingId;
      }

      id = R.id.billing_price_title;
      AppCompatTextView billingPriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingPriceTitle == null) {
        break missingId;
      }

      id = R.id.billing_price_unit;
      AppCompatTextView billingPriceUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingPriceUnit == null) {
        break missingId;
      }

      id = R.id.billing_single_order_divider;
      View billingSingleOrderDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingSingleOrderDivider == null) {
        break missingId;
      }

      id = R.id.billing_ticket_divider;
      View billingTicketDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingTicketDivider == null) {
        break missingId;
      }

      id = R.id.billing_ticket_intro;
      AppCompatTextView billingTicketIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingTicketIntro == null) {
        break missingId;
      }

      id = R.id.billing_title_divider;
      View billingTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingTitleDivider == null) {
        break missingId;
      }

      // Last check. Once it passes, all twenty-two views have been found.
      id = R.id.billing_top_divider;
      View billingTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingTopDivider == null) {
        break missingId;
      }

      // The argument order here must follow the constructor's parameter order. The root cast
      // throws a ClassCastException if the layout root is not a ConstraintLayout.
      return new BillingContentBinding((ConstraintLayout) rootView, billing199Intro, billing199Title,
          billingAttentionContent, billingAttentionLayout, billingAttentionTitle,
          billingCardExclusiveTitle, billingCardNoLimitTitle, billingCardSingleOrderTitle,
          billingCardTicketTitle, billingContinueButton, billingExclusiveDivider,
          billingExclusiveIntro, billingNoLimitDivider, billingNoLimitIntro, billingPriceDivider,
          billingPriceTitle, billingPriceUnit, billingSingleOrderDivider, billingTicketDivider,
          billingTicketIntro, billingTitleDivider, billingTopDivider);
    }
    // Reached only on failure: getResourceName turns the numeric id into its package:type/name
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The thrown NullPointerException carries the resource name, so the crash message says exactly
    // which view the layout lacks.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
