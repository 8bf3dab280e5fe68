/*
 * Inflates or wraps the vod_adult_row_item layout and gives typed, non-null access to its seven
 * child views. Both inflate overloads end in bind. bind looks up each child by id and stops at the
 * first one that is absent. It then either builds the binding through the private constructor or
 * throws with that id's resource name. Callers reach the whole row through getRoot and its parts
 * through the public fields, which are set once and never reassigned.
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

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.talrolor.sydavik.R;

/**
 * Holds the views of the vod_adult_row_item layout: the vod_row_item views plus the coming date.
 */
public final class VodAdultRowItemBinding implements ViewBinding {
  /**
   * The top view of the layout. bind casts the given root to ConstraintLayout, so a root of any
   * other type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vodRowItemComing;

  @NonNull
  public final AppCompatImageView vodRowItemCover;

  @NonNull
  public final AppCompatImageView vodRowItemExclusiveTag;

  @NonNull
  public final AppCompatTextView vodRowItemIndex;

  @NonNull
  public final AppCompatTextView vodRowItemNewEpisode;

  @NonNull
  public final AppCompatTextView vodRowItemSingleOrder;

  @NonNull
  public final AppCompatTextView vodRowItemTitle;

  /**
   * Private, so bind is the only way to create an instance, and bind has already checked every
   * argument for null before it calls this.
   */
  private VodAdultRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vodRowItemComing,
      @NonNull AppCompatImageView vodRowItemCover,
      @NonNull AppCompatImageView vodRowItemExclusiveTag,
      @NonNull AppCompatTextView vodRowItemIndex,
      @NonNull AppCompatTextView vodRowItemNewEpisode,
      @NonNull AppCompatTextView vodRowItemSingleOrder,
      @NonNull AppCompatTextView vodRowItemTitle) {
    this.rootView = rootView;
    this.vodRowItemComing = vodRowItemComing;
    this.vodRowItemCover = vodRowItemCover;
    this.vodRowItemExclusiveTag = vodRowItemExclusiveTag;
    this.vodRowItemIndex = vodRowItemIndex;
    this.vodRowItemNewEpisode = vodRowItemNewEpisode;
    this.vodRowItemSingleOrder = vodRowItemSingleOrder;
    this.vodRowItemTitle = vodRowItemTitle;
  }

  /**
   * Returns the exact view passed to bind; on the inflate paths that is the freshly inflated row.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root gets no layout params derived from a
   * container.
   */
  @NonNull
  public static VodAdultRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodAdultRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is handed to the inflater only so it can supply layout params. Attaching is left
    // to the next step, so the view is added at most once.
    View root = inflater.inflate(R.layout.vod_adult_row_item, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view that holds the seven ids with the expected widget types. If the view at an
   * id is of a different class, its cast throws ClassCastException before the later ids are
   * checked.
   */
  @NonNull
  public static VodAdultRowItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so only the first gap is reported. For example, if the
      // cover and the title are both missing, the message names vod_row_item_cover, because the
      // cover is checked earlier.
      id = R.id.vod_row_item_coming;
      AppCompatTextView vodRowItemComing = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodRowItemComing == null) {
        break missingId;
      }

      id = R.id.vod_row_item_cover;
      AppCompatImageView vodRowItemCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodRowItemCover == null) {
        break missingId;
      }

      id = R.id.vod_row_item_exclusive_tag;
      AppCompatImageView vodRowItemExclusiveTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodRowItemExclusiveTag == null) {
        break missingId;
      }

      id = R.id.vod_row_item_index;
      AppCompatTextView vodRowItemIndex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodRowItemIndex == null) {
        break missingId;
      }

      id = R.id.vod_row_item_new_episode;
      AppCompatTextView vodRowItemNewEpisode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodRowItemNewEpisode == null) {
        break missingId;
      }

      id = R.id.vod_row_item_single_order;
      AppCompatTextView vodRowItemSingleOrder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodRowItemSingleOrder == null) {
        break missingId;
      }

      id = R.id.vod_row_item_title;
      AppCompatTextView vodRowItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodRowItemTitle == null) {
        break missingId;
      }

      return new VodAdultRowItemBinding((ConstraintLayout) rootView, vodRowItemComing, vodRowItemCover, vodRowItemExclusiveTag, vodRowItemIndex, vodRowItemNewEpisode, vodRowItemSingleOrder, vodRowItemTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // identifies the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
