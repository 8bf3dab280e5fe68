/*
 * Collects the ticket_pay layout, a ConstraintLayout root holding a LinearProgressIndicator and a
 * WebView, into a two-field object. inflate produces the root and passes it to bind. bind looks up
 * the indicator first and then the web view, and throws a NullPointerException naming the first
 * one it can't find.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.progressindicator.LinearProgressIndicator;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class TicketPayBinding implements ViewBinding {
  public final LinearProgressIndicator ticketPayIndicator;

  public final WebView ticketPayWebView;

  private final ConstraintLayout rootView;

  private TicketPayBinding(
    ConstraintLayout rootView,
    LinearProgressIndicator ticketPayIndicator,
    WebView ticketPayWebView) {
    this.rootView = rootView;
    this.ticketPayIndicator = ticketPayIndicator;
    this.ticketPayWebView = ticketPayWebView;
  }

  /**
   * Both lookups must succeed. If the indicator is missing, resourceId still holds
   * R.id.ticket_pay_indicator, that id is reported, and the web view is never looked up.
   */
  public static  TicketPayBinding bind(final  View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int resourceId;

    resourceId = R.id.ticket_pay_indicator;
    LinearProgressIndicator ticketPayIndicator = (LinearProgressIndicator) ViewBindings.findChildViewById(rootView, resourceId);
    if (ticketPayIndicator != null) {

      resourceId = R.id.ticket_pay_web_view;
      WebView ticketPayWebView = (WebView) ViewBindings.findChildViewById(rootView, resourceId);
      if (ticketPayWebView != null) {

        return new TicketPayBinding(
          (ConstraintLayout) rootView,
          ticketPayIndicator,
          ticketPayWebView);
      }
    }
    final String missingId = rootView.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static  TicketPayBinding inflate(final  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static  TicketPayBinding inflate(
      final  LayoutInflater inflater,
      final  ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false, so inflate returns the layout's root, which bind casts to
    // ConstraintLayout. parent, when given, supplies only layout params.
    final  View view = inflater.inflate(R.layout.ticket_pay, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
