/*
 * Holds direct references to the thirteen named views of the ticket_time_deck layout under its
 * ConstraintLayout root. These are a title, a SelectionView with an arrow image, a RecyclerView, a
 * divider, a seat-status ConstraintLayout, a seat title, and green, red and yellow pairs of image
 * and text views. The inflate overloads build that tree and pass it to bind, which looks up every
 * view in a fixed order and builds the binding only once all thirteen are found. The first missing
 * id stops the search and is reported by resource name in a NullPointerException, so callers never
 * receive a binding with a null field.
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
import tw.com.talrolor.sydavik.custom.SelectionView;

public final class TicketTimeDeckBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind applies no cast to it and accepts any view type that carries this
   * id.
   */
  @NonNull
  public final View ticketTimeDeckDivider;

  /**
   * bind only finds this view; any adapter or layout manager is left to the caller.
   */
  @NonNull
  public final RecyclerView ticketTimeDeckRecyclerView;

  /**
   * The three light image views and three title text views form green, red and yellow pairs. Each
   * one is a separate required view that bind checks on its own.
   */
  @NonNull
  public final AppCompatImageView ticketTimeDeckSeatGreenLight;

  @NonNull
  public final AppCompatTextView ticketTimeDeckSeatGreenTitle;

  @NonNull
  public final AppCompatImageView ticketTimeDeckSeatRedLight;

  @NonNull
  public final AppCompatTextView ticketTimeDeckSeatRedTitle;

  @NonNull
  public final AppCompatTextView ticketTimeDeckSeatTitle;

  @NonNull
  public final AppCompatImageView ticketTimeDeckSeatYellowLight;

  @NonNull
  public final AppCompatTextView ticketTimeDeckSeatYellowTitle;

  /**
   * A view type from the project's custom package; the cast in bind throws ClassCastException if
   * the layout declares this id on another class.
   */
  @NonNull
  public final SelectionView ticketTimeDeckSelector;

  @NonNull
  public final AppCompatImageView ticketTimeDeckSelectorArrow;

  /**
   * findChildViewById searches every level below the root, so bind finds views placed inside this
   * container directly, without going through this field.
   */
  @NonNull
  public final ConstraintLayout ticketTimeSeatStatusLayout;

  @NonNull
  public final AppCompatTextView ticketTimeTitle;

  /**
   * Only bind calls this, after every argument has passed its null check, so the constructor does
   * no validation of its own.
   */
  private TicketTimeDeckBinding(@NonNull ConstraintLayout rootView,
      @NonNull View ticketTimeDeckDivider, @NonNull RecyclerView ticketTimeDeckRecyclerView,
      @NonNull AppCompatImageView ticketTimeDeckSeatGreenLight,
      @NonNull AppCompatTextView ticketTimeDeckSeatGreenTitle,
      @NonNull AppCompatImageView ticketTimeDeckSeatRedLight,
      @NonNull AppCompatTextView ticketTimeDeckSeatRedTitle,
      @NonNull AppCompatTextView ticketTimeDeckSeatTitle,
      @NonNull AppCompatImageView ticketTimeDeckSeatYellowLight,
      @NonNull AppCompatTextView ticketTimeDeckSeatYellowTitle,
      @NonNull SelectionView ticketTimeDeckSelector,
      @NonNull AppCompatImageView ticketTimeDeckSelectorArrow,
      @NonNull ConstraintLayout ticketTimeSeatStatusLayout,
      @NonNull AppCompatTextView ticketTimeTitle) {
    this.rootView = rootView;
    this.ticketTimeDeckDivider = ticketTimeDeckDivider;
    this.ticketTimeDeckRecyclerView = ticketTimeDeckRecyclerView;
    this.ticketTimeDeckSeatGreenLight = ticketTimeDeckSeatGreenLight;
    this.ticketTimeDeckSeatGreenTitle = ticketTimeDeckSeatGreenTitle;
    this.ticketTimeDeckSeatRedLight = ticketTimeDeckSeatRedLight;
    this.ticketTimeDeckSeatRedTitle = ticketTimeDeckSeatRedTitle;
    this.ticketTimeDeckSeatTitle = ticketTimeDeckSeatTitle;
    this.ticketTimeDeckSeatYellowLight = ticketTimeDeckSeatYellowLight;
    this.ticketTimeDeckSeatYellowTitle = ticketTimeDeckSeatYellowTitle;
    this.ticketTimeDeckSelector = ticketTimeDeckSelector;
    this.ticketTimeDeckSelectorArrow = ticketTimeDeckSelectorArrow;
    this.ticketTimeSeatStatusLayout = ticketTimeSeatStatusLayout;
    this.ticketTimeTitle = ticketTimeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketTimeDeckBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketTimeDeckBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching happens on the next line. If
    // attachToParent is true and parent is null, that line throws NullPointerException.
    View root = inflater.inflate(R.layout.ticket_time_deck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTimeDeckBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The thirteen lookups follow the order of the checks below, not screen order. For example, if
    // both the RecyclerView and ticket_time_title are absent, id stops at
    // ticket_time_deck_recycler_view, the second lookup, and that is the name the message reports.
    missingId: {
      id = R.id.ticket_time_deck_divider;
      View ticketTimeDeckDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDeckDivider == null) {
        break missingId;
      }

      id = R.id.ticket_time_deck_recycler_view;
      RecyclerView ticketTimeDeckRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDeckRecyclerView == null) {
        break missingId;
      }

      id = R.id.ticket_time_deck_seat_green_light;
      AppCompatImageView ticketTimeDeckSeatGreenLight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDeckSeatGreenLight == null) {
        break missingId;
      }

      id = R.id.ticket_time_deck_seat_green_title;
      AppCompatTextView ticketTimeDeckSeatGreenTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDeckSeatGreenTitle == null) {
        break missingId;
      }

      id = R.id.ticket_time_deck_seat_red_light;
      AppCompatImageView ticketTimeDeckSeatRedLight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDeckSeatRedLight == null) {
        break missingId;
      }

      id = R.id.ticket_time_deck_seat_red_title;
      AppCompatTextView ticketTimeDeckSeatRedTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDeckSeatRedTitle == null) {
        break missingId;
      }

      id = R.id.ticket_time_deck_seat_title;
      AppCompatTextView ticketTimeDeckSeatTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDeckSeatTitle == null) {
        break missingId;
      }

      id = R.id.ticket_time_deck_seat_yellow_light;
      AppCompatImageView ticketTimeDeckSeatYellowLight = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDeckSeatYellowLight == null) {
        break missingId;
      }

      id = R.id.ticket_time_deck_seat_yellow_title;
      AppCompatTextView ticketTimeDeckSeatYellowTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDeckSeatYellowTitle == null) {
        break missingId;
      }

      id = R.id.ticket_time_deck_selector;
      SelectionView ticketTimeDeckSelector = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDeckSelector == null) {
        break missingId;
      }

      id = R.id.ticket_time_deck_selector_arrow;
      AppCompatImageView ticketTimeDeckSelectorArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeDeckSelectorArrow == null) {
        break missingId;
      }

      id = R.id.ticket_time_seat_status_layout;
      ConstraintLayout ticketTimeSeatStatusLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeSeatStatusLayout == null) {
        break missingId;
      }

      id = R.id.ticket_time_title;
      AppCompatTextView ticketTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTimeTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded. The root cast throws ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new TicketTimeDeckBinding((ConstraintLayout) rootView, ticketTimeDeckDivider,
          ticketTimeDeckRecyclerView, ticketTimeDeckSeatGreenLight, ticketTimeDeckSeatGreenTitle,
          ticketTimeDeckSeatRedLight, ticketTimeDeckSeatRedTitle, ticketTimeDeckSeatTitle,
          ticketTimeDeckSeatYellowLight, ticketTimeDeckSeatYellowTitle, ticketTimeDeckSelector,
          ticketTimeDeckSelectorArrow, ticketTimeSeatStatusLayout, ticketTimeTitle);
    }
    // Turns the numeric id left by the failed lookup into its resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
