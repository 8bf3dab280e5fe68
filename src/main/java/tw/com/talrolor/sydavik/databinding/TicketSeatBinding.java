/*
 * Binds the ticket_seat layout: two buttons, a linear progress indicator, a WebView and an
 * included block bound through TicketSeatPopupBinding. bind resolves these in a fixed order. It
 * hands the included block's view to TicketSeatPopupBinding.bind, so this holder carries a nested
 * holder rather than a raw view. A missing id at either level ends in a NullPointerException
 * naming that id.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class TicketSeatBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton ticketSeatConfirmButton;

  @NonNull
  public final LinearProgressIndicator ticketSeatIndicator;

  /**
   * Holds the nested holder for the included view; the view itself is reached through that
   * holder's getRoot.
   */
  @NonNull
  public final TicketSeatPopupBinding ticketSeatInfoLayout;

  @NonNull
  public final AppCompatButton ticketSeatResetButton;

  @NonNull
  public final WebView ticketSeatWebView;

  private TicketSeatBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatButton ticketSeatConfirmButton,
      @NonNull final LinearProgressIndicator ticketSeatIndicator,
      @NonNull final TicketSeatPopupBinding ticketSeatInfoLayout,
      @NonNull final AppCompatButton ticketSeatResetButton, @NonNull final WebView ticketSeatWebView) {
    this.rootView = rootView;
    this.ticketSeatConfirmButton = ticketSeatConfirmButton;
    this.ticketSeatIndicator = ticketSeatIndicator;
    this.ticketSeatInfoLayout = ticketSeatInfoLayout;
    this.ticketSeatResetButton = ticketSeatResetButton;
    this.ticketSeatWebView = ticketSeatWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketSeatBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketSeatBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Parent is used only for layout params here. Attaching is done separately below and needs
    // parent to be non-null.
    final View root = inflater.inflate(R.layout.ticket_seat, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketSeatBinding bind(@NonNull final View rootView) {
    int id;
    // id is updated just before each lookup, so the error path below reports the first view that
    // was missing.
    missingId: {
      id = R.id.ticket_seat_confirm_button;
      final AppCompatButton ticketSeatConfirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.ticket_seat_confirm_button);
      if (ticketSeatConfirmButton == null) {
        break missingId;
      }

      id = R.id.ticket_seat_indicator;
      final LinearProgressIndicator ticketSeatIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, R.id.ticket_seat_indicator);
      if (ticketSeatIndicator == null) {
        break missingId;
      }

      id = R.id.ticket_seat_info_layout;
      // Looked up as plain View because it is only passed on to TicketSeatPopupBinding.bind, which
      // casts it to ConstraintLayout and checks its fourteen children.
      final View ticketSeatInfoLayout = ViewBindings.findChildViewById(rootView, R.id.ticket_seat_info_layout);
      if (ticketSeatInfoLayout == null) {
        break missingId;
      }
      // If a popup child is missing, the exception comes from TicketSeatPopupBinding.bind with
      // that child's id, and ticket_seat_reset_button and ticket_seat_web_view are not checked at
      // all.
      final TicketSeatPopupBinding binding_ticketSeatInfoLayout = TicketSeatPopupBinding.bind(ticketSeatInfoLayout);

      id = R.id.ticket_seat_reset_button;
      final AppCompatButton ticketSeatResetButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.ticket_seat_reset_button);
      if (ticketSeatResetButton == null) {
        break missingId;
      }

      id = R.id.ticket_seat_web_view;
      final WebView ticketSeatWebView = (WebView) ViewBindings.findChildViewById(rootView, R.id.ticket_seat_web_view);
      if (ticketSeatWebView == null) {
        break missingId;
      }

      return new TicketSeatBinding((ConstraintLayout) rootView, ticketSeatConfirmButton,
          ticketSeatIndicator, binding_ticketSeatInfoLayout, ticketSeatResetButton,
          ticketSeatWebView);
    }
    // Example: with every view present except ticket_seat_web_view, id equals
    // R.id.ticket_seat_web_view here and the message ends with its resource name.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
