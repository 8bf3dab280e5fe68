/*
 * Wraps the vod_episode layout: a ConstraintLayout root holding the image vod_episode_cover and
 * the text views vod_episode_index, vod_episode_new_episode and vod_episode_title. inflate loads
 * the layout and hands the root to bind. bind looks up the four ids in a fixed order and builds
 * the object only when all four are found; otherwise it throws naming the first missing id.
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

public final class VodEpisodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vodEpisodeCover;

  @NonNull
  public final AppCompatTextView vodEpisodeIndex;

  @NonNull
  public final AppCompatTextView vodEpisodeNewEpisode;

  @NonNull
  public final AppCompatTextView vodEpisodeTitle;

  /**
   * Three parameters share the AppCompatTextView type, so the argument order in bind's new call
   * must match this list. A swap would still compile but would bind index, new-episode and title
   * text to the wrong fields.
   */
  private VodEpisodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vodEpisodeCover, @NonNull AppCompatTextView vodEpisodeIndex,
      @NonNull AppCompatTextView vodEpisodeNewEpisode, @NonNull AppCompatTextView vodEpisodeTitle) {
    this.rootView = rootView;
    this.vodEpisodeCover = vodEpisodeCover;
    this.vodEpisodeIndex = vodEpisodeIndex;
    this.vodEpisodeNewEpisode = vodEpisodeNewEpisode;
    this.vodEpisodeTitle = vodEpisodeTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodEpisodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodEpisodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflated root is what bind receives. The parent, if any,
    // only lends layout params until addView below runs.
    View root = inflater.inflate(R.layout.vod_episode, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodEpisodeBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      // The order is cover, index, new episode, then title. For example, if only vod_episode_title
      // is missing, the first three lookups succeed and id still holds R.id.vod_episode_title when
      // the block is left.
      id = R.id.vod_episode_cover;
      AppCompatImageView vodEpisodeCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodEpisodeCover == null) {
        break missingId;
      }

      id = R.id.vod_episode_index;
      AppCompatTextView vodEpisodeIndex = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodEpisodeIndex == null) {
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

      // The root cast runs last, so a non-ConstraintLayout root with all four ids present fails
      // here with ClassCastException.
      return new VodEpisodeBinding((ConstraintLayout) rootView, vodEpisodeCover, vodEpisodeIndex,
          vodEpisodeNewEpisode, vodEpisodeTitle);
    }
    // The numeric id is turned into its package:id/entry name so the thrown message shows which
    // layout view was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
