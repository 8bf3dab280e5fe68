/*
 * Binds the home_ticket_event_item layout to typed fields. The layout holds a CardView, a cover
 * image and its mask, date and location texts each with an icon, a next arrow with its own title
 * text, and a main title. inflate builds the tree from R.layout.home_ticket_event_item and passes
 * it to bind. bind finds all ten children by id in a fixed order and stores them, with the
 * ConstraintLayout root, in final public fields. If any child is absent, bind throws before an
 * instance exists, so each field of a built binding refers to a view that was found.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class HomeTicketEventItemBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to ConstraintLayout, and getRoot returns it. It is the
   * view to add to a container or return from an adapter's view holder.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found by id under the root like the other nine children, so it is a descendant of rootView,
   * not rootView itself.
   */
  @NonNull
  public final CardView homeTicketEventItemCard;

  @NonNull
  public final AppCompatImageView homeTicketEventItemCover;

  @NonNull
  public final AppCompatImageView homeTicketEventItemCoverMask;

  @NonNull
  public final AppCompatTextView homeTicketEventItemDate;

  @NonNull
  public final AppCompatImageView homeTicketEventItemDateIcon;

  @NonNull
  public final AppCompatTextView homeTicketEventItemLocation;

  @NonNull
  public final AppCompatImageView homeTicketEventItemLocationIcon;

  @NonNull
  public final AppCompatImageView homeTicketEventItemNextArrow;

  @NonNull
  public final AppCompatTextView homeTicketEventItemNextTitle;

  @NonNull
  public final AppCompatTextView homeTicketEventItemTitle;

  /**
   * Private, so instances come only from bind, which passes only views it has already checked for
   * null; the arguments follow the order of the fields.
   */
  private HomeTicketEventItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView homeTicketEventItemCard,
      @NonNull AppCompatImageView homeTicketEventItemCover,
      @NonNull AppCompatImageView homeTicketEventItemCoverMask,
      @NonNull AppCompatTextView homeTicketEventItemDate,
      @NonNull AppCompatImageView homeTicketEventItemDateIcon,
      @NonNull AppCompatTextView homeTicketEventItemLocation,
      @NonNull AppCompatImageView homeTicketEventItemLocationIcon,
      @NonNull AppCompatImageView homeTicketEventItemNextArrow,
      @NonNull AppCompatTextView homeTicketEventItemNextTitle,
      @NonNull AppCompatTextView homeTicketEventItemTitle) {
    this.rootView = rootView;
    this.homeTicketEventItemCard = homeTicketEventItemCard;
    this.homeTicketEventItemCover = homeTicketEventItemCover;
    this.homeTicketEventItemCoverMask = homeTicketEventItemCoverMask;
    this.homeTicketEventItemDate = homeTicketEventItemDate;
    this.homeTicketEventItemDateIcon = homeTicketEventItemDateIcon;
    this.homeTicketEventItemLocation = homeTicketEventItemLocation;
    this.homeTicketEventItemLocationIcon = homeTicketEventItemLocationIcon;
    this.homeTicketEventItemNextArrow = homeTicketEventItemNextArrow;
    this.homeTicketEventItemNextTitle = homeTicketEventItemNextTitle;
    this.homeTicketEventItemTitle = homeTicketEventItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeTicketEventItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the item with no parent, so the root is not attached and the layout_ attributes of
    // its root element give no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeTicketEventItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only, since the inflater is told not to attach. The attach
    // happens through addView below when requested, and that needs a non-null parent.
    View root = inflater.inflate(R.layout.home_ticket_event_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeTicketEventItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // The lookups run in this order: card, cover, cover mask, date, date icon, location, location
    // icon, next arrow, next title, title. The first one that returns null ends the block. For
    // example, if only the date icon and the title are missing, the break comes at the date icon,
    // that id is reported, and the title is never searched.
    missingId: {
      id = R.id.home_ticket_event_item_card;
      // The cast is not checked until run time, so a view with this id but another class makes
      // bind throw ClassCastException instead of the missing-view error; the same holds for each
      // cast below.
      CardView homeTicketEventItemCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventItemCard == null) {
        break missingId;
      }

      id = R.id.home_ticket_event_item_cover;
      AppCompatImageView homeTicketEventItemCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventItemCover == null) {
        break missingId;
      }

      id = R.id.home_ticket_event_item_cover_mask;
      AppCompatImageView homeTicketEventItemCoverMask = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventItemCoverMask == null) {
        break missingId;
      }

      id = R.id.home_ticket_event_item_date;
      AppCompatTextView homeTicketEventItemDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventItemDate == null) {
        break missingId;
      }

      id = R.id.home_ticket_event_item_date_icon;
      AppCompatImageView homeTicketEventItemDateIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventItemDateIcon == null) {
        break missingId;
      }

      id = R.id.home_ticket_event_item_location;
      AppCompatTextView homeTicketEventItemLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventItemLocation == null) {
        break missingId;
      }

      id = R.id.home_ticket_event_item_location_icon;
      AppCompatImageView homeTicketEventItemLocationIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventItemLocationIcon == null) {
        break missingId;
      }

      id = R.id.home_ticket_event_item_next_arrow;
      AppCompatImageView homeTicketEventItemNextArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventItemNextArrow == null) {
        break missingId;
      }

      id = R.id.home_ticket_event_item_next_title;
      AppCompatTextView homeTicketEventItemNextTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventItemNextTitle == null) {
        break missingId;
      }

      id = R.id.home_ticket_event_item_title;
      AppCompatTextView homeTicketEventItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (homeTicketEventItemTitle == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed. The root cast to ConstraintLayout throws
      // ClassCastException if the layout's root element has another class.
      return new HomeTicketEventItemBinding((ConstraintLayout) rootView, homeTicketEventItemCard,
          homeTicketEventItemCover, homeTicketEventItemCoverMask, homeTicketEventItemDate,
          homeTicketEventItemDateIcon, homeTicketEventItemLocation, homeTicketEventItemLocationIcon,
          homeTicketEventItemNextArrow, homeTicketEventItemNextTitle, homeTicketEventItemTitle);
    }
    // Runs only after a break, with id still set to the child that was not found; getResourceName
    // turns it into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
