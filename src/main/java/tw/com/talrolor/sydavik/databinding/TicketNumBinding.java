/*
 * Collects the views of the ticket_num layout, whose root is a ScrollView, into one object of
 * final fields, so callers reach each child without doing their own lookups. Either inflate
 * overload inflates the layout and hands its root to bind, and bind can also be called on a root
 * that is already inflated. bind looks up 34 ids one at a time in a fixed order. It wraps the
 * first three found views in nested TicketPlusPriceBinding objects and calls the private
 * constructor only when every lookup has succeeded. The first id that finds nothing ends the chain
 * and is named in a NullPointerException. getRoot then gives back the root the binding was built
 * from.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;
import tw.com.talrolor.sydavik.custom.SelectionView;

/**
 * Objects are made only through bind, because the constructor is private. Each of the 31 plain
 * view fields therefore holds a view that bind checked as non-null. The three nested-binding
 * fields hold whatever TicketPlusPriceBinding.bind returned.
 */
public final class TicketNumBinding implements ViewBinding {
  /**
   * Holds a nested binding, not a bare view: bind passes the view found under
   * ticket_ezding_price_free_layout to TicketPlusPriceBinding.bind and stores the result, so that
   * sub-layout's children are reached through this object.
   */
  public final TicketPlusPriceBinding ticketEzdingPriceFreeLayout;

  /**
   * Built the same way from the view under ticket_ezding_price_none_layout. It is the second of
   * the three nested bindings in both bind's lookup order and the constructor's parameter order.
   */
  public final TicketPlusPriceBinding ticketEzdingPriceNoneLayout;

  /**
   * Built the same way from the view under ticket_ezding_price_paid_layout. It is the last nested
   * binding, and the plain view lookups start after it.
   */
  public final TicketPlusPriceBinding ticketEzdingPricePaidLayout;

  /**
   * Comes from the first plain view lookup, ticket_num_attention. If that id is absent, it is the
   * name the error message reports, even when later ids are absent too.
   */
  public final AppCompatTextView ticketNumAttention;

  /**
   * Cast to AppCompatButton in bind, so the layout must declare that class, or a subclass, under
   * ticket_num_back_button. A different class there throws ClassCastException rather than the
   * missing-view message.
   */
  public final AppCompatButton ticketNumBackButton;

  /**
   * Typed as the app's SelectionView. bind casts the view under ticket_num_buy to it, so changing
   * the element's class in the layout also means changing this field and that cast.
   */
  public final SelectionView ticketNumBuy;

  /**
   * A CardView taken from ticket_num_buy_layout. It is a separate field from ticketNumBuy, so each
   * can be reached on its own.
   */
  public final CardView ticketNumBuyLayout;

  /**
   * Set from the view under ticket_num_buy_num_title_1. Inside bind it is held in a local named
   * ticketNumBuyTitle1 before it is passed on.
   */
  public final AppCompatTextView ticketNumBuyNumTitle1;

  /**
   * Set from ticket_num_buy_num_title_2 through the local ticketNumBuyTitle2. It is the tenth
   * constructor argument, right after its _1 partner.
   */
  public final AppCompatTextView ticketNumBuyNumTitle2;

  public final AppCompatTextView ticketNumBuyPrice;

  public final AppCompatTextView ticketNumBuyTitle;

  public final AppCompatTextView ticketNumChtTitle;

  /**
   * Cast to AppCompatButton like ticketNumBackButton. Both buttons share a type, so swapping their
   * positions in the constructor call would still compile but would cross the fields.
   */
  public final AppCompatButton ticketNumConfirmButton;

  public final AppCompatTextView ticketNumEngTitle;

  /**
   * The second SelectionView, from ticket_num_exchange. It is typed the same as ticketNumBuy, so
   * the positional rule on the constructor applies to this pair too.
   */
  public final SelectionView ticketNumExchange;

  public final CardView ticketNumExchangeLayout;

  public final AppCompatTextView ticketNumExchangeNum;

  /**
   * Set from ticket_num_exchange_num_title_1 through the local ticketNumExchangeTitle1. That local
   * name is close to ticketNumExchangeTitle, which is a different view.
   */
  public final AppCompatTextView ticketNumExchangeNumTitle1;

  public final AppCompatTextView ticketNumExchangeNumTitle2;

  /**
   * Comes from its own id, ticket_num_exchange_title, and is not the _1 or _2 view. It is the
   * twenty-first constructor argument.
   */
  public final AppCompatTextView ticketNumExchangeTitle;

  public final AppCompatTextView ticketNumFeeInfo;

  public final AppCompatTextView ticketNumLocation;

  public final AppCompatTextView ticketNumLocationTitle;

  /**
   * Like most fields here it is an AppCompatTextView, so a mix-up among these text views would
   * pass type checks and show only at run time.
   */
  public final AppCompatTextView ticketNumPrice;

  public final AppCompatTextView ticketNumPriceDollar;

  public final AppCompatTextView ticketNumPriceTitle;

  public final AppCompatTextView ticketNumShowDate;

  public final AppCompatTextView ticketNumShowDateTitle;

  public final AppCompatTextView ticketNumShowTime;

  public final AppCompatTextView ticketNumShowTimeTitle;

  /**
   * Declared as plain View, so callers get View methods only. This is also the one lookup that
   * bind stores without a cast.
   */
  public final View ticketNumTitleDivider;

  public final AppCompatTextView ticketNumTotalNum;

  public final AppCompatTextView ticketNumTotalNumDollar;

  /**
   * Last in bind's lookup order. It is only checked after all 33 earlier lookups have succeeded.
   */
  public final AppCompatTextView ticketNumTotalNumTitle;

  /**
   * Kept private and exposed only through getRoot. It is the view bind received, cast to
   * ScrollView.
   */
  private final ScrollView rootView;

  /**
   * The arguments are matched by position. Reordering these parameters without reordering the call
   * in bind would silently swap fields that share a type, such as the many AppCompatTextView ones.
   */
  private TicketNumBinding(
    ScrollView rootView,
    TicketPlusPriceBinding ticketEzdingPriceFreeLayout,
    TicketPlusPriceBinding ticketEzdingPriceNoneLayout,
    TicketPlusPriceBinding ticketEzdingPricePaidLayout,
    AppCompatTextView ticketNumAttention,
    AppCompatButton ticketNumBackButton,
    SelectionView ticketNumBuy,
    CardView ticketNumBuyLayout,
    AppCompatTextView ticketNumBuyNumTitle1,
    AppCompatTextView ticketNumBuyNumTitle2,
    AppCompatTextView ticketNumBuyPrice,
    AppCompatTextView ticketNumBuyTitle,
    AppCompatTextView ticketNumChtTitle,
    AppCompatButton ticketNumConfirmButton,
    AppCompatTextView ticketNumEngTitle,
    SelectionView ticketNumExchange,
    CardView ticketNumExchangeLayout,
    AppCompatTextView ticketNumExchangeNum,
    AppCompatTextView ticketNumExchangeNumTitle1,
    AppCompatTextView ticketNumExchangeNumTitle2,
    AppCompatTextView ticketNumExchangeTitle,
    AppCompatTextView ticketNumFeeInfo,
    AppCompatTextView ticketNumLocation,
    AppCompatTextView ticketNumLocationTitle,
    AppCompatTextView ticketNumPrice,
    AppCompatTextView ticketNumPriceDollar,
    AppCompatTextView ticketNumPriceTitle,
    AppCompatTextView ticketNumShowDate,
    AppCompatTextView ticketNumShowDateTitle,
    AppCompatTextView ticketNumShowTime,
    AppCompatTextView ticketNumShowTimeTitle,
    View ticketNumTitleDivider,
    AppCompatTextView ticketNumTotalNum,
    AppCompatTextView ticketNumTotalNumDollar,
    AppCompatTextView ticketNumTotalNumTitle) {
    // Each statement writes a different final field once, so the order of these assignments has no
    // effect. Every field is set before the constructor returns.
    this.rootView = rootView;
    this.ticketEzdingPriceFreeLayout = ticketEzdingPriceFreeLayout;
    this.ticketEzdingPriceNoneLayout = ticketEzdingPriceNoneLayout;
    this.ticketEzdingPricePaidLayout = ticketEzdingPricePaidLayout;
    this.ticketNumAttention = ticketNumAttention;
    this.ticketNumBackButton = ticketNumBackButton;
    this.ticketNumBuy = ticketNumBuy;
    this.ticketNumBuyLayout = ticketNumBuyLayout;
    this.ticketNumBuyNumTitle1 = ticketNumBuyNumTitle1;
    this.ticketNumBuyNumTitle2 = ticketNumBuyNumTitle2;
    this.ticketNumBuyPrice = ticketNumBuyPrice;
    this.ticketNumBuyTitle = ticketNumBuyTitle;
    this.ticketNumChtTitle = ticketNumChtTitle;
    this.ticketNumConfirmButton = ticketNumConfirmButton;
    this.ticketNumEngTitle = ticketNumEngTitle;
    this.ticketNumExchange = ticketNumExchange;
    this.ticketNumExchangeLayout = ticketNumExchangeLayout;
    this.ticketNumExchangeNum = ticketNumExchangeNum;
    this.ticketNumExchangeNumTitle1 = ticketNumExchangeNumTitle1;
    this.ticketNumExchangeNumTitle2 = ticketNumExchangeNumTitle2;
    this.ticketNumExchangeTitle = ticketNumExchangeTitle;
    this.ticketNumFeeInfo = ticketNumFeeInfo;
    this.ticketNumLocation = ticketNumLocation;
    this.ticketNumLocationTitle = ticketNumLocationTitle;
    this.ticketNumPrice = ticketNumPrice;
    this.ticketNumPriceDollar = ticketNumPriceDollar;
    this.ticketNumPriceTitle = ticketNumPriceTitle;
    this.ticketNumShowDate = ticketNumShowDate;
    this.ticketNumShowDateTitle = ticketNumShowDateTitle;
    this.ticketNumShowTime = ticketNumShowTime;
    this.ticketNumShowTimeTitle = ticketNumShowTimeTitle;
    this.ticketNumTitleDivider = ticketNumTitleDivider;
    this.ticketNumTotalNum = ticketNumTotalNum;
    this.ticketNumTotalNumDollar = ticketNumTotalNumDollar;
    this.ticketNumTotalNumTitle = ticketNumTotalNumTitle;
  }

  /**
   * Builds a binding from a root that already contains the ticket_num views. Each lookup sits
   * inside the previous success, so the chain stops at the first null. For example, if
   * ticket_num_buy is absent but the earlier ids are found, control falls out with resourceId
   * equal to R.id.ticket_num_buy, and the exception names that id. Later ids are never looked up.
   */
  public static  TicketNumBinding bind(final  View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int resourceId;

    // The order of the lookups, not the order of the fields, decides which id is reported when
    // several views are missing. This first one is reported before any other.
    resourceId = R.id.ticket_ezding_price_free_layout;
    View ticketEzdingPriceFreeLayout = ViewBindings.findChildViewById(rootView, resourceId);
    if (ticketEzdingPriceFreeLayout != null) {
      // Wraps the found view at once, before the next lookup. The constructor receives the nested
      // binding, so the bare included view is not kept in a field.
      TicketPlusPriceBinding ticketEzdingPriceFreeLayoutBindRoot = TicketPlusPriceBinding.bind(ticketEzdingPriceFreeLayout);
      resourceId = R.id.ticket_ezding_price_none_layout;
      View ticketEzdingPriceNoneLayout = ViewBindings.findChildViewById(rootView, resourceId);
      if (ticketEzdingPriceNoneLayout != null) {
        TicketPlusPriceBinding ticketEzdingPriceNoneLayoutBindRoot = TicketPlusPriceBinding.bind(ticketEzdingPriceNoneLayout);
        resourceId = R.id.ticket_ezding_price_paid_layout;
        View ticketEzdingPricePaidLayout = ViewBindings.findChildViewById(rootView, resourceId);
        if (ticketEzdingPricePaidLayout != null) {
          TicketPlusPriceBinding ticketEzdingPricePaidLayoutBindRoot = TicketPlusPriceBinding.bind(ticketEzdingPricePaidLayout);

          resourceId = R.id.ticket_num_attention;
          // The result is cast before the null check. Casting null is allowed, so an absent view
          // still reaches the check and the named error, while a present view of the wrong class
          // throws ClassCastException here.
          AppCompatTextView ticketNumAttention = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
          if (ticketNumAttention != null) {

            resourceId = R.id.ticket_num_back_button;
            AppCompatButton ticketNumBackButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, resourceId);
            if (ticketNumBackButton != null) {

              resourceId = R.id.ticket_num_buy;
              SelectionView ticketNumBuy = (SelectionView) ViewBindings.findChildViewById(rootView, resourceId);
              if (ticketNumBuy != null) {

                resourceId = R.id.ticket_num_buy_layout;
                CardView ticketNumBuyLayout = (CardView) ViewBindings.findChildViewById(rootView, resourceId);
                if (ticketNumBuyLayout != null) {

                  resourceId = R.id.ticket_num_buy_num_title_1;
                  // The local name leaves out "Num", but the constructor call puts it ninth, which
                  // matches the ticketNumBuyNumTitle1 parameter. Keep that position if the list
                  // changes.
                  AppCompatTextView ticketNumBuyTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                  if (ticketNumBuyTitle1 != null) {

                    resourceId = R.id.ticket_num_buy_num_title_2;
                    AppCompatTextView ticketNumBuyTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                    if (ticketNumBuyTitle2 != null) {

                      resourceId = R.id.ticket_num_buy_price;
                      AppCompatTextView ticketNumBuyPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                      if (ticketNumBuyPrice != null) {

                        resourceId = R.id.ticket_num_buy_title;
                        AppCompatTextView ticketNumBuyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                        if (ticketNumBuyTitle != null) {

                          resourceId = R.id.ticket_num_cht_title;
                          AppCompatTextView ticketNumChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                          if (ticketNumChtTitle != null) {

                            resourceId = R.id.ticket_num_confirm_button;
                            AppCompatButton ticketNumConfirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, resourceId);
                            if (ticketNumConfirmButton != null) {

                              resourceId = R.id.ticket_num_eng_title;
                              AppCompatTextView ticketNumEngTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                              if (ticketNumEngTitle != null) {

                                resourceId = R.id.ticket_num_exchange;
                                SelectionView ticketNumExchange = (SelectionView) ViewBindings.findChildViewById(rootView, resourceId);
                                if (ticketNumExchange != null) {

                                  resourceId = R.id.ticket_num_exchange_layout;
                                  CardView ticketNumExchangeLayout = (CardView) ViewBindings.findChildViewById(rootView, resourceId);
                                  if (ticketNumExchangeLayout != null) {

                                    resourceId = R.id.ticket_num_exchange_num;
                                    AppCompatTextView ticketNumExchangeNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                    if (ticketNumExchangeNum != null) {

                                      resourceId = R.id.ticket_num_exchange_num_title_1;
                                      // This local goes nineteenth, to ticketNumExchangeNumTitle1.
                                      // ticketNumExchangeTitle, found under a different id, goes
                                      // twenty-first, so confusing the two names would compile and
                                      // bind the wrong view.
                                      AppCompatTextView ticketNumExchangeTitle1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                      if (ticketNumExchangeTitle1 != null) {

                                        resourceId = R.id.ticket_num_exchange_num_title_2;
                                        AppCompatTextView ticketNumExchangeTitle2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                        if (ticketNumExchangeTitle2 != null) {

                                          resourceId = R.id.ticket_num_exchange_title;
                                          AppCompatTextView ticketNumExchangeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                          if (ticketNumExchangeTitle != null) {

                                            resourceId = R.id.ticket_num_fee_info;
                                            AppCompatTextView ticketNumFeeInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                            if (ticketNumFeeInfo != null) {

                                              resourceId = R.id.ticket_num_location;
                                              AppCompatTextView ticketNumLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                              if (ticketNumLocation != null) {

                                                resourceId = R.id.ticket_num_location_title;
                                                AppCompatTextView ticketNumLocationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                if (ticketNumLocationTitle != null) {

                                                  resourceId = R.id.ticket_num_price;
                                                  AppCompatTextView ticketNumPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                  if (ticketNumPrice != null) {

                                                    resourceId = R.id.ticket_num_price_dollar;
                                                    AppCompatTextView ticketNumPriceDollar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                    if (ticketNumPriceDollar != null) {

                                                      resourceId = R.id.ticket_num_price_title;
                                                      AppCompatTextView ticketNumPriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                      if (ticketNumPriceTitle != null) {

                                                        resourceId = R.id.ticket_num_show_date;
                                                        AppCompatTextView ticketNumShowDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                        if (ticketNumShowDate != null) {

                                                          resourceId = R.id.ticket_num_show_date_title;
                                                          AppCompatTextView ticketNumShowDateTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                          if (ticketNumShowDateTitle != null) {

                                                            resourceId = R.id.ticket_num_show_time;
                                                            AppCompatTextView ticketNumShowTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                            if (ticketNumShowTime != null) {

                                                              resourceId = R.id.ticket_num_show_time_title;
                                                              AppCompatTextView ticketNumShowTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                              if (ticketNumShowTimeTitle != null) {

                                                                resourceId = R.id.ticket_num_title_divider;
                                                                // No cast here, so any view class under
                                                                // ticket_num_title_divider is accepted.
                                                                View ticketNumTitleDivider = ViewBindings.findChildViewById(rootView, resourceId);
                                                                if (ticketNumTitleDivider != null) {

                                                                  resourceId = R.id.ticket_num_total_num;
                                                                  AppCompatTextView ticketNumTotalNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                  if (ticketNumTotalNum != null) {

                                                                    resourceId = R.id.ticket_num_total_num_dollar;
                                                                    AppCompatTextView ticketNumTotalNumDollar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                    if (ticketNumTotalNumDollar != null) {

                                                                      resourceId = R.id.ticket_num_total_num_title;
                                                                      AppCompatTextView ticketNumTotalNumTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
                                                                      if (ticketNumTotalNumTitle != null) {

                                                                        // Reached only when all 34 lookups have succeeded.
                                                                        // Casting the root to ScrollView is the one step no
                                                                        // lookup checks: a root of another class passes
                                                                        // every lookup and then fails here with
                                                                        // ClassCastException.
                                                                        return new TicketNumBinding(
                                                                          (ScrollView) rootView,
                                                                          ticketEzdingPriceFreeLayoutBindRoot,
                                                                          ticketEzdingPriceNoneLayoutBindRoot,
                                                                          ticketEzdingPricePaidLayoutBindRoot,
                                                                          ticketNumAttention,
                                                                          ticketNumBackButton,
                                                                          ticketNumBuy,
                                                                          ticketNumBuyLayout,
                                                                          ticketNumBuyTitle1,
                                                                          ticketNumBuyTitle2,
                                                                          ticketNumBuyPrice,
                                                                          ticketNumBuyTitle,
                                                                          ticketNumChtTitle,
                                                                          ticketNumConfirmButton,
                                                                          ticketNumEngTitle,
                                                                          ticketNumExchange,
                                                                          ticketNumExchangeLayout,
                                                                          ticketNumExchangeNum,
                                                                          ticketNumExchangeTitle1,
                                                                          ticketNumExchangeTitle2,
                                                                          ticketNumExchangeTitle,
                                                                          ticketNumFeeInfo,
                                                                          ticketNumLocation,
                                                                          ticketNumLocationTitle,
                                                                          ticketNumPrice,
                                                                          ticketNumPriceDollar,
                                                                          ticketNumPriceTitle,
                                                                          ticketNumShowDate,
                                                                          ticketNumShowDateTitle,
                                                                          ticketNumShowTime,
                                                                          ticketNumShowTimeTitle,
                                                                          ticketNumTitleDivider,
                                                                          ticketNumTotalNum,
                                                                          ticketNumTotalNumDollar,
                                                                          ticketNumTotalNumTitle);
                                                                      }
                                                                    }
                                                                  }
                                                                }
                                                              }
                                                            }
                                                          }
                                                        }
                                                      }
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // Reached by falling out of the nested ifs at the first null, with resourceId still holding
    // the failed id. getResourceName turns that int into its full package:type/entry name for the
    // message.
    final String missingId = rootView.getResources().getResourceName(resourceId);
    // NullPointerException is unchecked, so callers need no try block. The message reads "Missing
    // required view with ID: " followed by that resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  /**
   * Inflates with no container, so the root gets no layout params from a parent and is attached
   * nowhere. The caller has to place getRoot() into a view hierarchy itself.
   */
  public static  TicketNumBinding inflate(final  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is used only for the inflated root's layout params, and the inflater never attaches
   * the view. Attaching happens by hand only when attachToParent is true, and a true value needs a
   * non-null parent.
   */
  public static  TicketNumBinding inflate(
      final  LayoutInflater inflater,
      final  ViewGroup parent,
      final boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and bind needs
    // that root to cast it to ScrollView.
    final  View view = inflater.inflate(R.layout.ticket_num, parent, false);
    // The view is added before bind runs. If a required view is missing, the exception is thrown
    // after the view is already inside parent.
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /**
   * Returns the same ScrollView that bind received. The narrower return type lets callers use
   * ScrollView methods without a cast.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }
}
