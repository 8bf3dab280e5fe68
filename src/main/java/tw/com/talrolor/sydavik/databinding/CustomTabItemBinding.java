/*
 * Binds a custom_tab_item layout, a ConstraintLayout root with two image views and one title text
 * view, to typed fields. The inflate overloads create the views and pass the root to bind. bind
 * checks each child in turn, casts the root, and either returns a fully populated binding or
 * throws with the name of the first absent id.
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

public final class CustomTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView customTabItemIcon;

  @NonNull
  public final AppCompatImageView customTabItemPointIcon;

  @NonNull
  public final AppCompatTextView customTabItemTitle;

  private CustomTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView customTabItemIcon,
      @NonNull AppCompatImageView customTabItemPointIcon,
      @NonNull AppCompatTextView customTabItemTitle) {
    this.rootView = rootView;
    this.customTabItemIcon = customTabItemIcon;
    this.customTabItemPointIcon = customTabItemPointIcon;
    this.customTabItemTitle = customTabItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form equal to passing a null parent and false, so nothing is attached and no
    // parent layout params are applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so root is always the layout's own root; attaching, when
    // requested, is a separate addView on a parent that must be non-null.
    View root = inflater.inflate(R.layout.custom_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomTabItemBinding bind(@NonNull View rootView) {
    int id;
    // Icon, point icon, then title are checked in that order; if several are absent, only the
    // first in this order is named in the exception.
    missingId: {
      id = R.id.custom_tab_item_icon;
      AppCompatImageView customTabItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (customTabItemIcon == null) {
        break missingId;
      }

      id = R.id.custom_tab_item_point_icon;
      AppCompatImageView customTabItemPointIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (customTabItemPointIcon == null) {
        break missingId;
      }

      id = R.id.custom_tab_item_title;
      AppCompatTextView customTabItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customTabItemTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; the child views are stored as found, so the binding
      // holds references into the live view tree, not copies.
      return new CustomTabItemBinding((ConstraintLayout) rootView, customTabItemIcon,
          customTabItemPointIcon, customTabItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
