/*
 * Wraps the purchase_single layout, whose ConstraintLayout root holds a button and two text views
 * that become final public fields. The inflate overloads build the tree and then call bind.
 * PurchaseDialogBinding also calls bind directly on the root of an included layout. bind looks the
 * three ids up in order and stops at the first one absent. It then throws a NullPointerException
 * that names that id, so an instance exists only when all three views are present.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Constructed only by bind, so its three view fields are always non-null and never change.
 */
public final class PurchaseSingleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton purchaseSingleButton;

  @NonNull
  public final AppCompatTextView purchaseSinglePrice;

  @NonNull
  public final AppCompatTextView purchaseSingleTitle;

  private PurchaseSingleBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton purchaseSingleButton,
      @NonNull AppCompatTextView purchaseSinglePrice,
      @NonNull AppCompatTextView purchaseSingleTitle) {
    this.rootView = rootView;
    this.purchaseSingleButton = purchaseSingleButton;
    this.purchaseSinglePrice = purchaseSinglePrice;
    this.purchaseSingleTitle = purchaseSingleTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSingleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseSingleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_single, parent, false);
    if (attachToParent) {
      // Added before bind, so if a child is missing, the root is already in parent when the
      // exception is thrown.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSingleBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The button is checked first, so a root lacking all three views reports
      // purchase_single_button.
      id = R.id.purchase_single_button;
      AppCompatButton purchaseSingleButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (purchaseSingleButton == null) {
        break missingId;
      }

      id = R.id.purchase_single_price;
      AppCompatTextView purchaseSinglePrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseSinglePrice == null) {
        break missingId;
      }

      id = R.id.purchase_single_title;
      AppCompatTextView purchaseSingleTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseSingleTitle == null) {
        break missingId;
      }

      // The root cast happens only after all three children are found, so a non-ConstraintLayout
      // root with every child present throws ClassCastException here.
      return new PurchaseSingleBinding((ConstraintLayout) rootView, purchaseSingleButton,
          purchaseSinglePrice, purchaseSingleTitle);
    }
    // Converts the missing int id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
