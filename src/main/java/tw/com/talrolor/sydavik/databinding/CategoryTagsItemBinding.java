/*
 * Holds typed references to the divider view and the title text view of an inflated
 * category_tags_item layout, so callers read them as fields instead of calling findViewById again.
 * Both inflate overloads end in bind, which does the lookups and builds the instance. If either
 * child is absent, bind throws an exception that names its id.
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

public final class CategoryTagsItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View categoryTagsDivider;

  @NonNull
  public final AppCompatTextView categoryTagsTitle;

  private CategoryTagsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull View categoryTagsDivider, @NonNull AppCompatTextView categoryTagsTitle) {
    this.rootView = rootView;
    this.categoryTagsDivider = categoryTagsDivider;
    this.categoryTagsTitle = categoryTagsTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CategoryTagsItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CategoryTagsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view; adding happens just below and only on request, so a true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.category_tags_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CategoryTagsItemBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id before searching, so a break leaves id holding the first child that
    // was not found, and the lines after this block report that id.
    missingId: {
      id = R.id.category_tags_divider;
      View categoryTagsDivider = ViewBindings.findChildViewById(rootView, id);
      if (categoryTagsDivider == null) {
        break missingId;
      }

      id = R.id.category_tags_title;
      AppCompatTextView categoryTagsTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (categoryTagsTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException.
      return new CategoryTagsItemBinding((ConstraintLayout) rootView, categoryTagsDivider,
          categoryTagsTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
