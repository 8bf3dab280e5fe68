/*
 * Exposes the ticket_seat_popup layout, a ConstraintLayout with two Barrier helpers and twelve
 * text views arranged as title and value pairs for date, location, name, num, time and version. It
 * can be inflated on its own through the inflate overloads, or bound to an existing view, as
 * TicketSeatBinding.bind does for its included block. Either way, bind checks all fourteen ids in
 * a fixed order before any holder exists. Code holding an instance may therefore use every field
 * without null checks.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Final with a private constructor, so instances can only be made by bind.
 */
public final class TicketSeatPopupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The two Barrier fields are constraint helpers rather than visible content. They are bound like
   * any other child, and a missing barrier fails bind the same way.
   */
  @NonNull
  public final Barrier ticketInfoBottomBarrier;

  @NonNull
  public final Barrier ticketInfoCenterBarrier;

  /**
   * Each value field below is followed by its matching title field, and bind looks them up in the
   * same alternating order, value before title.
   */
  @NonNull
  public final AppCompatTextView ticketInfoDate;

  @NonNull
  public final AppCompatTextView ticketInfoDateTitle;

  @NonNull
  public final AppCompatTextView ticketInfoLocation;

  @NonNull
  public final AppCompatTextView ticketInfoLocationTitle;

  @NonNull
  public final AppCompatTextView ticketInfoName;

  @NonNull
  public final AppCompatTextView ticketInfoNameTitle;

  @NonNull
  public final AppCompatTextView ticketInfoNum;

  @NonNull
  public final AppCompatTextView ticketInfoNumTitle;

  @NonNull
  public final AppCompatTextView ticketInfoTime;

  @NonNull
  public final AppCompatTextView ticketInfoTimeTitle;

  @NonNull
  public final AppCompatTextView ticketInfoVersion;

  @NonNull
  public final AppCompatTextView ticketInfoVersionTitle;

  /**
   * Takes fourteen child views plus the root, all non-null; only bind calls this, after its last
   * lookup.
   */
  private TicketSeatPopupBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final Barrier ticketInfoBottomBarrier, @NonNull final Barrier ticketInfoCenterBarrier,
      @NonNull final AppCompatTextView ticketInfoDate,
      @NonNull final AppCompatTextView ticketInfoDateTitle,
      @NonNull final AppCompatTextView ticketInfoLocation,
      @NonNull final AppCompatTextView ticketInfoLocationTitle,
      @NonNull final AppCompatTextView ticketInfoName,
      @NonNull final AppCompatTextView ticketInfoNameTitle,
      @NonNull final AppCompatTextView ticketInfoNum,
      @NonNull final AppCompatTextView ticketInfoNumTitle,
      @NonNull final AppCompatTextView ticketInfoTime,
      @NonNull final AppCompatTextView ticketInfoTimeTitle,
      @NonNull final AppCompatTextView ticketInfoVersion,
      @NonNull final AppCompatTextView ticketInfoVersionTitle) {
    this.rootView = rootView;
    this.ticketInfoBottomBarrier = ticketInfoBottomBarrier;
    this.ticketInfoCenterBarrier = ticketInfoCenterBarrier;
    this.ticketInfoDate = ticketInfoDate;
    this.ticketInfoDateTitle = ticketInfoDateTitle;
    this.ticketInfoLocation = ticketInfoLocation;
    this.ticketInfoLocationTitle = ticketInfoLocationTitle;
    this.ticketInfoName = ticketInfoName;
    this.ticketInfoNameTitle = ticketInfoNameTitle;
    this.ticketInfoNum = ticketInfoNum;
    this.ticketInfoNumTitle = ticketInfoNumTitle;
    this.ticketInfoTime = ticketInfoTime;
    this.ticketInfoTimeTitle = ticketInfoTimeTitle;
    this.ticketInfoVersion = ticketInfoVersion;
    this.ticketInfoVersionTitle = ticketInfoVersionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketSeatPopupBinding inflate(@NonNull final LayoutInflater inflater) {
    // Produces a standalone popup with no parent, so the root lacks container layout params until
    // it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketSeatPopupBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Passing parent with attach false gives the root layout params from parent without adding it.
    // The branch below adds it only when asked, and a null parent there throws
    // NullPointerException.
    final View root = inflater.inflate(R.layout.ticket_seat_popup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketSeatPopupBinding bind(@NonNull final View rootView) {
    int id;
    // Each id is stored before its lookup so that a break leaves id on the failing view; the
    // lookups after it are skipped.
    missingId: {
      id = R.id.ticket_info_bottom_barrier;
      // When TicketSeatBinding passes its included view, this searches that view's subtree, so
      // these ids must exist inside the included layout rather than elsewhere in ticket_seat.
      final Barrier ticketInfoBottomBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.ticket_info_bottom_barrier);
      if (ticketInfoBottomBarrier == null) {
        break missingId;
      }

      id = R.id.ticket_info_center_barrier;
      final Barrier ticketInfoCenterBarrier = (Barrier) ViewBindings.findChildViewById(rootView, R.id.ticket_info_center_barrier);
      if (ticketInfoCenterBarrier == null) {
        break missingId;
      }

      id = R.id.ticket_info_date;
      final AppCompatTextView ticketInfoDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_date);
      if (ticketInfoDate == null) {
        break missingId;
      }

      id = R.id.ticket_info_date_title;
      final AppCompatTextView ticketInfoDateTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_date_title);
      if (ticketInfoDateTitle == null) {
        break missingId;
      }

      id = R.id.ticket_info_location;
      final AppCompatTextView ticketInfoLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_location);
      if (ticketInfoLocation == null) {
        break missingId;
      }

      id = R.id.ticket_info_location_title;
      final AppCompatTextView ticketInfoLocationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_location_title);
      if (ticketInfoLocationTitle == null) {
        break missingId;
      }

      id = R.id.ticket_info_name;
      final AppCompatTextView ticketInfoName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_name);
      if (ticketInfoName == null) {
        break missingId;
      }

      id = R.id.ticket_info_name_title;
      final AppCompatTextView ticketInfoNameTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_name_title);
      if (ticketInfoNameTitle == null) {
        break missingId;
      }

      id = R.id.ticket_info_num;
      final AppCompatTextView ticketInfoNum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_num);
      if (ticketInfoNum == null) {
        break missingId;
      }

      id = R.id.ticket_info_num_title;
      final AppCompatTextView ticketInfoNumTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_num_title);
      if (ticketInfoNumTitle == null) {
        break missingId;
      }

      id = R.id.ticket_info_time;
      final AppCompatTextView ticketInfoTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_time);
      if (ticketInfoTime == null) {
        break missingId;
      }

      id = R.id.ticket_info_time_title;
      final AppCompatTextView ticketInfoTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_time_title);
      if (ticketInfoTimeTitle == null) {
        break missingId;
      }

      id = R.id.ticket_info_version;
      final AppCompatTextView ticketInfoVersion = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_version);
      if (ticketInfoVersion == null) {
        break missingId;
      }

      id = R.id.ticket_info_version_title;
      final AppCompatTextView ticketInfoVersionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_info_version_title);
      if (ticketInfoVersionTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a root that is not a ConstraintLayout,
      // including an included view in ticket_seat with another root type.
      return new TicketSeatPopupBinding((ConstraintLayout) rootView, ticketInfoBottomBarrier,
          ticketInfoCenterBarrier, ticketInfoDate, ticketInfoDateTitle, ticketInfoLocation,
          ticketInfoLocationTitle, ticketInfoName, ticketInfoNameTitle, ticketInfoNum,
          ticketInfoNumTitle, ticketInfoTime, ticketInfoTimeTitle, ticketInfoVersion,
          ticketInfoVersionTitle);
    }
    // getResourceName turns the int id into a readable name such as package:id/ticket_info_time.
    // For example, a layout missing only ticket_info_time fails here with that name, after the ten
    // lookups before it have passed.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
