/*
 * Binds the billing main layout: a ConstraintLayout root holding one included toolbar, which bind
 * finds by id and wraps in its own ToolbarBinding, so callers reach the toolbar's children through
 * toolbarLayout.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class BillingMainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * A nested binding rather than a raw view; it is non-null whenever this binding exists.
   */
  public final ToolbarBinding toolbarLayout;

  private BillingMainBinding(ConstraintLayout rootView,
      ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static BillingMainBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Same inflate-then-attach pattern: the root gets the parent's layout params but is added by
   * hand, and a null parent with attachToParent true throws.
   */
  public static BillingMainBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BillingMainBinding bind(View rootView) {
    // Looks up the included toolbar; a missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.toolbar_layout;
      View toolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayout == null) {
        break missingId;
      }
      // Any exception from ToolbarBinding.bind is not caught here and reaches the caller of bind.
      ToolbarBinding binding_toolbarLayout = ToolbarBinding.bind(toolbarLayout);

      return new BillingMainBinding((ConstraintLayout) rootView, binding_toolbarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
