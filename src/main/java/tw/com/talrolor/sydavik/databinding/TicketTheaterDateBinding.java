/*
 * Holds direct references to the views of the ticket_theater_date layout: a ConstraintLayout root,
 * a text view and a FlowLayout. Both inflate overloads build the tree from that layout and pass it
 * to bind. bind finds each required child under the root and either returns a binding or throws,
 * naming the first id it could not find, so a returned binding never holds a null view.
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
import com.nex3z.flowlayout.FlowLayout;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class TicketTheaterDateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketTheaterDateClass;

  @NonNull
  public final FlowLayout ticketTheaterDateTimeLayout;

  private TicketTheaterDateBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketTheaterDateClass,
      @NonNull FlowLayout ticketTheaterDateTimeLayout) {
    this.rootView = rootView;
    this.ticketTheaterDateClass = ticketTheaterDateClass;
    this.ticketTheaterDateTimeLayout = ticketTheaterDateTimeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketTheaterDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketTheaterDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving the inflater the parent lets it work out layout params for the root, while false
    // keeps the root detached. If attachToParent is true and parent is null, addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.ticket_theater_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketTheaterDateBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Any null lookup breaks out past the return with id still set to the failing lookup. If both
    // views are missing, the message names ticket_theater_date_class, the first one tried.
    missingId: {
      id = R.id.ticket_theater_date_class;
      AppCompatTextView ticketTheaterDateClass = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketTheaterDateClass == null) {
        break missingId;
      }

      id = R.id.ticket_theater_date_time_layout;
      FlowLayout ticketTheaterDateTimeLayout = (FlowLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketTheaterDateTimeLayout == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a ConstraintLayout.
      return new TicketTheaterDateBinding((ConstraintLayout) rootView, ticketTheaterDateClass,
          ticketTheaterDateTimeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
