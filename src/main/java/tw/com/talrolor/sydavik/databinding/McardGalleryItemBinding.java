/*
 * Inflates or wraps the mcard_gallery_item layout and hands back one object holding its ten
 * required child views, already cast to their widget types. The inflate overloads create the view
 * tree and then call bind, and bind can also wrap a tree that some other code has already
 * inflated. Every child must be present. If one is missing, bind throws and names it, so a caller
 * never receives a holder with a null field. The root must be a ConstraintLayout.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * All fields are final and set once in the private constructor, so one instance always describes
 * the single view tree it was bound to. To use another tree, call bind again.
 */
public final class McardGalleryItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView mcardGalleryItemCheck;

  public final AppCompatImageView mcardGalleryItemCover;

  public final ConstraintLayout mcardGalleryItemInfoLayout;

  public final AppCompatTextView mcardGalleryItemInfoValueDivider;

  public final AppCompatTextView mcardGalleryItemInfoValuePoint;

  public final AppCompatImageView mcardGalleryItemInfoValuePointIcon;

  public final AppCompatTextView mcardGalleryItemInfoValueTitle;

  /**
   * The mask is kept as a plain View, so bind does not cast it and any widget class with that id
   * is accepted.
   */
  public final View mcardGalleryItemMask;

  public final AppCompatTextView mcardGalleryItemRelease;

  public final AppCompatTextView mcardGalleryItemTitle;

  private McardGalleryItemBinding(final ConstraintLayout rootView,
      final AppCompatImageView mcardGalleryItemCheck, final AppCompatImageView mcardGalleryItemCover,
      final ConstraintLayout mcardGalleryItemInfoLayout,
      final AppCompatTextView mcardGalleryItemInfoValueDivider,
      final AppCompatTextView mcardGalleryItemInfoValuePoint,
      final AppCompatImageView mcardGalleryItemInfoValuePointIcon,
      final AppCompatTextView mcardGalleryItemInfoValueTitle, final View mcardGalleryItemMask,
      final AppCompatTextView mcardGalleryItemRelease, final AppCompatTextView mcardGalleryItemTitle) {
    this.rootView = rootView;
    this.mcardGalleryItemCheck = mcardGalleryItemCheck;
    this.mcardGalleryItemCover = mcardGalleryItemCover;
    this.mcardGalleryItemInfoLayout = mcardGalleryItemInfoLayout;
    this.mcardGalleryItemInfoValueDivider = mcardGalleryItemInfoValueDivider;
    this.mcardGalleryItemInfoValuePoint = mcardGalleryItemInfoValuePoint;
    this.mcardGalleryItemInfoValuePointIcon = mcardGalleryItemInfoValuePointIcon;
    this.mcardGalleryItemInfoValueTitle = mcardGalleryItemInfoValueTitle;
    this.mcardGalleryItemMask = mcardGalleryItemMask;
    this.mcardGalleryItemRelease = mcardGalleryItemRelease;
    this.mcardGalleryItemTitle = mcardGalleryItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false. The layout's root layout parameters are therefore not resolved
   * against any parent, and the caller must attach the returned root itself.
   */
  public static McardGalleryItemBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static McardGalleryItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Always inflates with attachToParent false, even when the caller asks to attach. This way the
    // root view is returned rather than the parent, and addView below does the attaching.
    final View root = inflater.inflate(R.layout.mcard_gallery_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up the children in a fixed order. The checks run top to bottom, so if both the check
   * icon and the title were missing, only the check icon's id would be reported.
   */
  public static McardGalleryItemBinding bind(final View rootView) {
    // This holds the id of the lookup in progress. It lives outside the labeled block so the
    // failure path can read it.
    int id;
    missingId: {
      // Each cast assumes the layout declares this id with a compatible class. Any other class
      // throws ClassCastException here, not the missing-view exception.
      id = R.id.mcard_gallery_item_check;
      final AppCompatImageView mcardGalleryItemCheck =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mcardGalleryItemCheck == null) {
        break missingId;
      }

      id = R.id.mcard_gallery_item_cover;
      final AppCompatImageView mcardGalleryItemCover =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mcardGalleryItemCover == null) {
        break missingId;
      }

      id = R.id.mcard_gallery_item_info_layout;
      final ConstraintLayout mcardGalleryItemInfoLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (mcardGalleryItemInfoLayout == null) {
        break missingId;
      }

      id = R.id.mcard_gallery_item_info_value_divider;
      final AppCompatTextView mcardGalleryItemInfoValueDivider =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mcardGalleryItemInfoValueDivider == null) {
        break missingId;
      }

      id = R.id.mcard_gallery_item_info_value_point;
      final AppCompatTextView mcardGalleryItemInfoValuePoint =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mcardGalleryItemInfoValuePoint == null) {
        break missingId;
      }

      id = R.id.mcard_gallery_item_info_value_point_icon;
      final AppCompatImageView mcardGalleryItemInfoValuePointIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (mcardGalleryItemInfoValuePointIcon == null) {
        break missingId;
      }

      id = R.id.mcard_gallery_item_info_value_title;
      final AppCompatTextView mcardGalleryItemInfoValueTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mcardGalleryItemInfoValueTitle == null) {
        break missingId;
      }

      id = R.id.mcard_gallery_item_mask;
      final View mcardGalleryItemMask = ViewBindings.findChildViewById(rootView, id);
      if (mcardGalleryItemMask == null) {
        break missingId;
      }

      id = R.id.mcard_gallery_item_release;
      final AppCompatTextView mcardGalleryItemRelease =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mcardGalleryItemRelease == null) {
        break missingId;
      }

      id = R.id.mcard_gallery_item_title;
      final AppCompatTextView mcardGalleryItemTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (mcardGalleryItemTitle == null) {
        break missingId;
      }

      // The unchecked cast of rootView fails with ClassCastException if bind is given a root of
      // another type. This happens even when every child was found.
      return new McardGalleryItemBinding((ConstraintLayout) rootView, mcardGalleryItemCheck,
          mcardGalleryItemCover, mcardGalleryItemInfoLayout, mcardGalleryItemInfoValueDivider,
          mcardGalleryItemInfoValuePoint, mcardGalleryItemInfoValuePointIcon,
          mcardGalleryItemInfoValueTitle, mcardGalleryItemMask, mcardGalleryItemRelease,
          mcardGalleryItemTitle);
    }
    // This line is reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry form, so the message ends in something like
    // ...:id/mcard_gallery_item_release.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
