/*
 * Binds the FAQ layout. inflate creates the layout detached and can add it to a parent, and bind
 * finds three included blocks and a title beneath the root. Each included block goes through
 * FaqItemBinding.bind, so the binding exposes nested bindings instead of raw views. The root must
 * be a ConstraintLayout.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class FaqBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final FaqItemBinding faqQ1Layout;

  public final FaqItemBinding faqQ2Layout;

  public final FaqItemBinding faqQ3Layout;

  public final AppCompatTextView faqTitle;

  private FaqBinding(ConstraintLayout rootView, FaqItemBinding faqQ1Layout,
      FaqItemBinding faqQ2Layout, FaqItemBinding faqQ3Layout, AppCompatTextView faqTitle) {
    this.rootView = rootView;
    this.faqQ1Layout = faqQ1Layout;
    this.faqQ2Layout = faqQ2Layout;
    this.faqQ3Layout = faqQ3Layout;
    this.faqTitle = faqTitle;
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater take layout parameters from parent
    // without adding the view. The view is added separately, so the inflated root is what gets
    // bound. If attachToParent is true, parent must be non-null, or addView throws.
    View view = inflater.inflate(R.layout.faq, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FaqBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.faq_q1_layout;
      View faqQ1Layout = ViewBindings.findChildViewById(rootView, id);
      if (faqQ1Layout == null) {
        break missingId;
      }
      // The nested bind runs at once. If a view is missing inside the first block, FaqItemBinding
      // throws with that inner ID before faq_q2_layout is looked up.
      FaqItemBinding binding_faqQ1Layout = FaqItemBinding.bind(faqQ1Layout);

      id = R.id.faq_q2_layout;
      View faqQ2Layout = ViewBindings.findChildViewById(rootView, id);
      if (faqQ2Layout == null) {
        break missingId;
      }
      FaqItemBinding binding_faqQ2Layout = FaqItemBinding.bind(faqQ2Layout);

      id = R.id.faq_q3_layout;
      View faqQ3Layout = ViewBindings.findChildViewById(rootView, id);
      if (faqQ3Layout == null) {
        break missingId;
      }
      FaqItemBinding binding_faqQ3Layout = FaqItemBinding.bind(faqQ3Layout);

      id = R.id.faq_title;
      AppCompatTextView faqTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (faqTitle == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root of any other class fails with
      // ClassCastException instead of the missing-ID error.
      return new FaqBinding((ConstraintLayout) rootView, binding_faqQ1Layout, binding_faqQ2Layout,
          binding_faqQ3Layout, faqTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
