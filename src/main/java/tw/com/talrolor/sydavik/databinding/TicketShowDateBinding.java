/*
 * Wraps the ticket_show_date layout, a ConstraintLayout with three text views for day, month and
 * week. bind looks them up in that order, then either wraps them with the root in a new holder or
 * throws NullPointerException naming the first one missing. The inflate overloads create the views
 * and rely on bind for the rest.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class TicketShowDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketShowDateDay;

  @NonNull
  public final AppCompatTextView ticketShowDateMonth;

  @NonNull
  public final AppCompatTextView ticketShowDateWeek;

  /**
   * Only bind calls this, with all three views already found.
   */
  private TicketShowDateBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatTextView ticketShowDateDay,
      @NonNull final AppCompatTextView ticketShowDateMonth,
      @NonNull final AppCompatTextView ticketShowDateWeek) {
    this.rootView = rootView;
    this.ticketShowDateDay = ticketShowDateDay;
    this.ticketShowDateMonth = ticketShowDateMonth;
    this.ticketShowDateWeek = ticketShowDateWeek;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketShowDateBinding inflate(@NonNull final LayoutInflater inflater) {
    // No parent means no container layout params and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketShowDateBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is fixed to false so the flag below alone decides about adding; attachToParent true
    // with a null parent throws at addView.
    final View root = inflater.inflate(R.layout.ticket_show_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketShowDateBinding bind(@NonNull final View rootView) {
    int id;
    // id follows the current lookup, so a break leaves it on the failing view.
    missingId: {
      id = R.id.ticket_show_date_day;
      final AppCompatTextView ticketShowDateDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_show_date_day);
      if (ticketShowDateDay == null) {
        break missingId;
      }

      id = R.id.ticket_show_date_month;
      final AppCompatTextView ticketShowDateMonth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_show_date_month);
      if (ticketShowDateMonth == null) {
        break missingId;
      }

      id = R.id.ticket_show_date_week;
      final AppCompatTextView ticketShowDateWeek = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_show_date_week);
      if (ticketShowDateWeek == null) {
        break missingId;
      }

      return new TicketShowDateBinding((ConstraintLayout) rootView, ticketShowDateDay,
          ticketShowDateMonth, ticketShowDateWeek);
    }
    // Example: if ticket_show_date_month is absent, the day lookup has passed, id holds
    // R.id.ticket_show_date_month, and the week lookup never runs.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
