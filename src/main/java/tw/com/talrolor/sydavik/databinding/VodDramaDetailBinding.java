/*
 * Wraps the vod_drama_detail layout so callers get typed references to its views instead of
 * looking each one up. Either inflate overload loads the layout and hands the inflated root to
 * bind. A caller can also pass an existing root to bind directly. bind resolves every required id
 * under that root, casts each view to its declared widget type and passes them all, with the root,
 * to the private constructor. The object holds only final references, so each view is resolved
 * once at bind time and later reads are plain field accesses. Any missing id makes bind throw
 * before an object exists, so every instance has all its fields set.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Because it implements ViewBinding, code written against that interface can accept this object
 * and reach the layout through getRoot.
 */
public final class VodDramaDetailBinding implements ViewBinding {
  /**
   * Kept private and typed as ConstraintLayout; it can only be read through getRoot, which returns
   * the same instance that bind received and cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView vodDetailActor;

  @NonNull
  public final AppCompatTextView vodDetailActorTitle;

  @NonNull
  public final AppCompatImageView vodDetailBlurBg;

  @NonNull
  public final AppCompatTextView vodDetailChtTitle;

  @NonNull
  public final AppCompatImageView vodDetailCollectIcon;

  @NonNull
  public final ConstraintLayout vodDetailCollectLayout;

  @NonNull
  public final AppCompatTextView vodDetailCollectText;

  @NonNull
  public final AppCompatImageView vodDetailCover;

  @NonNull
  public final AppCompatTextView vodDetailDirector;

  @NonNull
  public final AppCompatTextView vodDetailDirectorTitle;

  @NonNull
  public final AppCompatTextView vodDetailEngTitle;

  @NonNull
  public final AppCompatImageView vodDetailExclusive;

  @NonNull
  public final AppCompatTextView vodDetailIntro;

  @NonNull
  public final AppCompatImageView vodDetailIntroArrow;

  /**
   * Declared as plain View, so bind stores whatever view carries this id without a cast, and a
   * view of any type with that id is accepted.
   */
  @NonNull
  public final View vodDetailIntroDivider;

  @NonNull
  public final ConstraintLayout vodDetailIntroLayout;

  @NonNull
  public final AppCompatTextView vodDetailIntroTitle;

  @NonNull
  public final AppCompatButton vodDetailPlayButton;

  @NonNull
  public final AppCompatTextView vodDetailRanking;

  @NonNull
  public final AppCompatTextView vodDetailRankingTitle;

  @NonNull
  public final NestedScrollView vodDetailScrollView;

  @NonNull
  public final AppCompatButton vodDetailSerialButton;

  @NonNull
  public final AppCompatTextView vodDetailSingleOrder;

  @NonNull
  public final AppCompatTextView vodDetailUpdateTime;

  @NonNull
  public final LinearLayoutCompat vodDramaEpisodeLayout;

  @NonNull
  public final AppCompatTextView vodDramaEpisodeTitle;

  /**
   * Private, so instances come only from bind, which supplies each argument only after its lookup
   * returned non-null. Many parameters share the AppCompatTextView type, so the order in bind's
   * new call must match this list exactly. A swap there would still compile but would put the
   * wrong views in the fields.
   */
  private VodDramaDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView vodDetailActor, @NonNull AppCompatTextView vodDetailActorTitle,
      @NonNull AppCompatImageView vodDetailBlurBg, @NonNull AppCompatTextView vodDetailChtTitle,
      @NonNull AppCompatImageView vodDetailCollectIcon,
      @NonNull ConstraintLayout vodDetailCollectLayout,
      @NonNull AppCompatTextView vodDetailCollectText, @NonNull AppCompatImageView vodDetailCover,
      @NonNull AppCompatTextView vodDetailDirector,
      @NonNull AppCompatTextView vodDetailDirectorTitle,
      @NonNull AppCompatTextView vodDetailEngTitle,
      @NonNull AppCompatImageView vodDetailExclusive, @NonNull AppCompatTextView vodDetailIntro,
      @NonNull AppCompatImageView vodDetailIntroArrow, @NonNull View vodDetailIntroDivider,
      @NonNull ConstraintLayout vodDetailIntroLayout,
      @NonNull AppCompatTextView vodDetailIntroTitle, @NonNull AppCompatButton vodDetailPlayButton,
      @NonNull AppCompatTextView vodDetailRanking,
      @NonNull AppCompatTextView vodDetailRankingTitle,
      @NonNull NestedScrollView vodDetailScrollView,
      @NonNull AppCompatButton vodDetailSerialButton,
      @NonNull AppCompatTextView vodDetailSingleOrder,
      @NonNull AppCompatTextView vodDetailUpdateTime,
      @NonNull LinearLayoutCompat vodDramaEpisodeLayout,
      @NonNull AppCompatTextView vodDramaEpisodeTitle) {
    this.rootView = rootView;
    this.vodDetailActor = vodDetailActor;
    this.vodDetailActorTitle = vodDetailActorTitle;
    this.vodDetailBlurBg = vodDetailBlurBg;
    this.vodDetailChtTitle = vodDetailChtTitle;
    this.vodDetailCollectIcon = vodDetailCollectIcon;
    this.vodDetailCollectLayout = vodDetailCollectLayout;
    this.vodDetailCollectText = vodDetailCollectText;
    this.vodDetailCover = vodDetailCover;
    this.vodDetailDirector = vodDetailDirector;
    this.vodDetailDirectorTitle = vodDetailDirectorTitle;
    this.vodDetailEngTitle = vodDetailEngTitle;
    this.vodDetailExclusive = vodDetailExclusive;
    this.vodDetailIntro = vodDetailIntro;
    this.vodDetailIntroArrow = vodDetailIntroArrow;
    this.vodDetailIntroDivider = vodDetailIntroDivider;
    this.vodDetailIntroLayout = vodDetailIntroLayout;
    this.vodDetailIntroTitle = vodDetailIntroTitle;
    this.vodDetailPlayButton = vodDetailPlayButton;
    this.vodDetailRanking = vodDetailRanking;
    this.vodDetailRankingTitle = vodDetailRankingTitle;
    this.vodDetailScrollView = vodDetailScrollView;
    this.vodDetailSerialButton = vodDetailSerialButton;
    this.vodDetailSingleOrder = vodDetailSingleOrder;
    this.vodDetailUpdateTime = vodDetailUpdateTime;
    this.vodDramaEpisodeLayout = vodDramaEpisodeLayout;
    this.vodDramaEpisodeTitle = vodDramaEpisodeTitle;
  }

  /**
   * The covariant ConstraintLayout return type lets callers use layout-specific methods on the
   * root without casting the ViewBinding result.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDramaDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false mean the root is created detached and gets no layout params from any
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDramaDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed to inflate only so it can supply layout params for the root; attach is
    // always false here. Attaching is done separately below so that bind runs on the inflated
    // root, because inflate with attach true would return the parent instead.
    View root = inflater.inflate(R.layout.vod_drama_detail, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any addView, so it searches the same inflated root whether or not that root
    // was attached.
    return bind(root);
  }

  /**
   * Works on any view whose subtree holds all required ids. rootView itself must be a
   * ConstraintLayout, because the final constructor call casts it, and each view found must be of
   * its declared type or its cast throws ClassCastException.
   */
  @NonNull
  public static VodDramaDetailBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // The labeled block lets any failed lookup jump straight to the throw below with id still
    // holding the id it just tried. Reaching the return inside the block means all 26 lookups
    // found a view.
    missingId: {
      // Lookups run in a fixed order, so when several ids are absent only the first in this order
      // is reported. For example, if vod_detail_actor_title and vod_detail_cover are both missing,
      // the actor lookup succeeds, the second lookup fails, and the message names
      // vod_detail_actor_title.
      id = R.id.vod_detail_actor;
      // A null result passes through the cast unchanged; only a found view of another class fails
      // here, with ClassCastException rather than the NullPointerException thrown below.
      AppCompatTextView vodDetailActor = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailActor == null) {
        break missingId;
      }

      id = R.id.vod_detail_actor_title;
      AppCompatTextView vodDetailActorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailActorTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_blur_bg;
      AppCompatImageView vodDetailBlurBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailBlurBg == null) {
        break missingId;
      }

      id = R.id.vod_detail_cht_title;
      AppCompatTextView vodDetailChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailChtTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_collect_icon;
      AppCompatImageView vodDetailCollectIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailCollectIcon == null) {
        break missingId;
      }

      id = R.id.vod_detail_collect_layout;
      ConstraintLayout vodDetailCollectLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailCollectLayout == null) {
        break missingId;
      }

      id = R.id.vod_detail_collect_text;
      AppCompatTextView vodDetailCollectText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailCollectText == null) {
        break missingId;
      }

      id = R.id.vod_detail_cover;
      AppCompatImageView vodDetailCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailCover == null) {
        break missingId;
      }

      id = R.id.vod_detail_director;
      AppCompatTextView vodDetailDirector = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailDirector == null) {
        break missingId;
      }

      id = R.id.vod_detail_director_title;
      AppCompatTextView vodDetailDirectorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailDirectorTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_eng_title;
      AppCompatTextView vodDetailEngTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailEngTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_exclusive;
      AppCompatImageView vodDetailExclusive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailExclusive == null) {
        break missingId;
      }

      id = R.id.vod_detail_intro;
      AppCompatTextView vodDetailIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailIntro == null) {
        break missingId;
      }

      id = R.id.vod_detail_intro_arrow;
      AppCompatImageView vodDetailIntroArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailIntroArrow == null) {
        break missingId;
      }

      id = R.id.vod_detail_intro_divider;
      // No cast, since the field is typed View; only a missing id can fail this step.
      View vodDetailIntroDivider = ViewBindings.findChildViewById(rootView, id);
      if (vodDetailIntroDivider == null) {
        break missingId;
      }

      id = R.id.vod_detail_intro_layout;
      ConstraintLayout vodDetailIntroLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailIntroLayout == null) {
        break missingId;
      }

      id = R.id.vod_detail_intro_title;
      AppCompatTextView vodDetailIntroTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailIntroTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_play_button;
      AppCompatButton vodDetailPlayButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailPlayButton == null) {
        break missingId;
      }

      id = R.id.vod_detail_ranking;
      AppCompatTextView vodDetailRanking = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailRanking == null) {
        break missingId;
      }

      id = R.id.vod_detail_ranking_title;
      AppCompatTextView vodDetailRankingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailRankingTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_scroll_view;
      NestedScrollView vodDetailScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailScrollView == null) {
        break missingId;
      }

      id = R.id.vod_detail_serial_button;
      AppCompatButton vodDetailSerialButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailSerialButton == null) {
        break missingId;
      }

      id = R.id.vod_detail_single_order;
      AppCompatTextView vodDetailSingleOrder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailSingleOrder == null) {
        break missingId;
      }

      id = R.id.vod_detail_update_time;
      AppCompatTextView vodDetailUpdateTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailUpdateTime == null) {
        break missingId;
      }

      id = R.id.vod_drama_episode_layout;
      LinearLayoutCompat vodDramaEpisodeLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (vodDramaEpisodeLayout == null) {
        break missingId;
      }

      id = R.id.vod_drama_episode_title;
      AppCompatTextView vodDramaEpisodeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDramaEpisodeTitle == null) {
        break missingId;
      }

      // The root is cast only after every child lookup has succeeded. A root that is not a
      // ConstraintLayout therefore fails here with ClassCastException even when all ids are
      // present.
      return new VodDramaDetailBinding((ConstraintLayout) rootView, vodDetailActor,
          vodDetailActorTitle, vodDetailBlurBg, vodDetailChtTitle, vodDetailCollectIcon,
          vodDetailCollectLayout, vodDetailCollectText, vodDetailCover, vodDetailDirector,
          vodDetailDirectorTitle, vodDetailEngTitle, vodDetailExclusive, vodDetailIntro,
          vodDetailIntroArrow, vodDetailIntroDivider, vodDetailIntroLayout, vodDetailIntroTitle,
          vodDetailPlayButton, vodDetailRanking, vodDetailRankingTitle, vodDetailScrollView,
          vodDetailSerialButton, vodDetailSingleOrder, vodDetailUpdateTime, vodDramaEpisodeLayout,
          vodDramaEpisodeTitle);
    }
    // Converts the numeric id into its full resource name in the form package:id/entry, for
    // example tw.com.talrolor.sydavik:id/vod_detail_cover, so the message names the view instead
    // of showing a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails here at bind time, not later at a field access. The
    // error is a NullPointerException carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
