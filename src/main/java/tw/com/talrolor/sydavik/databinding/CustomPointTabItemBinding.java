/*
 * Gives typed access to the single title text view of a custom_point_tab_item layout whose root is
 * a ConstraintLayout. inflate creates the view tree, and bind resolves the title, throwing with
 * the resource name if it is absent.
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

public final class CustomPointTabItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView customPointTabTitle;

  private CustomPointTabItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView customPointTabTitle) {
    this.rootView = rootView;
    this.customPointTabTitle = customPointTabTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomPointTabItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomPointTabItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout root, which bind needs for its
    // ConstraintLayout cast; when attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.custom_point_tab_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomPointTabItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_point_tab_title;
      AppCompatTextView customPointTabTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (customPointTabTitle == null) {
        break missingId;
      }

      // With only one lookup, the missing id reported below can only be custom_point_tab_title.
      return new CustomPointTabItemBinding((ConstraintLayout) rootView, customPointTabTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
