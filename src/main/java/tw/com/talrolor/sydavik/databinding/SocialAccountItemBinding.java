/*
 * Wraps one social_account_item row, giving typed access to its arrow image, icon image and title
 * text under a ConstraintLayout root. It can be inflated on its own through either inflate
 * overload, both ending in bind. SocialAccountBinding.bind also calls bind on each included row,
 * so a row missing a child throws from here while that larger layout is being bound.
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

public final class SocialAccountItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView socialAccountItemArrow;

  @NonNull
  public final AppCompatImageView socialAccountItemIcon;

  @NonNull
  public final AppCompatTextView socialAccountItemTitle;

  private SocialAccountItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView socialAccountItemArrow,
      @NonNull AppCompatImageView socialAccountItemIcon,
      @NonNull AppCompatTextView socialAccountItemTitle) {
    this.rootView = rootView;
    this.socialAccountItemArrow = socialAccountItemArrow;
    this.socialAccountItemIcon = socialAccountItemIcon;
    this.socialAccountItemTitle = socialAccountItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAccountItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent, nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialAccountItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflating, which means attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.social_account_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAccountItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID before looking the view up; breaking out leaves id on the first
    // missing one, in the order arrow, icon, title.
    missingId: {
      id = R.id.social_account_item_arrow;
      AppCompatImageView socialAccountItemArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountItemArrow == null) {
        break missingId;
      }

      id = R.id.social_account_item_icon;
      AppCompatImageView socialAccountItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountItemIcon == null) {
        break missingId;
      }

      id = R.id.social_account_item_title;
      AppCompatTextView socialAccountItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountItemTitle == null) {
        break missingId;
      }

      // Casting the root to ConstraintLayout fails with ClassCastException if the row layout's
      // root is another type.
      return new SocialAccountItemBinding((ConstraintLayout) rootView, socialAccountItemArrow,
          socialAccountItemIcon, socialAccountItemTitle);
    }
    // Converts the stored numeric ID to its resource name so the NullPointerException message
    // names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
