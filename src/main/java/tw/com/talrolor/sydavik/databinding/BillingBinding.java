/*
 * Binds the billing layout, a ScrollView root that contains an included billing_content layout.
 * bind finds the included view by id and delegates to BillingContentBinding.bind. Building this
 * binding therefore also builds and checks the nested one, whose fields are reached through
 * billingContentLayout.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class BillingBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final BillingContentBinding billingContentLayout;

  private BillingBinding(@NonNull ScrollView rootView,
      @NonNull BillingContentBinding billingContentLayout) {
    this.rootView = rootView;
    this.billingContentLayout = billingContentLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.billing_content_layout;
      // Kept as a plain View because the nested binding does its own typed lookups and casts.
      View billingContentLayout = ViewBindings.findChildViewById(rootView, id);
      if (billingContentLayout == null) {
        break missingId;
      }
      // If any view inside the included layout is missing, the nested bind throws its own
      // NullPointerException naming that view, not billing_content_layout.
      BillingContentBinding binding_billingContentLayout = BillingContentBinding.bind(billingContentLayout);

      // The root of the billing layout must be a ScrollView for this cast to succeed.
      return new BillingBinding((ScrollView) rootView, binding_billingContentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
