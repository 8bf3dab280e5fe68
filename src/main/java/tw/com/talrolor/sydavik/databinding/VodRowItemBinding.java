/*
 * Binds the vod_row_item layout, exposing a cover image, three tag images and four text views
 * under a ConstraintLayout root. Both inflate methods create the tree and delegate to bind, which
 * looks up each child in a fixed order and builds the binding only once all eight are found. On
 * the first failed lookup it throws a NullPointerException naming that view's resource id. As a
 * result, a layout change that drops or renames one of these ids fails at bind time rather than
 * later, when the field is used.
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

public final class VodRowItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vodRowItemCover;

  @NonNull
  public final AppCompatImageView vodRowItemExclusiveTag;

  @NonNull
  public final AppCompatImageView vodRowItemExclusiveXTag;

  @NonNull
  public final AppCompatTextView vodRowItemIndex;

  @NonNull
  public final AppCompatTextView vodRowItemNewEpisode;

  @NonNull
  public final AppCompatTextView vodRowItemSingleOrder;

  @NonNull
  public final AppCompatTextView vodRowItemTitle;

  /**
   * Its id carries the yt_ prefix, but it must still exist in vod_row_item for bind to succeed.
   */
  @NonNull
  public final AppCompatImageView ytRowItemExclusiveTag;

  private VodRowItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vodRowItemCover,
      @NonNull AppCompatImageView vodRowItemExclusiveTag,
      @NonNull AppCompatImageView vodRowItemExclusiveXTag, @NonNull AppCompatTextView vodRowItemIndex,
      @NonNull AppCompatTextView vodRowItemNewEpisode,
      @NonNull AppCompatTextView vodRowItemSingleOrder, @NonNull AppCompatTextView vodRowItemTitle,
      @NonNull AppCompatImageView ytRowItemExclusiveTag) {
    this.rootView = rootView;
    this.vodRowItemCover = vodRowItemCover;
    this.vodRowItemExclusiveTag = vodRowItemExclusiveTag;
    this.vodRowItemExclusiveXTag = vodRowItemExclusiveXTag;
    this.vodRowItemIndex = vodRowItemIndex;
    this.vodRowItemNewEpisode = vodRowItemNewEpisode;
    this.vodRowItemSingleOrder = vodRowItemSingleOrder;
    this.vodRowItemTitle = vodRowItemTitle;
    this.ytRowItemExclusiveTag = ytRowItemExclusiveTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodRowItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching, so the root carries no layout params
    // derived from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodRowItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the returned view is the item root, not the parent, while the
    // parent still shapes its layout params.
    View root = inflater.inflate(R.layout.vod_row_item, parent, false);
    // Attaching requires a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodRowItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // id is updated before each lookup, so after a break it holds the first id not found. For
    // example, if the index and title views are both absent, vod_row_item_index is reported
    // because it comes earlier.
    missingId: {
      id = R.id.vod_row_item_cover;
      // A layout element with this id that is not an AppCompatImageView makes the cast throw
      // ClassCastException, not the NullPointerException below.
      AppCompatImageView vodRowItemCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.vod_row_item_cover);
      if (vodRowItemCover == null) {
        break missingId;
      }

      id = R.id.vod_row_item_exclusive_tag;
      AppCompatImageView vodRowItemExclusiveTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.vod_row_item_exclusive_tag);
      if (vodRowItemExclusiveTag == null) {
        break missingId;
      }

      id = R.id.vod_row_item_exclusive_x_tag;
      AppCompatImageView vodRowItemExclusiveXTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.vod_row_item_exclusive_x_tag);
      if (vodRowItemExclusiveXTag == null) {
        break missingId;
      }

      id = R.id.vod_row_item_index;
      AppCompatTextView vodRowItemIndex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vod_row_item_index);
      if (vodRowItemIndex == null) {
        break missingId;
      }

      id = R.id.vod_row_item_new_episode;
      AppCompatTextView vodRowItemNewEpisode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vod_row_item_new_episode);
      if (vodRowItemNewEpisode == null) {
        break missingId;
      }

      id = R.id.vod_row_item_single_order;
      AppCompatTextView vodRowItemSingleOrder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vod_row_item_single_order);
      if (vodRowItemSingleOrder == null) {
        break missingId;
      }

      id = R.id.vod_row_item_title;
      AppCompatTextView vodRowItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vod_row_item_title);
      if (vodRowItemTitle == null) {
        break missingId;
      }

      // Checked last, so its id is reported only when all seven earlier lookups succeeded.
      id = R.id.yt_row_item_exclusive_tag;
      AppCompatImageView ytRowItemExclusiveTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.yt_row_item_exclusive_tag);
      if (ytRowItemExclusiveTag == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new VodRowItemBinding((ConstraintLayout) rootView, vodRowItemCover,
          vodRowItemExclusiveTag, vodRowItemExclusiveXTag, vodRowItemIndex, vodRowItemNewEpisode,
          vodRowItemSingleOrder, vodRowItemTitle, ytRowItemExclusiveTag);
    }
    // The full resource name, as package:type/entry, identifies the exact id in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
