/*
 * References the ticket_theater layout's views: a ConstraintLayout with an arrow and a location
 * icon as image views, a title text view and a LinearLayoutCompat for dates. bind looks the four
 * children up in a fixed order and builds the holder only if all are found. Otherwise it throws
 * NullPointerException naming the first missing id. The inflate overloads only create the views
 * and pass the root to bind.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class TicketTheaterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ticketTheaterArrow;

  /**
   * Exposed as the container itself; any children it has get no fields of their own here.
   */
  @NonNull
  public final LinearLayoutCompat ticketTheaterDateLayout;

  @NonNull
  public final AppCompatImageView ticketTheaterLocationIcon;

  @NonNull
  public final AppCompatTextView ticketTheaterTitle;

  /**
   * Private; bind calls it once all four lookups are non-null.
   */
  private TicketTheaterBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView ticketTheaterArrow,
      @NonNull final LinearLayoutCompat ticketTheaterDateLayout,
      @NonNull final AppCompatImageView ticketTheaterLocationIcon,
      @NonNull final AppCompatTextView ticketTheaterTitle) {
    this.rootView = rootView;
    this.ticketTheaterArrow = ticketTheaterArrow;
    this.ticketTheaterDateLayout = ticketTheaterDateLayout;
    this.ticketTheaterLocationIcon = ticketTheaterLocationIcon;
    this.ticketTheaterTitle = ticketTheaterTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketTheaterBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketTheaterBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent supplies layout params only; attaching is left to the branch below, which needs a
    // non-null parent.
    final View root = inflater.inflate(R.layout.ticket_theater, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTheaterBinding bind(@NonNull final View rootView) {
    int id;
    // Storing id before each lookup means a break leaves it on the view that failed.
    missingId: {
      id = R.id.ticket_theater_arrow;
      final AppCompatImageView ticketTheaterArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ticket_theater_arrow);
      if (ticketTheaterArrow == null) {
        break missingId;
      }

      id = R.id.ticket_theater_date_layout;
      final LinearLayoutCompat ticketTheaterDateLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, R.id.ticket_theater_date_layout);
      if (ticketTheaterDateLayout == null) {
        break missingId;
      }

      id = R.id.ticket_theater_location_icon;
      final AppCompatImageView ticketTheaterLocationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ticket_theater_location_icon);
      if (ticketTheaterLocationIcon == null) {
        break missingId;
      }

      id = R.id.ticket_theater_title;
      final AppCompatTextView ticketTheaterTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_theater_title);
      if (ticketTheaterTitle == null) {
        break missingId;
      }

      // The casts throw ClassCastException if a view of another class carries one of these ids.
      return new TicketTheaterBinding((ConstraintLayout) rootView, ticketTheaterArrow,
          ticketTheaterDateLayout, ticketTheaterLocationIcon, ticketTheaterTitle);
    }
    // Example: a layout without ticket_theater_location_icon fails here with id set to that view.
    // The arrow and date layout lookups have passed, and the title is never looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
