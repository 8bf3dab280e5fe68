/*
 * Gives typed, non-null access to the views of the ticket_detail_v2 layout, in the same way as the
 * other detail binding but with a different set of views. inflate builds the tree from
 * ticket_detail_v2, optionally adds it to a parent, and always passes the root to bind. bind looks
 * up 24 required views below the root in a fixed order, then builds the binding with the root cast
 * to ScrollView. Beyond the shared title, cover, intro and spec views, this layout adds two cards,
 * each with its own title, intro, price and price unit texts, plus an info button and a promo
 * text. There is no nested binding here; each field is a view. A single missing view stops bind
 * with an exception naming its resource.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Holds one final reference per required view plus the root; nothing is stored beyond what the
 * constructor assigns.
 */
public final class TicketDetailV2Binding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView ticketDetailChtTitle;

  @NonNull
  public final AppCompatTextView ticketDetailContentTitle;

  @NonNull
  public final AppCompatImageView ticketDetailCover;

  @NonNull
  public final AppCompatTextView ticketDetailEngTitle;

  /**
   * The ezding card and the four texts declared after it are looked up on their own ids below the
   * root, not inside the card, so each needs an id reachable from the root.
   */
  @NonNull
  public final CardView ticketDetailEzdingCard;

  @NonNull
  public final AppCompatTextView ticketDetailEzdingIntro;

  @NonNull
  public final AppCompatTextView ticketDetailEzdingPrice;

  @NonNull
  public final AppCompatTextView ticketDetailEzdingPriceUnit;

  @NonNull
  public final AppCompatTextView ticketDetailEzdingTitle;

  /**
   * Declared between the two card groups because fields follow the alphabetical order of their
   * ids, not the order on screen.
   */
  @NonNull
  public final AppCompatButton ticketDetailInfoButton;

  @NonNull
  public final AppCompatTextView ticketDetailIntro;

  @NonNull
  public final AppCompatImageView ticketDetailIntroArrow;

  @NonNull
  public final AppCompatTextView ticketDetailIntroTitle;

  @NonNull
  public final ConstraintLayout ticketDetailMiddleLayout;

  @NonNull
  public final AppCompatTextView ticketDetailMiddleSpec;

  /**
   * Like the ezding group, the preorder card and its four texts are five separate required
   * lookups; lacking any one of them makes bind throw.
   */
  @NonNull
  public final CardView ticketDetailPreorderCard;

  @NonNull
  public final AppCompatTextView ticketDetailPreorderIntro;

  @NonNull
  public final AppCompatTextView ticketDetailPreorderPrice;

  @NonNull
  public final AppCompatTextView ticketDetailPreorderPriceUnit;

  @NonNull
  public final AppCompatTextView ticketDetailPreorderTitle;

  /**
   * A required text like the others, even if the layout leaves it empty; only a missing view, not
   * missing text, makes bind fail.
   */
  @NonNull
  public final AppCompatTextView ticketDetailPromoContent;

  @NonNull
  public final AppCompatTextView ticketDetailSpec;

  @NonNull
  public final ConstraintLayout ticketDetailTopLayout;

  @NonNull
  public final AppCompatButton ticketDetailTrailerButton;

  /**
   * Private, so instances exist only through bind once all 24 views have been found; the argument
   * order must match the field list exactly, since many neighbours share the AppCompatTextView
   * type and a swap would still compile.
   */
  private TicketDetailV2Binding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView ticketDetailChtTitle,
      @NonNull AppCompatTextView ticketDetailContentTitle,
      @NonNull AppCompatImageView ticketDetailCover,
      @NonNull AppCompatTextView ticketDetailEngTitle, @NonNull CardView ticketDetailEzdingCard,
      @NonNull AppCompatTextView ticketDetailEzdingIntro,
      @NonNull AppCompatTextView ticketDetailEzdingPrice,
      @NonNull AppCompatTextView ticketDetailEzdingPriceUnit,
      @NonNull AppCompatTextView ticketDetailEzdingTitle,
      @NonNull AppCompatButton ticketDetailInfoButton, @NonNull AppCompatTextView ticketDetailIntro,
      @NonNull AppCompatImageView ticketDetailIntroArrow,
      @NonNull AppCompatTextView ticketDetailIntroTitle,
      @NonNull ConstraintLayout ticketDetailMiddleLayout,
      @NonNull AppCompatTextView ticketDetailMiddleSpec,
      @NonNull CardView ticketDetailPreorderCard,
      @NonNull AppCompatTextView ticketDetailPreorderIntro,
      @NonNull AppCompatTextView ticketDetailPreorderPrice,
      @NonNull AppCompatTextView ticketDetailPreorderPriceUnit,
      @NonNull AppCompatTextView ticketDetailPreorderTitle,
      @NonNull AppCompatTextView ticketDetailPromoContent,
      @NonNull AppCompatTextView ticketDetailSpec, @NonNull ConstraintLayout ticketDetailTopLayout,
      @NonNull AppCompatButton ticketDetailTrailerButton) {
    this.rootView = rootView;
    this.ticketDetailChtTitle = ticketDetailChtTitle;
    this.ticketDetailContentTitle = ticketDetailContentTitle;
    this.ticketDetailCover = ticketDetailCover;
    this.ticketDetailEngTitle = ticketDetailEngTitle;
    this.ticketDetailEzdingCard = ticketDetailEzdingCard;
    this.ticketDetailEzdingIntro = ticketDetailEzdingIntro;
    this.ticketDetailEzdingPrice = ticketDetailEzdingPrice;
    this.ticketDetailEzdingPriceUnit = ticketDetailEzdingPriceUnit;
    this.ticketDetailEzdingTitle = ticketDetailEzdingTitle;
    this.ticketDetailInfoButton = ticketDetailInfoButton;
    this.ticketDetailIntro = ticketDetailIntro;
    this.ticketDetailIntroArrow = ticketDetailIntroArrow;
    this.ticketDetailIntroTitle = ticketDetailIntroTitle;
    this.ticketDetailMiddleLayout = ticketDetailMiddleLayout;
    this.ticketDetailMiddleSpec = ticketDetailMiddleSpec;
    this.ticketDetailPreorderCard = ticketDetailPreorderCard;
    this.ticketDetailPreorderIntro = ticketDetailPreorderIntro;
    this.ticketDetailPreorderPrice = ticketDetailPreorderPrice;
    this.ticketDetailPreorderPriceUnit = ticketDetailPreorderPriceUnit;
    this.ticketDetailPreorderTitle = ticketDetailPreorderTitle;
    this.ticketDetailPromoContent = ticketDetailPromoContent;
    this.ticketDetailSpec = ticketDetailSpec;
    this.ticketDetailTopLayout = ticketDetailTopLayout;
    this.ticketDetailTrailerButton = ticketDetailTrailerButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent and no attaching; the caller owns placing getRoot into a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDetailV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root, which bind then
    // casts; the parent only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.ticket_detail_v2, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails on addView, so attaching requires a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailV2Binding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup sets id first, so after a break the id names the first missing view in this
    // order; with both the info button and the promo content absent, the info button is reported.
    missingId: {
      id = R.id.ticket_detail_cht_title;
      // findChildViewById searches below rootView, not rootView itself; a view of another class
      // fails this cast with ClassCastException rather than returning null.
      AppCompatTextView ticketDetailChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailChtTitle == null) {
        break missingId;
      }

      id = R.id.ticket_detail_content_title;
      AppCompatTextView ticketDetailContentTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailContentTitle == null) {
        break missingId;
      }

      id = R.id.ticket_detail_cover;
      AppCompatImageView ticketDetailCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailCover == null) {
        break missingId;
      }

      id = R.id.ticket_detail_eng_title;
      AppCompatTextView ticketDetailEngTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailEngTitle == null) {
        break missingId;
      }

      // CardView comes from the cardview library, not appcompat; the view under this id in the
      // layout must be a CardView or a subclass for the cast to pass.
      id = R.id.ticket_detail_ezding_card;
      CardView ticketDetailEzdingCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailEzdingCard == null) {
        break missingId;
      }

      id = R.id.ticket_detail_ezding_intro;
      AppCompatTextView ticketDetailEzdingIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailEzdingIntro == null) {
        break missingId;
      }

      id = R.id.ticket_detail_ezding_price;
      AppCompatTextView ticketDetailEzdingPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailEzdingPrice == null) {
        break missingId;
      }

      id = R.id.ticket_detail_ezding_price_unit;
      AppCompatTextView ticketDetailEzdingPriceUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailEzdingPriceUnit == null) {
        break missingId;
      }

      id = R.id.ticket_detail_ezding_title;
      AppCompatTextView ticketDetailEzdingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailEzdingTitle == null) {
        break missingId;
      }

      // An AppCompatButton found here may be the result of inflation mapping a plain Button tag
      // when AppCompat inflation is active; a plain Button instance would fail this cast.
      id = R.id.ticket_detail_info_button;
      AppCompatButton ticketDetailInfoButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailInfoButton == null) {
        break missingId;
      }

      id = R.id.ticket_detail_intro;
      AppCompatTextView ticketDetailIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailIntro == null) {
        break missingId;
      }

      id = R.id.ticket_detail_intro_arrow;
      AppCompatImageView ticketDetailIntroArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailIntroArrow == null) {
        break missingId;
      }

      id = R.id.ticket_detail_intro_title;
      AppCompatTextView ticketDetailIntroTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailIntroTitle == null) {
        break missingId;
      }

      id = R.id.ticket_detail_middle_layout;
      ConstraintLayout ticketDetailMiddleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailMiddleLayout == null) {
        break missingId;
      }

      id = R.id.ticket_detail_middle_spec;
      AppCompatTextView ticketDetailMiddleSpec = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailMiddleSpec == null) {
        break missingId;
      }

      id = R.id.ticket_detail_preorder_card;
      CardView ticketDetailPreorderCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPreorderCard == null) {
        break missingId;
      }

      id = R.id.ticket_detail_preorder_intro;
      AppCompatTextView ticketDetailPreorderIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPreorderIntro == null) {
        break missingId;
      }

      id = R.id.ticket_detail_preorder_price;
      AppCompatTextView ticketDetailPreorderPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPreorderPrice == null) {
        break missingId;
      }

      id = R.id.ticket_detail_preorder_price_unit;
      AppCompatTextView ticketDetailPreorderPriceUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPreorderPriceUnit == null) {
        break missingId;
      }

      id = R.id.ticket_detail_preorder_title;
      AppCompatTextView ticketDetailPreorderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPreorderTitle == null) {
        break missingId;
      }

      // Checked late in the order, so if it and any earlier view are both absent the earlier one
      // is the one reported.
      id = R.id.ticket_detail_promo_content;
      AppCompatTextView ticketDetailPromoContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailPromoContent == null) {
        break missingId;
      }

      id = R.id.ticket_detail_spec;
      AppCompatTextView ticketDetailSpec = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailSpec == null) {
        break missingId;
      }

      id = R.id.ticket_detail_top_layout;
      ConstraintLayout ticketDetailTopLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTopLayout == null) {
        break missingId;
      }

      id = R.id.ticket_detail_trailer_button;
      AppCompatButton ticketDetailTrailerButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTrailerButton == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all lookups pass, so a root of another type
      // fails here with ClassCastException.
      return new TicketDetailV2Binding((ScrollView) rootView, ticketDetailChtTitle,
          ticketDetailContentTitle, ticketDetailCover, ticketDetailEngTitle,
          ticketDetailEzdingCard, ticketDetailEzdingIntro, ticketDetailEzdingPrice,
          ticketDetailEzdingPriceUnit, ticketDetailEzdingTitle, ticketDetailInfoButton,
          ticketDetailIntro, ticketDetailIntroArrow, ticketDetailIntroTitle,
          ticketDetailMiddleLayout, ticketDetailMiddleSpec, ticketDetailPreorderCard,
          ticketDetailPreorderIntro, ticketDetailPreorderPrice, ticketDetailPreorderPriceUnit,
          ticketDetailPreorderTitle, ticketDetailPromoContent, ticketDetailSpec,
          ticketDetailTopLayout, ticketDetailTrailerButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form for the message; this
    // line runs only after a break, since a full match returns inside the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
