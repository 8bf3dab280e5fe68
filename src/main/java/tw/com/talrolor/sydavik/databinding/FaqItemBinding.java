/*
 * Binds one FAQ entry: two text views and an image view under a ConstraintLayout root. It can be
 * used on its own through inflate, or nested by FaqBinding, which calls bind on each included
 * block. bind checks the three IDs in a fixed order and throws on the first one that is missing,
 * naming it.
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

public final class FaqItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatTextView faqItemA;

  public final AppCompatImageView faqItemArrow;

  public final AppCompatTextView faqItemQ;

  private FaqItemBinding(ConstraintLayout rootView, AppCompatTextView faqItemA,
      AppCompatImageView faqItemArrow, AppCompatTextView faqItemQ) {
    this.rootView = rootView;
    this.faqItemA = faqItemA;
    this.faqItemArrow = faqItemArrow;
    this.faqItemQ = faqItemQ;
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FaqItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // This splits inflating from attaching, so attachToParent true needs a non-null parent.
    View view = inflater.inflate(R.layout.faq_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FaqItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // When nested in FaqBinding, these lookups search only inside the included block, so every
      // block can reuse the same three IDs.
      id = R.id.faq_item_a;
      AppCompatTextView faqItemA = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (faqItemA == null) {
        break missingId;
      }

      id = R.id.faq_item_arrow;
      AppCompatImageView faqItemArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (faqItemArrow == null) {
        break missingId;
      }

      id = R.id.faq_item_q;
      AppCompatTextView faqItemQ = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (faqItemQ == null) {
        break missingId;
      }

      return new FaqItemBinding((ConstraintLayout) rootView, faqItemA, faqItemArrow, faqItemQ);
    }
    // The message names the inner ID, for example faq_item_arrow, but does not say which included
    // block it came from.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }
}
