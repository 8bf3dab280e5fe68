/*
 * Holds direct references to the views of the ticket_theater_time layout: a text view and an image
 * view under a ConstraintLayout root. The inflate overloads inflate that layout detached and, when
 * asked, add it to a parent before handing it to bind. bind looks up both children by id and
 * throws, naming the missing id, instead of returning a partial binding.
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

public final class TicketTheaterTimeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketTheaterTime;

  @NonNull
  public final AppCompatImageView ticketTheaterTimeStatus;

  private TicketTheaterTimeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketTheaterTime,
      @NonNull AppCompatImageView ticketTheaterTimeStatus) {
    this.rootView = rootView;
    this.ticketTheaterTime = ticketTheaterTime;
    this.ticketTheaterTimeStatus = ticketTheaterTimeStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketTheaterTimeBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketTheaterTimeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.ticket_theater_time, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTheaterTimeBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The text view is checked before the image view, so if both are absent the message names
    // ticket_theater_time rather than ticket_theater_time_status.
    missingId: {
      id = R.id.ticket_theater_time;
      AppCompatTextView ticketTheaterTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTheaterTime == null) {
        break missingId;
      }

      id = R.id.ticket_theater_time_status;
      AppCompatImageView ticketTheaterTimeStatus = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTheaterTimeStatus == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout throws ClassCastException for any other root view
      // type.
      return new TicketTheaterTimeBinding((ConstraintLayout) rootView, ticketTheaterTime,
          ticketTheaterTimeStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
