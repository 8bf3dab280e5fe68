/*
 * Wraps the student_verify_promo_item layout, giving typed access to its button, icon image and
 * title text under a ConstraintLayout root. Both inflate overloads end in bind, which resolves the
 * three children by ID and either builds the binding or throws naming the first missing one.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class StudentVerifyPromoItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as AppCompatButton, so the view under this ID must be of that type or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final AppCompatButton studentVerifyPromoItemButton;

  @NonNull
  public final AppCompatImageView studentVerifyPromoItemIcon;

  @NonNull
  public final AppCompatTextView studentVerifyPromoItemTitle;

  private StudentVerifyPromoItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton studentVerifyPromoItemButton,
      @NonNull AppCompatImageView studentVerifyPromoItemIcon,
      @NonNull AppCompatTextView studentVerifyPromoItemTitle) {
    this.rootView = rootView;
    this.studentVerifyPromoItemButton = studentVerifyPromoItemButton;
    this.studentVerifyPromoItemIcon = studentVerifyPromoItemIcon;
    this.studentVerifyPromoItemTitle = studentVerifyPromoItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudentVerifyPromoItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentVerifyPromoItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching happens by hand below, so attachToParent true requires a non-null parent. The
    // parent is still passed here so layout parameters can be created for it.
    View root = inflater.inflate(R.layout.student_verify_promo_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudentVerifyPromoItemBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each lookup; a break leaves it on the first missing ID, checked in the
    // order button, icon, title.
    missingId: {
      id = R.id.student_verify_promo_item_button;
      AppCompatButton studentVerifyPromoItemButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyPromoItemButton == null) {
        break missingId;
      }

      id = R.id.student_verify_promo_item_icon;
      AppCompatImageView studentVerifyPromoItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyPromoItemIcon == null) {
        break missingId;
      }

      id = R.id.student_verify_promo_item_title;
      AppCompatTextView studentVerifyPromoItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyPromoItemTitle == null) {
        break missingId;
      }

      return new StudentVerifyPromoItemBinding((ConstraintLayout) rootView,
          studentVerifyPromoItemButton, studentVerifyPromoItemIcon, studentVerifyPromoItemTitle);
    }
    // getResourceName turns the stored numeric ID into the name shown in the NullPointerException
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
