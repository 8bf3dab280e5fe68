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
 * Holds the views of one cell of the YouTube drama grid.
 */
public final class YoutubeGridItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ytRowItemCover;

  @NonNull
  public final AppCompatImageView ytRowItemExclusiveTag;

  @NonNull
  public final AppCompatTextView ytRowItemIndex;

  @NonNull
  public final AppCompatTextView ytRowItemNewEpisode;

  @NonNull
  public final AppCompatTextView ytRowItemSingleOrder;

  @NonNull
  public final AppCompatTextView ytRowItemTitle;

  private YoutubeGridItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ytRowItemCover,
      @NonNull AppCompatImageView ytRowItemExclusiveTag,
      @NonNull AppCompatTextView ytRowItemIndex,
      @NonNull AppCompatTextView ytRowItemNewEpisode,
      @NonNull AppCompatTextView ytRowItemSingleOrder,
      @NonNull AppCompatTextView ytRowItemTitle) {
    this.rootView = rootView;
    this.ytRowItemCover = ytRowItemCover;
    this.ytRowItemExclusiveTag = ytRowItemExclusiveTag;
    this.ytRowItemIndex = ytRowItemIndex;
    this.ytRowItemNewEpisode = ytRowItemNewEpisode;
    this.ytRowItemSingleOrder = ytRowItemSingleOrder;
    this.ytRowItemTitle = ytRowItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeGridItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeGridItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.youtube_grid_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeGridItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.yt_row_item_cover;
      AppCompatImageView ytRowItemCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowItemCover == null) {
        break missingId;
      }

      id = R.id.yt_row_item_exclusive_tag;
      AppCompatImageView ytRowItemExclusiveTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowItemExclusiveTag == null) {
        break missingId;
      }

      id = R.id.yt_row_item_index;
      AppCompatTextView ytRowItemIndex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowItemIndex == null) {
        break missingId;
      }

      id = R.id.yt_row_item_new_episode;
      AppCompatTextView ytRowItemNewEpisode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowItemNewEpisode == null) {
        break missingId;
      }

      id = R.id.yt_row_item_single_order;
      AppCompatTextView ytRowItemSingleOrder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowItemSingleOrder == null) {
        break missingId;
      }

      id = R.id.yt_row_item_title;
      AppCompatTextView ytRowItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowItemTitle == null) {
        break missingId;
      }

      return new YoutubeGridItemBinding((ConstraintLayout) rootView, ytRowItemCover, ytRowItemExclusiveTag, ytRowItemIndex, ytRowItemNewEpisode, ytRowItemSingleOrder, ytRowItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
