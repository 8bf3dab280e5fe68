/*
 * Gives typed access to the views of the ticket_plus_price layout: a CardView root holding a
 * ConstraintLayout and four text views. Both inflate overloads end in bind. bind looks up every
 * child by id in a fixed order, then either builds the holder or throws with the first id it could
 * not find. All fields are final and set only by the private constructor, so one holder always
 * refers to views from a single inflation.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class TicketPlusPriceBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final AppCompatTextView ticketPlusPrice;

  @NonNull
  public final ConstraintLayout ticketPlusPriceLayout;

  @NonNull
  public final AppCompatTextView ticketPlusPriceLink;

  @NonNull
  public final AppCompatTextView ticketPlusPriceTitle;

  @NonNull
  public final AppCompatTextView ticketPlusPriceUnit;

  /**
   * Private, so instances come only from bind, after all five lookups have returned non-null
   * views.
   */
  private TicketPlusPriceBinding(@NonNull final CardView rootView,
      @NonNull final AppCompatTextView ticketPlusPrice,
      @NonNull final ConstraintLayout ticketPlusPriceLayout,
      @NonNull final AppCompatTextView ticketPlusPriceLink,
      @NonNull final AppCompatTextView ticketPlusPriceTitle,
      @NonNull final AppCompatTextView ticketPlusPriceUnit) {
    this.rootView = rootView;
    this.ticketPlusPrice = ticketPlusPrice;
    this.ticketPlusPriceLayout = ticketPlusPriceLayout;
    this.ticketPlusPriceLink = ticketPlusPriceLink;
    this.ticketPlusPriceTitle = ticketPlusPriceTitle;
    this.ticketPlusPriceUnit = ticketPlusPriceUnit;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketPlusPriceBinding inflate(@NonNull final LayoutInflater inflater) {
    // Uses no parent, so the inflated root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketPlusPriceBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Inflating with the parent but attach set to false lets the parent shape the layout params
    // while this method decides about attaching. With attachToParent true, parent must be non-null
    // or addView throws.
    final View root = inflater.inflate(R.layout.ticket_plus_price, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketPlusPriceBinding bind(@NonNull final View rootView) {
    int id;
    // Each step writes id before its lookup, so a break leaves id holding the lookup that failed
    // and skips the remaining ones.
    missingId: {
      id = R.id.ticket_plus_price;
      final AppCompatTextView ticketPlusPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_plus_price);
      if (ticketPlusPrice == null) {
        break missingId;
      }

      id = R.id.ticket_plus_price_layout;
      final ConstraintLayout ticketPlusPriceLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.ticket_plus_price_layout);
      if (ticketPlusPriceLayout == null) {
        break missingId;
      }

      id = R.id.ticket_plus_price_link;
      final AppCompatTextView ticketPlusPriceLink = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_plus_price_link);
      if (ticketPlusPriceLink == null) {
        break missingId;
      }

      id = R.id.ticket_plus_price_title;
      final AppCompatTextView ticketPlusPriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_plus_price_title);
      if (ticketPlusPriceTitle == null) {
        break missingId;
      }

      id = R.id.ticket_plus_price_unit;
      final AppCompatTextView ticketPlusPriceUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.ticket_plus_price_unit);
      if (ticketPlusPriceUnit == null) {
        break missingId;
      }

      // The casts throw ClassCastException when the root or a child has a different type from its
      // field.
      return new TicketPlusPriceBinding((CardView) rootView, ticketPlusPrice, ticketPlusPriceLayout,
          ticketPlusPriceLink, ticketPlusPriceTitle, ticketPlusPriceUnit);
    }
    // Example: if ticket_plus_price_link is absent, id still equals R.id.ticket_plus_price_link.
    // getResourceName then returns a name like package:id/ticket_plus_price_link, and that name
    // ends the exception message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
