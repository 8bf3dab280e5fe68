/*
 * Collects the six child views of the ticket_plus_item layout into final fields under a
 * ConstraintLayout root. The inflate overloads inflate the layout and call bind, which can also
 * wrap a root inflated elsewhere. bind looks up ticket_plus_cht_title, cover, eng_title,
 * info_layout, next_button and show_layout in that order, casting each result. It builds the
 * object only when all six are found, and otherwise throws a NullPointerException naming the first
 * absent id.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class TicketPlusItemBinding implements ViewBinding {
  public final AppCompatTextView ticketPlusChtTitle;

  public final AppCompatImageView ticketPlusCover;

  public final AppCompatTextView ticketPlusEngTitle;

  /**
   * Typed the same as the root but a separate view, found by its own id, ticket_plus_info_layout.
   * The root itself is never looked up by id.
   */
  public final ConstraintLayout ticketPlusInfoLayout;

  public final AppCompatButton ticketPlusNextButton;

  public final LinearLayoutCompat ticketPlusShowLayout;

  private final ConstraintLayout rootView;

  private TicketPlusItemBinding(
    ConstraintLayout rootView,
    AppCompatTextView ticketPlusChtTitle,
    AppCompatImageView ticketPlusCover,
    AppCompatTextView ticketPlusEngTitle,
    ConstraintLayout ticketPlusInfoLayout,
    AppCompatButton ticketPlusNextButton,
    LinearLayoutCompat ticketPlusShowLayout) {
    this.rootView = rootView;
    this.ticketPlusChtTitle = ticketPlusChtTitle;
    this.ticketPlusCover = ticketPlusCover;
    this.ticketPlusEngTitle = ticketPlusEngTitle;
    this.ticketPlusInfoLayout = ticketPlusInfoLayout;
    this.ticketPlusNextButton = ticketPlusNextButton;
    this.ticketPlusShowLayout = ticketPlusShowLayout;
  }

  /**
   * Each lookup runs only if the one before it found a view. If ticket_plus_cover is absent,
   * resourceId stays R.id.ticket_plus_cover, that name goes into the message, and the last four
   * ids are never checked.
   */
  public static  TicketPlusItemBinding bind(final  View rootView) {
    // Holds the id being looked up so a missing view can be reported by name.
    int resourceId;

    resourceId = R.id.ticket_plus_cht_title;
    AppCompatTextView ticketPlusChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
    if (ticketPlusChtTitle != null) {

      resourceId = R.id.ticket_plus_cover;
      AppCompatImageView ticketPlusCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, resourceId);
      if (ticketPlusCover != null) {

        resourceId = R.id.ticket_plus_eng_title;
        AppCompatTextView ticketPlusEngTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, resourceId);
        if (ticketPlusEngTitle != null) {

          resourceId = R.id.ticket_plus_info_layout;
          // A present view of another class under this id throws ClassCastException here instead
          // of producing the missing-view message. The same holds for each cast lookup.
          ConstraintLayout ticketPlusInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, resourceId);
          if (ticketPlusInfoLayout != null) {

            resourceId = R.id.ticket_plus_next_button;
            AppCompatButton ticketPlusNextButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, resourceId);
            if (ticketPlusNextButton != null) {

              resourceId = R.id.ticket_plus_show_layout;
              LinearLayoutCompat ticketPlusShowLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, resourceId);
              if (ticketPlusShowLayout != null) {

                // The arguments are matched to the constructor by position. The root cast to
                // ConstraintLayout is checked only now, so a root of another class fails with
                // ClassCastException after all six lookups have passed.
                return new TicketPlusItemBinding(
                  (ConstraintLayout) rootView,
                  ticketPlusChtTitle,
                  ticketPlusCover,
                  ticketPlusEngTitle,
                  ticketPlusInfoLayout,
                  ticketPlusNextButton,
                  ticketPlusShowLayout);
              }
            }
          }
        }
      }
    }
    final String missingId = rootView.getResources().getResourceName(resourceId);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static  TicketPlusItemBinding inflate(final  LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static  TicketPlusItemBinding inflate(
      final  LayoutInflater inflater,
      final  ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false, so the returned view is the layout's root, which bind needs. When
    // attachToParent is true, parent must be non-null and receives the view before bind runs.
    final  View view = inflater.inflate(R.layout.ticket_plus_item, parent, false);
    if (attachToParent) parent.addView(view);
    return bind(view);
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout so callers need no cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
