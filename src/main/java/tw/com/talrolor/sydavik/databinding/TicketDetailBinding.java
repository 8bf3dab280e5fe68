/*
 * Gives typed, non-null access to the views of the ticket_detail layout so callers never repeat id
 * lookups. The inflate methods build the tree from that layout, optionally add it to a parent, and
 * pass the root to bind. bind looks up each required id below the root in a fixed order and, only
 * when every one is found, builds the binding with the root as a ScrollView. The time section is
 * wrapped in its own TicketTimeDeckBinding, built from the view under its id. The first missing
 * view ends the lookup with an exception naming its resource, so no binding is ever returned with
 * a view absent.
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
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Holds one final reference per required view plus the root; all are set once in the constructor
 * and nothing else is stored.
 */
public final class TicketDetailBinding implements ViewBinding {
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

  @NonNull
  public final AppCompatTextView ticketDetailSpec;

  @NonNull
  public final LinearLayoutCompat ticketDetailTheaterLayout;

  /**
   * Unlike the other fields this is a nested binding object, made in bind from the view under the
   * time layout id, not a view itself.
   */
  @NonNull
  public final TicketTimeDeckBinding ticketDetailTimeLayout;

  @NonNull
  public final ConstraintLayout ticketDetailTopLayout;

  @NonNull
  public final AppCompatButton ticketDetailTrailerButton;

  /**
   * Private, so the only way to get an instance is through bind, which calls this only after every
   * lookup has returned a view.
   */
  private TicketDetailBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView ticketDetailChtTitle,
      @NonNull AppCompatTextView ticketDetailContentTitle,
      @NonNull AppCompatImageView ticketDetailCover,
      @NonNull AppCompatTextView ticketDetailEngTitle, @NonNull AppCompatTextView ticketDetailIntro,
      @NonNull AppCompatImageView ticketDetailIntroArrow,
      @NonNull AppCompatTextView ticketDetailIntroTitle,
      @NonNull ConstraintLayout ticketDetailMiddleLayout,
      @NonNull AppCompatTextView ticketDetailMiddleSpec,
      @NonNull AppCompatTextView ticketDetailSpec,
      @NonNull LinearLayoutCompat ticketDetailTheaterLayout,
      @NonNull TicketTimeDeckBinding ticketDetailTimeLayout,
      @NonNull ConstraintLayout ticketDetailTopLayout,
      @NonNull AppCompatButton ticketDetailTrailerButton) {
    this.rootView = rootView;
    this.ticketDetailChtTitle = ticketDetailChtTitle;
    this.ticketDetailContentTitle = ticketDetailContentTitle;
    this.ticketDetailCover = ticketDetailCover;
    this.ticketDetailEngTitle = ticketDetailEngTitle;
    this.ticketDetailIntro = ticketDetailIntro;
    this.ticketDetailIntroArrow = ticketDetailIntroArrow;
    this.ticketDetailIntroTitle = ticketDetailIntroTitle;
    this.ticketDetailMiddleLayout = ticketDetailMiddleLayout;
    this.ticketDetailMiddleSpec = ticketDetailMiddleSpec;
    this.ticketDetailSpec = ticketDetailSpec;
    this.ticketDetailTheaterLayout = ticketDetailTheaterLayout;
    this.ticketDetailTimeLayout = ticketDetailTimeLayout;
    this.ticketDetailTopLayout = ticketDetailTopLayout;
    this.ticketDetailTrailerButton = ticketDetailTrailerButton;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's layout parameters are not resolved
    // against any parent until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent; the parent, when given, only shapes the root's layout parameters.
    View root = inflater.inflate(R.layout.ticket_detail, parent, false);
    if (attachToParent) {
      // Attaching here requires a non-null parent; passing true with a null parent fails on this
      // call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Because id is assigned before each lookup, the lookup order decides which view is reported:
    // if both the cover and the trailer button are absent, the cover is named since it is checked
    // first.
    missingId: {
      id = R.id.ticket_detail_cht_title;
      // findChildViewById searches below rootView, not rootView itself; a view found with a
      // different class fails this cast with ClassCastException instead of reaching the null
      // check.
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

      id = R.id.ticket_detail_spec;
      AppCompatTextView ticketDetailSpec = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailSpec == null) {
        break missingId;
      }

      id = R.id.ticket_detail_theater_layout;
      LinearLayoutCompat ticketDetailTheaterLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTheaterLayout == null) {
        break missingId;
      }

      id = R.id.ticket_detail_time_layout;
      // Fetched as a plain View because it is only handed to TicketTimeDeckBinding.bind, which
      // does its own lookups inside that view.
      View ticketDetailTimeLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketDetailTimeLayout == null) {
        break missingId;
      }
      TicketTimeDeckBinding binding_ticketDetailTimeLayout = TicketTimeDeckBinding.bind(ticketDetailTimeLayout);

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
      return new TicketDetailBinding((ScrollView) rootView, ticketDetailChtTitle,
          ticketDetailContentTitle, ticketDetailCover, ticketDetailEngTitle, ticketDetailIntro,
          ticketDetailIntroArrow, ticketDetailIntroTitle, ticketDetailMiddleLayout,
          ticketDetailMiddleSpec, ticketDetailSpec, ticketDetailTheaterLayout,
          binding_ticketDetailTimeLayout, ticketDetailTopLayout, ticketDetailTrailerButton);
    }
    // getResourceName turns the numeric id into its package:type/entry form, giving a readable
    // name in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
