/*
 * Binds the R.layout.exclusive_item layout, rooted at a ConstraintLayout, to typed fields for its
 * cover image, price text, price divider and title. The inflate overloads inflate the layout
 * without attaching, optionally add the root to parent, and pass it to bind. bind checks the four
 * ids in that order and throws a NullPointerException naming the first missing one, so a returned
 * binding has every field non-null.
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

public final class ExclusiveItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView exclusiveItemCover;

  @NonNull
  public final AppCompatTextView exclusiveItemPrice;

  @NonNull
  public final View exclusiveItemPriceDivider;

  @NonNull
  public final AppCompatTextView exclusiveItemTitle;

  private ExclusiveItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView exclusiveItemCover,
      @NonNull AppCompatTextView exclusiveItemPrice,
      @NonNull View exclusiveItemPriceDivider,
      @NonNull AppCompatTextView exclusiveItemTitle) {
    this.rootView = rootView;
    this.exclusiveItemCover = exclusiveItemCover;
    this.exclusiveItemPrice = exclusiveItemPrice;
    this.exclusiveItemPriceDivider = exclusiveItemPriceDivider;
    this.exclusiveItemTitle = exclusiveItemTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes yield no layout params; the container that
    // later receives the root must supply them.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusiveItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate returns the parent when it attaches, so attaching is left to addView and the root
    // stays the value handed to bind. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.exclusive_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that a break reports exactly this view; if the cover is
      // missing, the price, divider and title are not searched.
      id = R.id.exclusive_item_cover;
      AppCompatImageView exclusiveItemCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveItemCover == null) {
        break missingId;
      }

      id = R.id.exclusive_item_price;
      AppCompatTextView exclusiveItemPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveItemPrice == null) {
        break missingId;
      }

      id = R.id.exclusive_item_price_divider;
      View exclusiveItemPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveItemPriceDivider == null) {
        break missingId;
      }

      id = R.id.exclusive_item_title;
      AppCompatTextView exclusiveItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveItemTitle == null) {
        break missingId;
      }

      return new ExclusiveItemBinding((ConstraintLayout) rootView, exclusiveItemCover,
          exclusiveItemPrice, exclusiveItemPriceDivider, exclusiveItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
