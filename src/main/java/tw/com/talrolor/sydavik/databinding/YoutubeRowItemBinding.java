/*
 * Binds the six views of the youtube_row_item layout into final typed fields. inflate builds the
 * view tree, always without letting the inflater attach it, and passes the root to bind. bind
 * searches the root's descendants for each id in a fixed order, recording the id before each
 * search. When one is missing it stops and throws a NullPointerException that names that id;
 * otherwise it casts the root to ConstraintLayout and builds the binding.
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

public final class YoutubeRowItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final AppCompatImageView ytRowItemCover;

  public final AppCompatImageView ytRowItemExclusiveTag;

  public final AppCompatTextView ytRowItemIndex;

  public final AppCompatTextView ytRowItemNewEpisode;

  public final AppCompatTextView ytRowItemSingleOrder;

  public final AppCompatTextView ytRowItemTitle;

  private YoutubeRowItemBinding(ConstraintLayout rootView,
      AppCompatImageView ytRowItemCover, AppCompatImageView ytRowItemExclusiveTag,
      AppCompatTextView ytRowItemIndex, AppCompatTextView ytRowItemNewEpisode,
      AppCompatTextView ytRowItemSingleOrder, AppCompatTextView ytRowItemTitle) {
    this.rootView = rootView;
    this.ytRowItemCover = ytRowItemCover;
    this.ytRowItemExclusiveTag = ytRowItemExclusiveTag;
    this.ytRowItemIndex = ytRowItemIndex;
    this.ytRowItemNewEpisode = ytRowItemNewEpisode;
    this.ytRowItemSingleOrder = ytRowItemSingleOrder;
    this.ytRowItemTitle = ytRowItemTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static YoutubeRowItemBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static YoutubeRowItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets the root's layout parameters be read against it, while false keeps
    // the inflater from attaching it; attaching is then done only if asked, and with
    // attachToParent true a null parent throws in addView.
    View root = inflater.inflate(R.layout.youtube_row_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of lookups decides which id is reported when several are missing: if both the cover
   * and the title are absent, the message names only the cover, because the search stops at the
   * first failure.
   */
  public static YoutubeRowItemBinding bind(View rootView) {
    int id;
    // A break from any check below jumps to the end of this block, past the return, leaving id set
    // to the view that was not found.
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

      // Runs only once all six views have been found; the root is cast here, so a root that is not
      // a ConstraintLayout fails with a ClassCastException rather than the missing-view error.
      return new YoutubeRowItemBinding((ConstraintLayout) rootView, ytRowItemCover,
          ytRowItemExclusiveTag, ytRowItemIndex, ytRowItemNewEpisode, ytRowItemSingleOrder,
          ytRowItemTitle);
    }
    // Uses the id kept from the failed lookup to build a readable message from its resource name
    // before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
