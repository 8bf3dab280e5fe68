/*
 * Ties the views of one inflated page layout, rooted at a ScrollView, to typed final fields so
 * callers can use them without repeated id lookups. Control enters through either inflate method,
 * which builds the view tree from R.layout.ticket_plus_detail and hands its root to bind, or
 * through bind directly for a tree that already exists. bind looks up every required child by id
 * in a fixed order, stops at the first one it cannot find and throws an exception naming it;
 * otherwise it passes all views to the private constructor. Three of the children are wrapped in
 * their own TicketPlusPriceBinding, so the result nests bindings. Instances share no state; each
 * holds references into the one view tree it was bound from.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;
import tw.com.talrolor.sydavik.custom.SelectionView;

/**
 * The class is final and its only constructor is private, so every instance comes from bind,
 * directly or through inflate, and only after every lookup in bind has succeeded. Implementing
 * ViewBinding lets code that handles bindings generically reach the root through getRoot.
 */
public final class TicketPlusDetailBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot; bind casts the view it is given to ScrollView
   * at the construction step, so a root of any other class fails there with a ClassCastException
   * before this field is ever set.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Every public field below is final and assigned exactly once in the constructor; bind checks
   * each lookup for null before constructing, which is what backs the NonNull annotations. The
   * fields point into one view tree, and binding a second tree yields a separate instance with its
   * own references.
   */
  @NonNull
  public final AppCompatTextView ticketPlusDetailAttentionContent;

  @NonNull
  public final AppCompatTextView ticketPlusDetailAttentionTitle;

  @NonNull
  public final AppCompatButton ticketPlusDetailBackButton;

  @NonNull
  public final CardView ticketPlusDetailBuyLayout;

  @NonNull
  public final AppCompatTextView ticketPlusDetailBuyNumTitle1;

  @NonNull
  public final AppCompatTextView ticketPlusDetailBuyNumTitle2;

  @NonNull
  public final AppCompatTextView ticketPlusDetailBuyPrice;

  /**
   * Typed as the app's SelectionView, so the lookup in bind casts to that class; a view carrying
   * this id but of another class would raise ClassCastException rather than the missing-view
   * exception.
   */
  @NonNull
  public final SelectionView ticketPlusDetailBuySelector;

  @NonNull
  public final AppCompatTextView ticketPlusDetailBuyTitle;

  @NonNull
  public final AppCompatTextView ticketPlusDetailChtTitle;

  @NonNull
  public final AppCompatImageView ticketPlusDetailCover;

  @NonNull
  public final AppCompatTextView ticketPlusDetailDate;

  @NonNull
  public final AppCompatTextView ticketPlusDetailDateTitle;

  @NonNull
  public final AppCompatTextView ticketPlusDetailEngTitle;

  @NonNull
  public final CardView ticketPlusDetailExchangeLayout;

  @NonNull
  public final AppCompatTextView ticketPlusDetailExchangeNum;

  @NonNull
  public final AppCompatTextView ticketPlusDetailExchangeNumTitle1;

  @NonNull
  public final AppCompatTextView ticketPlusDetailExchangeNumTitle2;

  /**
   * Same cast rule as the buy selector: the view found under this id must be a SelectionView.
   */
  @NonNull
  public final SelectionView ticketPlusDetailExchangeSelector;

  @NonNull
  public final AppCompatTextView ticketPlusDetailExchangeTitle;

  @NonNull
  public final AppCompatTextView ticketPlusDetailFeeInfo;

  @NonNull
  public final AppCompatTextView ticketPlusDetailIntro;

  @NonNull
  public final AppCompatTextView ticketPlusDetailIntroTitle;

  @NonNull
  public final AppCompatTextView ticketPlusDetailLocation;

  @NonNull
  public final AppCompatTextView ticketPlusDetailLocationTitle;

  @NonNull
  public final AppCompatButton ticketPlusDetailNextButton;

  @NonNull
  public final AppCompatTextView ticketPlusDetailNum;

  @NonNull
  public final AppCompatTextView ticketPlusDetailNumTitle;

  @NonNull
  public final AppCompatTextView ticketPlusDetailNumUnit;

  @NonNull
  public final AppCompatTextView ticketPlusDetailPrice;

  @NonNull
  public final AppCompatTextView ticketPlusDetailPriceDollar;

  @NonNull
  public final AppCompatTextView ticketPlusDetailPriceTitle;

  @NonNull
  public final AppCompatTextView ticketPlusDetailSpec;

  @NonNull
  public final AppCompatTextView ticketPlusDetailSubtotalTitle;

  @NonNull
  public final AppCompatTextView ticketPlusDetailSumTitle;

  @NonNull
  public final AppCompatTextView ticketPlusDetailTicketFee;

  @NonNull
  public final AppCompatTextView ticketPlusDetailTicketFeeDollar;

  @NonNull
  public final AppCompatTextView ticketPlusDetailTicketFeeTitle;

  @NonNull
  public final AppCompatTextView ticketPlusDetailTicketPrice;

  @NonNull
  public final AppCompatTextView ticketPlusDetailTicketPriceDollar;

  @NonNull
  public final AppCompatTextView ticketPlusDetailTicketPriceTitle;

  @NonNull
  public final AppCompatTextView ticketPlusDetailTime;

  @NonNull
  public final AppCompatTextView ticketPlusDetailTimeTitle;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without a cast; only its
   * presence is checked.
   */
  @NonNull
  public final View ticketPlusDetailTitleDivider;

  @NonNull
  public final AppCompatButton ticketPlusMoreInfoButton;

  /**
   * The three price fields share one type, yet each wraps a different child of this layout in its
   * own TicketPlusPriceBinding instance, so they reach separate subtrees through the same binding
   * class.
   */
  @NonNull
  public final TicketPlusPriceBinding ticketPlusPriceFreeLayout;

  @NonNull
  public final TicketPlusPriceBinding ticketPlusPriceNoneLayout;

  @NonNull
  public final TicketPlusPriceBinding ticketPlusPricePaidLayout;

  /**
   * Takes the root and every child in the order bind passes them; the argument order must match
   * the call in bind exactly, since most parameters share the type AppCompatTextView and a swap
   * would still compile while putting views in the wrong fields.
   */
  private TicketPlusDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView ticketPlusDetailAttentionContent,
      @NonNull AppCompatTextView ticketPlusDetailAttentionTitle,
      @NonNull AppCompatButton ticketPlusDetailBackButton,
      @NonNull CardView ticketPlusDetailBuyLayout,
      @NonNull AppCompatTextView ticketPlusDetailBuyNumTitle1,
      @NonNull AppCompatTextView ticketPlusDetailBuyNumTitle2,
      @NonNull AppCompatTextView ticketPlusDetailBuyPrice,
      @NonNull SelectionView ticketPlusDetailBuySelector,
      @NonNull AppCompatTextView ticketPlusDetailBuyTitle,
      @NonNull AppCompatTextView ticketPlusDetailChtTitle,
      @NonNull AppCompatImageView ticketPlusDetailCover,
      @NonNull AppCompatTextView ticketPlusDetailDate,
      @NonNull AppCompatTextView ticketPlusDetailDateTitle,
      @NonNull AppCompatTextView ticketPlusDetailEngTitle,
      @NonNull CardView ticketPlusDetailExchangeLayout,
      @NonNull AppCompatTextView ticketPlusDetailExchangeNum,
      @NonNull AppCompatTextView ticketPlusDetailExchangeNumTitle1,
      @NonNull AppCompatTextView ticketPlusDetailExchangeNumTitle2,
      @NonNull SelectionView ticketPlusDetailExchangeSelector,
      @NonNull AppCompatTextView ticketPlusDetailExchangeTitle,
      @NonNull AppCompatTextView ticketPlusDetailFeeInfo,
      @NonNull AppCompatTextView ticketPlusDetailIntro,
      @NonNull AppCompatTextView ticketPlusDetailIntroTitle,
      @NonNull AppCompatTextView ticketPlusDetailLocation,
      @NonNull AppCompatTextView ticketPlusDetailLocationTitle,
      @NonNull AppCompatButton ticketPlusDetailNextButton,
      @NonNull AppCompatTextView ticketPlusDetailNum,
      @NonNull AppCompatTextView ticketPlusDetailNumTitle,
      @NonNull AppCompatTextView ticketPlusDetailNumUnit,
      @NonNull AppCompatTextView ticketPlusDetailPrice,
      @NonNull AppCompatTextView ticketPlusDetailPriceDollar,
      @NonNull AppCompatTextView ticketPlusDetailPriceTitle,
      @NonNull AppCompatTextView ticketPlusDetailSpec,
      @NonNull AppCompatTextView ticketPlusDetailSubtotalTitle,
      @NonNull AppCompatTextView ticketPlusDetailSumTitle,
      @NonNull AppCompatTextView ticketPlusDetailTicketFee,
      @NonNull AppCompatTextView ticketPlusDetailTicketFeeDollar,
      @NonNull AppCompatTextView ticketPlusDetailTicketFeeTitle,
      @NonNull AppCompatTextView ticketPlusDetailTicketPrice,
      @NonNull AppCompatTextView ticketPlusDetailTicketPriceDollar,
      @NonNull AppCompatTextView ticketPlusDetailTicketPriceTitle,
      @NonNull AppCompatTextView ticketPlusDetailTime,
      @NonNull AppCompatTextView ticketPlusDetailTimeTitle, @NonNull View ticketPlusDetailTitleDivider,
      @NonNull AppCompatButton ticketPlusMoreInfoButton,
      @NonNull TicketPlusPriceBinding ticketPlusPriceFreeLayout,
      @NonNull TicketPlusPriceBinding ticketPlusPriceNoneLayout,
      @NonNull TicketPlusPriceBinding ticketPlusPricePaidLayout) {
    // Plain assignments with no checks of their own; the null checks already ran in bind, the only
    // caller.
    this.rootView = rootView;
    this.ticketPlusDetailAttentionContent = ticketPlusDetailAttentionContent;
    this.ticketPlusDetailAttentionTitle = ticketPlusDetailAttentionTitle;
    this.ticketPlusDetailBackButton = ticketPlusDetailBackButton;
    this.ticketPlusDetailBuyLayout = ticketPlusDetailBuyLayout;
    this.ticketPlusDetailBuyNumTitle1 = ticketPlusDetailBuyNumTitle1;
    this.ticketPlusDetailBuyNumTitle2 = ticketPlusDetailBuyNumTitle2;
    this.ticketPlusDetailBuyPrice = ticketPlusDetailBuyPrice;
    this.ticketPlusDetailBuySelector = ticketPlusDetailBuySelector;
    this.ticketPlusDetailBuyTitle = ticketPlusDetailBuyTitle;
    this.ticketPlusDetailChtTitle = ticketPlusDetailChtTitle;
    this.ticketPlusDetailCover = ticketPlusDetailCover;
    this.ticketPlusDetailDate = ticketPlusDetailDate;
    this.ticketPlusDetailDateTitle = ticketPlusDetailDateTitle;
    this.ticketPlusDetailEngTitle = ticketPlusDetailEngTitle;
    this.ticketPlusDetailExchangeLayout = ticketPlusDetailExchangeLayout;
    this.ticketPlusDetailExchangeNum = ticketPlusDetailExchangeNum;
    this.ticketPlusDetailExchangeNumTitle1 = ticketPlusDetailExchangeNumTitle1;
    this.ticketPlusDetailExchangeNumTitle2 = ticketPlusDetailExchangeNumTitle2;
    this.ticketPlusDetailExchangeSelector = ticketPlusDetailExchangeSelector;
    this.ticketPlusDetailExchangeTitle = ticketPlusDetailExchangeTitle;
    this.ticketPlusDetailFeeInfo = ticketPlusDetailFeeInfo;
    this.ticketPlusDetailIntro = ticketPlusDetailIntro;
    this.ticketPlusDetailIntroTitle = ticketPlusDetailIntroTitle;
    this.ticketPlusDetailLocation = ticketPlusDetailLocation;
    this.ticketPlusDetailLocationTitle = ticketPlusDetailLocationTitle;
    this.ticketPlusDetailNextButton = ticketPlusDetailNextButton;
    this.ticketPlusDetailNum = ticketPlusDetailNum;
    this.ticketPlusDetailNumTitle = ticketPlusDetailNumTitle;
    this.ticketPlusDetailNumUnit = ticketPlusDetailNumUnit;
    this.ticketPlusDetailPrice = ticketPlusDetailPrice;
    this.ticketPlusDetailPriceDollar = ticketPlusDetailPriceDollar;
    this.ticketPlusDetailPriceTitle = ticketPlusDetailPriceTitle;
    this.ticketPlusDetailSpec = ticketPlusDetailSpec;
    this.ticketPlusDetailSubtotalTitle = ticketPlusDetailSubtotalTitle;
    this.ticketPlusDetailSumTitle = ticketPlusDetailSumTitle;
    this.ticketPlusDetailTicketFee = ticketPlusDetailTicketFee;
    this.ticketPlusDetailTicketFeeDollar = ticketPlusDetailTicketFeeDollar;
    this.ticketPlusDetailTicketFeeTitle = ticketPlusDetailTicketFeeTitle;
    this.ticketPlusDetailTicketPrice = ticketPlusDetailTicketPrice;
    this.ticketPlusDetailTicketPriceDollar = ticketPlusDetailTicketPriceDollar;
    this.ticketPlusDetailTicketPriceTitle = ticketPlusDetailTicketPriceTitle;
    this.ticketPlusDetailTime = ticketPlusDetailTime;
    this.ticketPlusDetailTimeTitle = ticketPlusDetailTimeTitle;
    this.ticketPlusDetailTitleDivider = ticketPlusDetailTitleDivider;
    this.ticketPlusMoreInfoButton = ticketPlusMoreInfoButton;
    this.ticketPlusPriceFreeLayout = ticketPlusPriceFreeLayout;
    this.ticketPlusPriceNoneLayout = ticketPlusPriceNoneLayout;
    this.ticketPlusPricePaidLayout = ticketPlusPricePaidLayout;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to ScrollView, so callers get ScrollView
   * methods without a cast; the returned view is the same object that was passed to bind.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent: the layout's root gets no LayoutParams from a container and is not
   * attached anywhere, leaving the caller to add getRoot to a view hierarchy.
   */
  @NonNull
  public static TicketPlusDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the method then calls
   * parent.addView and would throw a NullPointerException on null; with attachToParent false,
   * parent may be null and only serves inflation.
   */
  @NonNull
  public static TicketPlusDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing the inflater's attach flag to false lets the inflater build
    // LayoutParams suited to parent from the layout's root attributes without adding the view;
    // root is therefore the layout's own root view rather than parent, which is what bind needs.
    View root = inflater.inflate(R.layout.ticket_plus_detail, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing view, the root has
    // already been added to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // The inflated root must be a ScrollView for the cast inside bind to succeed.
    return bind(root);
  }

  /**
   * Works on a view tree that already exists and never inflates. Each child is found with
   * ViewBindings.findChildViewById, which searches the root's descendants but not the root itself,
   * then null-checked; the first null ends the labeled block early. Only when every lookup
   * succeeds is the binding built, so a returned instance never holds a null field.
   */
  @NonNull
  public static TicketPlusDetailBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name below.
    int id;
    // The labeled block replaces a chain of nested ifs: break missingId jumps past the return
    // straight to the error code after the block, with the failing id left in the variable id.
    // Lookups stop at the first miss, so with two absent views only the earlier one is named; for
    // example, if attention_content is found but attention_title is absent, id holds
    // R.id.ticket_plus_detail_attention_title when the break happens.
    missingId: {
      id = R.id.ticket_plus_detail_attention_content;
      // findChildViewById returns a View, so the cast is only checked at runtime: if a view with
      // this id exists but is not an AppCompatTextView, a ClassCastException is thrown before the
      // null check is reached. A null result passes through the cast, since casting null never
      // fails in Java.
      AppCompatTextView ticketPlusDetailAttentionContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailAttentionContent == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_attention_title;
      AppCompatTextView ticketPlusDetailAttentionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailAttentionTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_back_button;
      AppCompatButton ticketPlusDetailBackButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailBackButton == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_buy_layout;
      CardView ticketPlusDetailBuyLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailBuyLayout == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_buy_num_title_1;
      AppCompatTextView ticketPlusDetailBuyNumTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailBuyNumTitle1 == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_buy_num_title_2;
      AppCompatTextView ticketPlusDetailBuyNumTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailBuyNumTitle2 == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_buy_price;
      AppCompatTextView ticketPlusDetailBuyPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailBuyPrice == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_buy_selector;
      SelectionView ticketPlusDetailBuySelector = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailBuySelector == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_buy_title;
      AppCompatTextView ticketPlusDetailBuyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailBuyTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_cht_title;
      AppCompatTextView ticketPlusDetailChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailChtTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_cover;
      AppCompatImageView ticketPlusDetailCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailCover == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_date;
      AppCompatTextView ticketPlusDetailDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailDate == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_date_title;
      AppCompatTextView ticketPlusDetailDateTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailDateTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_eng_title;
      AppCompatTextView ticketPlusDetailEngTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailEngTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_exchange_layout;
      CardView ticketPlusDetailExchangeLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailExchangeLayout == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_exchange_num;
      AppCompatTextView ticketPlusDetailExchangeNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailExchangeNum == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_exchange_num_title_1;
      AppCompatTextView ticketPlusDetailExchangeNumTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailExchangeNumTitle1 == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_exchange_num_title_2;
      AppCompatTextView ticketPlusDetailExchangeNumTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailExchangeNumTitle2 == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_exchange_selector;
      SelectionView ticketPlusDetailExchangeSelector = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailExchangeSelector == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_exchange_title;
      AppCompatTextView ticketPlusDetailExchangeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailExchangeTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_fee_info;
      AppCompatTextView ticketPlusDetailFeeInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailFeeInfo == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_intro;
      AppCompatTextView ticketPlusDetailIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailIntro == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_intro_title;
      AppCompatTextView ticketPlusDetailIntroTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailIntroTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_location;
      AppCompatTextView ticketPlusDetailLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailLocation == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_location_title;
      AppCompatTextView ticketPlusDetailLocationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailLocationTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_next_button;
      AppCompatButton ticketPlusDetailNextButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailNextButton == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_num;
      AppCompatTextView ticketPlusDetailNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailNum == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_num_title;
      AppCompatTextView ticketPlusDetailNumTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailNumTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_num_unit;
      AppCompatTextView ticketPlusDetailNumUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailNumUnit == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_price;
      AppCompatTextView ticketPlusDetailPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailPrice == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_price_dollar;
      AppCompatTextView ticketPlusDetailPriceDollar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailPriceDollar == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_price_title;
      AppCompatTextView ticketPlusDetailPriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailPriceTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_spec;
      AppCompatTextView ticketPlusDetailSpec = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailSpec == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_subtotal_title;
      AppCompatTextView ticketPlusDetailSubtotalTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailSubtotalTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_sum_title;
      AppCompatTextView ticketPlusDetailSumTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailSumTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_ticket_fee;
      AppCompatTextView ticketPlusDetailTicketFee = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailTicketFee == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_ticket_fee_dollar;
      AppCompatTextView ticketPlusDetailTicketFeeDollar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailTicketFeeDollar == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_ticket_fee_title;
      AppCompatTextView ticketPlusDetailTicketFeeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailTicketFeeTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_ticket_price;
      AppCompatTextView ticketPlusDetailTicketPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailTicketPrice == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_ticket_price_dollar;
      AppCompatTextView ticketPlusDetailTicketPriceDollar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailTicketPriceDollar == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_ticket_price_title;
      AppCompatTextView ticketPlusDetailTicketPriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailTicketPriceTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_time;
      AppCompatTextView ticketPlusDetailTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailTime == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_time_title;
      AppCompatTextView ticketPlusDetailTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailTimeTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_detail_title_divider;
      // No cast here because the field is typed View, so any view class under this id is accepted.
      View ticketPlusDetailTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusDetailTitleDivider == null) {
        break missingId;
      }

      id = R.id.ticket_plus_more_info_button;
      AppCompatButton ticketPlusMoreInfoButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusMoreInfoButton == null) {
        break missingId;
      }

      id = R.id.ticket_plus_price_free_layout;
      // Found as a plain View first so that the null check and the break carry this id; only then
      // is the view handed to TicketPlusPriceBinding.bind.
      View ticketPlusPriceFreeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusPriceFreeLayout == null) {
        break missingId;
      }
      // The nested bind is given only this subtree as its root, not rootView.
      TicketPlusPriceBinding binding_ticketPlusPriceFreeLayout = TicketPlusPriceBinding.bind(ticketPlusPriceFreeLayout);

      id = R.id.ticket_plus_price_none_layout;
      View ticketPlusPriceNoneLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusPriceNoneLayout == null) {
        break missingId;
      }
      // Same wrapping for the none layout, which gets its own separate binding instance.
      TicketPlusPriceBinding binding_ticketPlusPriceNoneLayout = TicketPlusPriceBinding.bind(ticketPlusPriceNoneLayout);

      id = R.id.ticket_plus_price_paid_layout;
      View ticketPlusPricePaidLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketPlusPricePaidLayout == null) {
        break missingId;
      }
      TicketPlusPriceBinding binding_ticketPlusPricePaidLayout = TicketPlusPriceBinding.bind(ticketPlusPricePaidLayout);

      // Reached only when every lookup above found its view. The root is cast to ScrollView here,
      // after all children are checked, so a root of the wrong class surfaces as
      // ClassCastException only once every child exists. Arguments follow the constructor's
      // parameter order, and the three price arguments are the nested bindings rather than the raw
      // views found above.
      return new TicketPlusDetailBinding((ScrollView) rootView, ticketPlusDetailAttentionContent,
          ticketPlusDetailAttentionTitle, ticketPlusDetailBackButton, ticketPlusDetailBuyLayout,
          ticketPlusDetailBuyNumTitle1, ticketPlusDetailBuyNumTitle2, ticketPlusDetailBuyPrice,
          ticketPlusDetailBuySelector, ticketPlusDetailBuyTitle, ticketPlusDetailChtTitle,
          ticketPlusDetailCover, ticketPlusDetailDate, ticketPlusDetailDateTitle,
          ticketPlusDetailEngTitle, ticketPlusDetailExchangeLayout, ticketPlusDetailExchangeNum,
          ticketPlusDetailExchangeNumTitle1, ticketPlusDetailExchangeNumTitle2,
          ticketPlusDetailExchangeSelector, ticketPlusDetailExchangeTitle, ticketPlusDetailFeeInfo,
          ticketPlusDetailIntro, ticketPlusDetailIntroTitle, ticketPlusDetailLocation,
          ticketPlusDetailLocationTitle, ticketPlusDetailNextButton, ticketPlusDetailNum,
          ticketPlusDetailNumTitle, ticketPlusDetailNumUnit, ticketPlusDetailPrice,
          ticketPlusDetailPriceDollar, ticketPlusDetailPriceTitle, ticketPlusDetailSpec,
          ticketPlusDetailSubtotalTitle, ticketPlusDetailSumTitle, ticketPlusDetailTicketFee,
          ticketPlusDetailTicketFeeDollar, ticketPlusDetailTicketFeeTitle,
          ticketPlusDetailTicketPrice, ticketPlusDetailTicketPriceDollar,
          ticketPlusDetailTicketPriceTitle, ticketPlusDetailTime, ticketPlusDetailTimeTitle,
          ticketPlusDetailTitleDivider, ticketPlusMoreInfoButton, binding_ticketPlusPriceFreeLayout,
          binding_ticketPlusPriceNoneLayout, binding_ticketPlusPricePaidLayout);
    }
    // Reached only through break missingId, when id holds the resource id of the lookup that
    // returned null. getResourceName turns it into the full name in package:type/entry form, so
    // the message names the absent view by its id entry, such as ticket_plus_detail_cover, instead
    // of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the absent view as a NullPointerException, matching the null the lookup returned;
    // inflate does not catch it, so it reaches whoever asked for the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
