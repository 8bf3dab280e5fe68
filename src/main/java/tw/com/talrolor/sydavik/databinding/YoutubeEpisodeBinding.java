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
 * Holds the views of one YouTube episode row, as vod_episode plus the exclusive tag.
 */
public final class YoutubeEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vodEpisodeCover;

  @NonNull
  public final AppCompatTextView vodEpisodeNewEpisode;

  @NonNull
  public final AppCompatTextView vodEpisodeTitle;

  @NonNull
  public final AppCompatImageView ytRowItemExclusiveTag;

  private YoutubeEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vodEpisodeCover,
      @NonNull AppCompatTextView vodEpisodeNewEpisode,
      @NonNull AppCompatTextView vodEpisodeTitle,
      @NonNull AppCompatImageView ytRowItemExclusiveTag) {
    this.rootView = rootView;
    this.vodEpisodeCover = vodEpisodeCover;
    this.vodEpisodeNewEpisode = vodEpisodeNewEpisode;
    this.vodEpisodeTitle = vodEpisodeTitle;
    this.ytRowItemExclusiveTag = ytRowItemExclusiveTag;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.youtube_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeEpisodeBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.vod_episode_cover;
      AppCompatImageView vodEpisodeCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodEpisodeCover == null) {
        break missingId;
      }

      id = R.id.vod_episode_new_episode;
      AppCompatTextView vodEpisodeNewEpisode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodEpisodeNewEpisode == null) {
        break missingId;
      }

      id = R.id.vod_episode_title;
      AppCompatTextView vodEpisodeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodEpisodeTitle == null) {
        break missingId;
      }

      id = R.id.yt_row_item_exclusive_tag;
      AppCompatImageView ytRowItemExclusiveTag = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ytRowItemExclusiveTag == null) {
        break missingId;
      }

      return new YoutubeEpisodeBinding((ConstraintLayout) rootView, vodEpisodeCover, vodEpisodeNewEpisode, vodEpisodeTitle, ytRowItemExclusiveTag);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
