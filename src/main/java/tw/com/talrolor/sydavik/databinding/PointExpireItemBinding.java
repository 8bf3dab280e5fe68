/*
 * Holds the icon, point text and title views of one point_expire_item layout. inflate builds the
 * layout and hands its root to bind, which checks three IDs in order and passes the views to the
 * private constructor. Separate inflate or bind calls produce separate bindings over separate view
 * trees.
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

public final class PointExpireItemBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pointExpireItemIcon;

  @NonNull
  public final AppCompatTextView pointExpireItemPoint;

  @NonNull
  public final AppCompatTextView pointExpireItemTitle;

  /**
   * Only bind calls this, after all three lookups have returned non-null views.
   */
  private PointExpireItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pointExpireItemIcon,
      @NonNull AppCompatTextView pointExpireItemPoint,
      @NonNull AppCompatTextView pointExpireItemTitle) {
    this.rootView = rootView;
    this.pointExpireItemIcon = pointExpireItemIcon;
    this.pointExpireItemPoint = pointExpireItemPoint;
    this.pointExpireItemTitle = pointExpireItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointExpireItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointExpireItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.point_expire_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointExpireItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // If point_expire_item_icon is found but point_expire_item_point is not, id is
    // R.id.point_expire_item_point at the break and point_expire_item_title is never checked.
    missingId: {
      id = R.id.point_expire_item_icon;
      AppCompatImageView pointExpireItemIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (pointExpireItemIcon == null) {
        break missingId;
      }

      id = R.id.point_expire_item_point;
      AppCompatTextView pointExpireItemPoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pointExpireItemPoint == null) {
        break missingId;
      }

      id = R.id.point_expire_item_title;
      AppCompatTextView pointExpireItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (pointExpireItemTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout; the missing-ID message
      // does not cover that case.
      return new PointExpireItemBinding((ConstraintLayout) rootView, pointExpireItemIcon,
          pointExpireItemPoint, pointExpireItemTitle);
    }
    // Reached only by a break from the block above, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
