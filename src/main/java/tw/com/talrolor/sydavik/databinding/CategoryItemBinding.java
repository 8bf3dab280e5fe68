/*
 * Binds a category item layout: a ConstraintLayout root with a cover image, a mask image and a
 * title text, found by id in bind and exposed as public final fields. inflate builds the layout,
 * attaches it by hand if asked, and passes it to bind, which throws naming the first absent id.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class CategoryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final ImageView categoryItemCover;

  public final ImageView categoryItemMask;

  public final TextView categoryItemTitle;

  private CategoryItemBinding(ConstraintLayout rootView, ImageView categoryItemCover,
      ImageView categoryItemMask, TextView categoryItemTitle) {
    this.rootView = rootView;
    this.categoryItemCover = categoryItemCover;
    this.categoryItemMask = categoryItemMask;
    this.categoryItemTitle = categoryItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static CategoryItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so the root, not the parent, comes back with the parent's layout
   * params; attachToParent true needs a non-null parent.
   */
  public static CategoryItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.category_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static CategoryItemBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    missingId: {
      // The check order of cover, then mask, then title decides which id is reported when several
      // are absent.
      id = R.id.category_item_cover;
      ImageView categoryItemCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryItemCover == null) {
        break missingId;
      }

      id = R.id.category_item_mask;
      ImageView categoryItemMask = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (categoryItemMask == null) {
        break missingId;
      }

      id = R.id.category_item_title;
      TextView categoryItemTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryItemTitle == null) {
        break missingId;
      }

      return new CategoryItemBinding((ConstraintLayout) rootView, categoryItemCover,
          categoryItemMask, categoryItemTitle);
    }
    // id still holds the lookup that failed, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
