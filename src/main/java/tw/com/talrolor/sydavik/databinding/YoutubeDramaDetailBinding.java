package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.talrolor.sydavik.R;

/**
 * Holds the views of the YouTube drama detail screen.
 */
public final class YoutubeDramaDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView ytDetailActor;

  @NonNull
  public final AppCompatTextView ytDetailActorTitle;

  @NonNull
  public final AppCompatImageView ytDetailBlurBg;

  @NonNull
  public final AppCompatTextView ytDetailChtTitle;

  @NonNull
  public final AppCompatImageView ytDetailCover;

  @NonNull
  public final AppCompatTextView ytDetailDirector;

  @NonNull
  public final AppCompatTextView ytDetailDirectorTitle;

  @NonNull
  public final AppCompatTextView ytDetailIntro;

  @NonNull
  public final AppCompatImageView ytDetailIntroArrow;

  @NonNull
  public final ConstraintLayout ytDetailIntroLayout;

  @NonNull
  public final AppCompatTextView ytDetailIntroTitle;

  @NonNull
  public final ConstraintLayout ytDetailPlayLayout;

  @NonNull
  public final AppCompatTextView ytDetailRanking;

  @NonNull
  public final AppCompatTextView ytDetailRankingTitle;

  @NonNull
  public final AppCompatButton ytDetailSerialButton;

  @NonNull
  public final AppCompatTextView ytDetailUpdateTime;

  @NonNull
  public final LinearLayout ytDramaEpisodeLayout;

  private YoutubeDramaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView ytDetailActor,
      @NonNull AppCompatTextView ytDetailActorTitle,
      @NonNull AppCompatImageView ytDetailBlurBg,
      @NonNull AppCompatTextView ytDetailChtTitle,
      @NonNull AppCompatImageView ytDetailCover,
      @NonNull AppCompatTextView ytDetailDirector,
      @NonNull AppCompatTextView ytDetailDirectorTitle,
      @NonNull AppCompatTextView ytDetailIntro,
      @NonNull AppCompatImageView ytDetailIntroArrow,
      @NonNull ConstraintLayout ytDetailIntroLayout,
      @NonNull AppCompatTextView ytDetailIntroTitle,
      @NonNull ConstraintLayout ytDetailPlayLayout,
      @NonNull AppCompatTextView ytDetailRanking,
      @NonNull AppCompatTextView ytDetailRankingTitle,
      @NonNull AppCompatButton ytDetailSerialButton,
      @NonNull AppCompatTextView ytDetailUpdateTime,
      @NonNull LinearLayout ytDramaEpisodeLayout) {
    this.rootView = rootView;
    this.ytDetailActor = ytDetailActor;
    this.ytDetailActorTitle = ytDetailActorTitle;
    this.ytDetailBlurBg = ytDetailBlurBg;
    this.ytDetailChtTitle = ytDetailChtTitle;
    this.ytDetailCover = ytDetailCover;
    this.ytDetailDirector = ytDetailDirector;
    this.ytDetailDirectorTitle = ytDetailDirectorTitle;
    this.ytDetailIntro = ytDetailIntro;
    this.ytDetailIntroArrow = ytDetailIntroArrow;
    this.ytDetailIntroLayout = ytDetailIntroLayout;
    this.ytDetailIntroTitle = ytDetailIntroTitle;
    this.ytDetailPlayLayout = ytDetailPlayLayout;
    this.ytDetailRanking = ytDetailRanking;
    this.ytDetailRankingTitle = ytDetailRankingTitle;
    this.ytDetailSerialButton = ytDetailSerialButton;
    this.ytDetailUpdateTime = ytDetailUpdateTime;
    this.ytDramaEpisodeLayout = ytDramaEpisodeLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.youtube_drama_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeDramaDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.yt_detail_actor;
      AppCompatTextView ytDetailActor = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailActor == null) {
        break missingId;
      }

      id = R.id.yt_detail_actor_title;
      AppCompatTextView ytDetailActorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailActorTitle == null) {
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

      id = R.id.yt_detail_cover;
      AppCompatImageView ytDetailCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailCover == null) {
        break missingId;
      }

      id = R.id.yt_detail_director;
      AppCompatTextView ytDetailDirector = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailDirector == null) {
        break missingId;
      }

      id = R.id.yt_detail_director_title;
      AppCompatTextView ytDetailDirectorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailDirectorTitle == null) {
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

      id = R.id.yt_detail_play_layout;
      ConstraintLayout ytDetailPlayLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailPlayLayout == null) {
        break missingId;
      }

      id = R.id.yt_detail_ranking;
      AppCompatTextView ytDetailRanking = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailRanking == null) {
        break missingId;
      }

      id = R.id.yt_detail_ranking_title;
      AppCompatTextView ytDetailRankingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailRankingTitle == null) {
        break missingId;
      }

      id = R.id.yt_detail_serial_button;
      AppCompatButton ytDetailSerialButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailSerialButton == null) {
        break missingId;
      }

      id = R.id.yt_detail_update_time;
      AppCompatTextView ytDetailUpdateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ytDetailUpdateTime == null) {
        break missingId;
      }

      id = R.id.yt_drama_episode_layout;
      LinearLayout ytDramaEpisodeLayout = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (ytDramaEpisodeLayout == null) {
        break missingId;
      }

      return new YoutubeDramaDetailBinding((ConstraintLayout) rootView, ytDetailActor, ytDetailActorTitle, ytDetailBlurBg, ytDetailChtTitle, ytDetailCover, ytDetailDirector, ytDetailDirectorTitle, ytDetailIntro, ytDetailIntroArrow, ytDetailIntroLayout, ytDetailIntroTitle, ytDetailPlayLayout, ytDetailRanking, ytDetailRankingTitle, ytDetailSerialButton, ytDetailUpdateTime, ytDramaEpisodeLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
