/*
 * Gives typed, non-null access to the three views of the ticket_item layout: two title texts and a
 * cover image under a ConstraintLayout root. inflate builds the tree, optionally adds it to a
 * parent and passes the root to bind, which looks up each id below the root and throws with the
 * resource name of the first one missing.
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

public final class TicketItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ticketItemChtTitle;

  @NonNull
  public final AppCompatImageView ticketItemCover;

  @NonNull
  public final AppCompatTextView ticketItemEngTitle;

  private TicketItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ticketItemChtTitle, @NonNull AppCompatImageView ticketItemCover,
      @NonNull AppCompatTextView ticketItemEngTitle) {
    this.rootView = rootView;
    this.ticketItemChtTitle = ticketItemChtTitle;
    this.ticketItemCover = ticketItemCover;
    this.ticketItemEngTitle = ticketItemEngTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TicketItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached by the inflater, so the layout's own root comes back; a true flag with a null
    // parent fails on addView.
    View root = inflater.inflate(R.layout.ticket_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The order decides the reported id: with both the cover and the English title absent, the
    // cover is named because it is checked first.
    missingId: {
      id = R.id.ticket_item_cht_title;
      AppCompatTextView ticketItemChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemChtTitle == null) {
        break missingId;
      }

      id = R.id.ticket_item_cover;
      AppCompatImageView ticketItemCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemCover == null) {
        break missingId;
      }

      id = R.id.ticket_item_eng_title;
      AppCompatTextView ticketItemEngTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketItemEngTitle == null) {
        break missingId;
      }

      return new TicketItemBinding((ConstraintLayout) rootView, ticketItemChtTitle, ticketItemCover,
          ticketItemEngTitle);
    }
    // Reached only after a break; getResourceName gives the missing id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
