/*
 * Holds typed references to the views of the youtube_player layout so callers can reach them
 * without their own lookups. A caller either inflates the layout through inflate, which always
 * passes the new root on to bind, or gives an existing root straight to bind. bind looks up twelve
 * descendant views by id in a fixed order and builds the object only when all of them are found.
 * The first id that is missing stops the search with a NullPointerException naming it, and getRoot
 * returns the same root that was bound.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.views.YouTubePlayerView;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class YoutubePlayerBinding implements ViewBinding {
  /**
   * The bound root itself; bind casts the given view to ConstraintLayout, so any other root type
   * fails there with a ClassCastException.
   */
  private final ConstraintLayout rootView;

  public final FrameLayout fullScreenViewContainer;

  public final YouTubePlayerView youtubePlayerView;

  public final AppCompatImageView ytDetailBlurBg;

  public final AppCompatTextView ytDetailChtTitle;

  public final AppCompatTextView ytDetailIntro;

  public final AppCompatImageView ytDetailIntroArrow;

  public final View ytDetailIntroDivider;

  public final ConstraintLayout ytDetailIntroLayout;

  public final AppCompatTextView ytDetailIntroTitle;

  public final NestedScrollView ytDetailScrollView;

  public final LinearLayoutCompat ytDramaEpisodeLayout;

  public final AppCompatTextView ytDramaEpisodeTitle;

  /**
   * Private, so bind is the only way to build an instance, and it does so only after every lookup
   * has returned a non-null view.
   */
  private YoutubePlayerBinding(ConstraintLayout rootView,
      FrameLayout fullScreenViewContainer, YouTubePlayerView youtubePlayerView,
      AppCompatImageView ytDetailBlurBg, AppCompatTextView ytDetailChtTitle,
      AppCompatTextView ytDetailIntro, AppCompatImageView ytDetailIntroArrow,
      View ytDetailIntroDivider, ConstraintLayout ytDetailIntroLayout,
      AppCompatTextView ytDetailIntroTitle, NestedScrollView ytDetailScrollView,
      LinearLayoutCompat ytDramaEpisodeLayout,
      AppCompatTextView ytDramaEpisodeTitle) {
    this.rootView = rootView;
    this.fullScreenViewContainer = fullScreenViewContainer;
    this.youtubePlayerView = youtubePlayerView;
    this.ytDetailBlurBg = ytDetailBlurBg;
    this.ytDetailChtTitle = ytDetailChtTitle;
    this.ytDetailIntro = ytDetailIntro;
    this.ytDetailIntroArrow = ytDetailIntroArrow;
    this.ytDetailIntroDivider = ytDetailIntroDivider;
    this.ytDetailIntroLayout = ytDetailIntroLayout;
    this.ytDetailIntroTitle = ytDetailIntroTitle;
    this.ytDetailScrollView = ytDetailScrollView;
    this.ytDramaEpisodeLayout = ytDramaEpisodeLayout;
    this.ytDramaEpisodeTitle = ytDramaEpisodeTitle;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root receives no layout parameters derived
   * from a parent.
   */
  public static YoutubePlayerBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent is given to the inflater only so the root's layout parameters are worked out
   * against it; when attachToParent is true, parent must not be null or addView throws.
   */
  public static YoutubePlayerBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // False is always passed here, and attaching is done by hand just below, so the returned root
    // is always the layout's own root view and can be handed to bind.
    View root = inflater.inflate(R.layout.youtube_player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Fails with a NullPointerException on the first missing id in the order below; a found view of
   * the wrong class fails its cast with a ClassCastException instead.
   */
  public static YoutubePlayerBinding bind(View rootView) {
    // Set before each lookup, so after a break it still holds the id that failed and the error
    // message can name that view.
    int id;
    // Each failed lookup breaks out of this labelled block and skips the return, so control
    // reaches the code after the block only when a view is missing.
    missingId: {
      id = R.id.full_screen_view_container;
      FrameLayout fullScreenViewContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (fullScreenViewContainer == null) {
        break missingId;
      }

      id = R.id.youtube_player_view;
      YouTubePlayerView youtubePlayerView = (YouTubePlayerView) ViewBindings.findChildViewById(rootView, id);
      if (youtubePlayerView == null) {
        break missingId;
      }

      id = R.id.yt_detail_blur_bg;
      AppCompatImageView ytDetailBlurBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailBlurBg == null) {
        break missingId;
      }

      id = R.id.yt_detail_cht_title;
      AppCompatTextView ytDetailChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailChtTitle == null) {
        break missingId;
      }

      id = R.id.yt_detail_intro;
      AppCompatTextView ytDetailIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailIntro == null) {
        break missingId;
      }

      id = R.id.yt_detail_intro_arrow;
      AppCompatImageView ytDetailIntroArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailIntroArrow == null) {
        break missingId;
      }

      id = R.id.yt_detail_intro_divider;
      // The only lookup here with no cast, so any kind of View with this id is accepted.
      View ytDetailIntroDivider = ViewBindings.findChildViewById(rootView, id);
      if (ytDetailIntroDivider == null) {
        break missingId;
      }

      id = R.id.yt_detail_intro_layout;
      ConstraintLayout ytDetailIntroLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailIntroLayout == null) {
        break missingId;
      }

      id = R.id.yt_detail_intro_title;
      AppCompatTextView ytDetailIntroTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailIntroTitle == null) {
        break missingId;
      }

      id = R.id.yt_detail_scroll_view;
      NestedScrollView ytDetailScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailScrollView == null) {
        break missingId;
      }

      id = R.id.yt_drama_episode_layout;
      LinearLayoutCompat ytDramaEpisodeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (ytDramaEpisodeLayout == null) {
        break missingId;
      }

      id = R.id.yt_drama_episode_title;
      AppCompatTextView ytDramaEpisodeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytDramaEpisodeTitle == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have succeeded; rootView is cast here rather than
      // checked first, so a root that is not a ConstraintLayout fails only after every child has
      // been found.
      return new YoutubePlayerBinding((ConstraintLayout) rootView, fullScreenViewContainer,
          youtubePlayerView, ytDetailBlurBg, ytDetailChtTitle, ytDetailIntro, ytDetailIntroArrow,
          ytDetailIntroDivider, ytDetailIntroLayout, ytDetailIntroTitle, ytDetailScrollView,
          ytDramaEpisodeLayout, ytDramaEpisodeTitle);
    }
    // Turns the failing id back into its full resource name for the message, for example a missing
    // scroll view makes the message end in that view's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
