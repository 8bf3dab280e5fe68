/*
 * Binds the icon_header_item layout, a ConstraintLayout that holds an image and a label. inflate
 * builds the tree from R.layout.icon_header_item and passes it to bind. bind finds both children
 * by id and keeps them in final fields next to the root. A missing child makes bind throw a
 * NullPointerException that names its id.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class IconHeaderItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the platform ImageView, so the cast in bind also accepts any subclass of it; the same
   * holds for the TextView label.
   */
  @NonNull
  public final ImageView headerIcon;

  @NonNull
  public final TextView headerLabel;

  private IconHeaderItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView headerIcon,
      @NonNull TextView headerLabel) {
    this.rootView = rootView;
    this.headerIcon = headerIcon;
    this.headerLabel = headerLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IconHeaderItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IconHeaderItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. Attaching happens through addView below when requested, and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.icon_header_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IconHeaderItemBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // The icon is checked before the label, so if both are missing the icon's id is the one
    // reported.
    missingId: {
      id = R.id.header_icon;
      ImageView headerIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (headerIcon == null) {
        break missingId;
      }

      id = R.id.header_label;
      TextView headerLabel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (headerLabel == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The root cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new IconHeaderItemBinding((ConstraintLayout) rootView, headerIcon, headerLabel);
    }
    // id holds whichever lookup broke out, turned into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
