/*
 * Holds typed references to the ticket_plus_show_item layout: a ConstraintLayout root with two
 * image views, three text views and a divider. Inflation always passes through bind, which
 * resolves the six children in declaration order. It stops at the first missing one with a
 * NullPointerException naming its resource. Each call to inflate creates fresh views, so holders
 * share no state with one another.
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

public final class TicketPlusShowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView exclusiveCheck;

  @NonNull
  public final AppCompatTextView exclusiveDate;

  /**
   * Typed as plain View, so the layout may use any view class for this id without breaking bind.
   */
  @NonNull
  public final View exclusiveDivider;

  @NonNull
  public final AppCompatTextView exclusiveLocation;

  @NonNull
  public final AppCompatImageView exclusiveLocationIcon;

  @NonNull
  public final AppCompatTextView exclusiveTime;

  /**
   * Reached only from bind, once every lookup has succeeded.
   */
  private TicketPlusShowItemBinding(@NonNull final ConstraintLayout rootView,
      @NonNull final AppCompatImageView exclusiveCheck,
      @NonNull final AppCompatTextView exclusiveDate, @NonNull final View exclusiveDivider,
      @NonNull final AppCompatTextView exclusiveLocation,
      @NonNull final AppCompatImageView exclusiveLocationIcon,
      @NonNull final AppCompatTextView exclusiveTime) {
    this.rootView = rootView;
    this.exclusiveCheck = exclusiveCheck;
    this.exclusiveDate = exclusiveDate;
    this.exclusiveDivider = exclusiveDivider;
    this.exclusiveLocation = exclusiveLocation;
    this.exclusiveLocationIcon = exclusiveLocationIcon;
    this.exclusiveTime = exclusiveTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketPlusShowItemBinding inflate(@NonNull final LayoutInflater inflater) {
    // Shortcut for a detached view with no parent layout params. Pass a parent to the
    // three-argument form when the root's layout attributes matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketPlusShowItemBinding inflate(@NonNull final LayoutInflater inflater,
      @Nullable final ViewGroup parent, final boolean attachToParent) {
    // Attach is fixed to false here and attaching happens in the next step. Asking for it with a
    // null parent throws NullPointerException at addView.
    final View root = inflater.inflate(R.layout.ticket_plus_show_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketPlusShowItemBinding bind(@NonNull final View rootView) {
    int id;
    // The label lets any failed lookup jump past the constructor call to the error path below,
    // with id naming the view that was missing.
    missingId: {
      id = R.id.exclusive_check;
      final AppCompatImageView exclusiveCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.exclusive_check);
      if (exclusiveCheck == null) {
        break missingId;
      }

      id = R.id.exclusive_date;
      final AppCompatTextView exclusiveDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.exclusive_date);
      if (exclusiveDate == null) {
        break missingId;
      }

      id = R.id.exclusive_divider;
      // Unlike the other lookups, no cast follows, so this step can fail only by returning null.
      final View exclusiveDivider = ViewBindings.findChildViewById(rootView, R.id.exclusive_divider);
      if (exclusiveDivider == null) {
        break missingId;
      }

      id = R.id.exclusive_location;
      final AppCompatTextView exclusiveLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.exclusive_location);
      if (exclusiveLocation == null) {
        break missingId;
      }

      id = R.id.exclusive_location_icon;
      final AppCompatImageView exclusiveLocationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.exclusive_location_icon);
      if (exclusiveLocationIcon == null) {
        break missingId;
      }

      id = R.id.exclusive_time;
      final AppCompatTextView exclusiveTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.exclusive_time);
      if (exclusiveTime == null) {
        break missingId;
      }

      // Casting the root fails with ClassCastException if bind is given a view that is not a
      // ConstraintLayout.
      return new TicketPlusShowItemBinding((ConstraintLayout) rootView, exclusiveCheck,
          exclusiveDate, exclusiveDivider, exclusiveLocation, exclusiveLocationIcon, exclusiveTime);
    }
    // Example: a layout lacking exclusive_location but having the three ids before it fails here
    // with id set to R.id.exclusive_location. exclusive_location_icon and exclusive_time are never
    // looked up.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
