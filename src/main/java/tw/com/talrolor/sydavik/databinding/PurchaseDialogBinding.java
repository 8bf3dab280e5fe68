/*
 * Wraps the purchase_dialog layout, whose two children are the roots of the purchase_single and
 * purchase_subs layouts. bind finds each child by id and hands it to PurchaseSingleBinding.bind or
 * PurchaseSubsBinding.bind, so this object holds nested bindings rather than plain views. A
 * missing child here is reported by this class. A view missing inside a nested layout is reported
 * by the nested bind, which throws its own NullPointerException with that inner id.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PurchaseDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A full binding for the nested layout; its root and views are reached through this field's own
   * members.
   */
  @NonNull
  public final PurchaseSingleBinding purchaseSingleLayout;

  @NonNull
  public final PurchaseSubsBinding purchaseSubsLayout;

  private PurchaseDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull PurchaseSingleBinding purchaseSingleLayout,
      @NonNull PurchaseSubsBinding purchaseSubsLayout) {
    this.rootView = rootView;
    this.purchaseSingleLayout = purchaseSingleLayout;
    this.purchaseSubsLayout = purchaseSubsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PurchaseDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.purchase_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PurchaseDialogBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.purchase_single_layout;
      // Left uncast, because the nested bind performs the ConstraintLayout cast on this root
      // itself.
      View purchaseSingleLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSingleLayout == null) {
        break missingId;
      }
      // A failure inside this call throws directly from PurchaseSingleBinding.bind and never
      // reaches the break below, so the reported id comes from the nested layout.
      PurchaseSingleBinding binding_purchaseSingleLayout = PurchaseSingleBinding.bind(purchaseSingleLayout);

      id = R.id.purchase_subs_layout;
      // The single layout is fully bound before this lookup. If both layouts are broken, the
      // single layout's error is the one thrown.
      View purchaseSubsLayout = ViewBindings.findChildViewById(rootView, id);
      if (purchaseSubsLayout == null) {
        break missingId;
      }
      PurchaseSubsBinding binding_purchaseSubsLayout = PurchaseSubsBinding.bind(purchaseSubsLayout);

      // Only the outer root is cast here; the two nested roots were already cast by their own bind
      // calls.
      return new PurchaseDialogBinding((ConstraintLayout) rootView, binding_purchaseSingleLayout,
          binding_purchaseSubsLayout);
    }
    // Runs only for the two ids checked directly in this method; nested failures have already
    // thrown by this point.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
