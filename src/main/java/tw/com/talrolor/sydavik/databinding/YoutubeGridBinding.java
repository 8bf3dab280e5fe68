package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.talrolor.sydavik.R;

/**
 * Holds the views of the youtube_grid layout, a titled row whose list is a two-row grid.
 */
public final class YoutubeGridBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout vodRowRoot;

  @NonNull
  public final View ytRowBar;

  @NonNull
  public final AppCompatTextView ytRowMore;

  @NonNull
  public final RecyclerView ytRowRecyclerView;

  @NonNull
  public final AppCompatTextView ytRowTitle;

  private YoutubeGridBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout vodRowRoot,
      @NonNull View ytRowBar,
      @NonNull AppCompatTextView ytRowMore,
      @NonNull RecyclerView ytRowRecyclerView,
      @NonNull AppCompatTextView ytRowTitle) {
    this.rootView = rootView;
    this.vodRowRoot = vodRowRoot;
    this.ytRowBar = ytRowBar;
    this.ytRowMore = ytRowMore;
    this.ytRowRecyclerView = ytRowRecyclerView;
    this.ytRowTitle = ytRowTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeGridBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeGridBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.youtube_grid, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeGridBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vod_row_root;
      ConstraintLayout vodRowRoot = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodRowRoot == null) {
        break missingId;
      }

      id = R.id.yt_row_bar;
      View ytRowBar = (View) ViewBindings.findChildViewById(rootView, id);
      if (ytRowBar == null) {
        break missingId;
      }

      id = R.id.yt_row_more;
      AppCompatTextView ytRowMore = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowMore == null) {
        break missingId;
      }

      id = R.id.yt_row_recycler_view;
      RecyclerView ytRowRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowRecyclerView == null) {
        break missingId;
      }

      id = R.id.yt_row_title;
      AppCompatTextView ytRowTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowTitle == null) {
        break missingId;
      }

      return new YoutubeGridBinding((ConstraintLayout) rootView, vodRowRoot, ytRowBar, ytRowMore, ytRowRecyclerView, ytRowTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
