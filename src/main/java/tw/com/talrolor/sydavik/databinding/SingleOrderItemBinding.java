/*
 * Wraps the single_order_item layout so callers reach its cover image, price text and title text
 * through typed fields instead of repeated ID lookups. Both inflate overloads build the view tree
 * and finish in bind. Bind can also be handed a view inflated elsewhere; it checks each of the
 * three children and either returns a binding holding them and the root, or throws naming the
 * first ID it could not find.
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

public final class SingleOrderItemBinding implements ViewBinding {
  /**
   * Private root, exposed only through getRoot as a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView singleOrderItemCover;

  @NonNull
  public final AppCompatTextView singleOrderItemPrice;

  @NonNull
  public final AppCompatTextView singleOrderItemTitle;

  private SingleOrderItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView singleOrderItemCover,
      @NonNull AppCompatTextView singleOrderItemPrice,
      @NonNull AppCompatTextView singleOrderItemTitle) {
    this.rootView = rootView;
    this.singleOrderItemCover = singleOrderItemCover;
    this.singleOrderItemPrice = singleOrderItemPrice;
    this.singleOrderItemTitle = singleOrderItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SingleOrderItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root gets no container layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SingleOrderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always done by hand below, so attachToParent true with a null parent fails at
    // addView. Passing parent here only lets the inflater build layout parameters.
    View root = inflater.inflate(R.layout.single_order_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SingleOrderItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first missing ID, checked in
    // the order cover, price, title.
    missingId: {
      id = R.id.single_order_item_cover;
      AppCompatImageView singleOrderItemCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (singleOrderItemCover == null) {
        break missingId;
      }

      id = R.id.single_order_item_price;
      AppCompatTextView singleOrderItemPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (singleOrderItemPrice == null) {
        break missingId;
      }

      id = R.id.single_order_item_title;
      AppCompatTextView singleOrderItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (singleOrderItemTitle == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException.
      return new SingleOrderItemBinding((ConstraintLayout) rootView, singleOrderItemCover,
          singleOrderItemPrice, singleOrderItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
