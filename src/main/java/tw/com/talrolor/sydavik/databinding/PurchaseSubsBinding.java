/*
 * Wraps the purchase_subs layout, whose ConstraintLayout root holds a button and a title text
 * view. The inflate overloads create the tree and then call bind. PurchaseDialogBinding calls bind
 * on the root of an included layout. bind checks the button id first and then the title id. It
 * throws a NullPointerException naming the first id it cannot find, so both views are always set
 * on any instance.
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

public final class PurchaseSubsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton purchaseSubsButton;

  @NonNull
  public final AppCompatTextView purchaseSubsTitle;

  private PurchaseSubsBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton purchaseSubsButton, @NonNull AppCompatTextView purchaseSubsTitle) {
    this.rootView = rootView;
    this.purchaseSubsButton = purchaseSubsButton;
    this.purchaseSubsTitle = purchaseSubsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseSubsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseSubsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseSubsBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // With both views absent, purchase_subs_button is the id reported, because it is checked
      // first and its failure ends the search.
      id = R.id.purchase_subs_button;
      AppCompatButton purchaseSubsButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (purchaseSubsButton == null) {
        break missingId;
      }

      id = R.id.purchase_subs_title;
      AppCompatTextView purchaseSubsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (purchaseSubsTitle == null) {
        break missingId;
      }

      // The root is cast after both children are found, so a root of the wrong class fails here
      // with ClassCastException.
      return new PurchaseSubsBinding((ConstraintLayout) rootView, purchaseSubsButton,
          purchaseSubsTitle);
    }
    // id holds the one lookup that failed, and getResourceName turns it into a readable
    // package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
