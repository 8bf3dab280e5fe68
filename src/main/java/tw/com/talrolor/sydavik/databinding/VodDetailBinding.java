/*
 * Gives typed, final access to the views of the vod_detail layout under a ConstraintLayout root.
 * Both inflate overloads build the layout and pass the new root to bind. bind looks up each
 * required child by id in a fixed sequence. If one is absent it stops and throws a
 * NullPointerException naming that id; otherwise it hands every found view to the private
 * constructor. A returned binding therefore holds the root plus one non-null reference per child,
 * and these references never change afterwards.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Instances come only from bind, because the constructor is private and the inflate methods
 * delegate to bind. Every field is final and assigned once, so a binding cannot be repointed at
 * another view tree.
 */
public final class VodDetailBinding implements ViewBinding {
  /**
   * The root of the bound tree, cast to ConstraintLayout in bind and returned by getRoot. The
   * public fields below all point at views found beneath it.
   */
  private final ConstraintLayout rootView;

  /**
   * Actor, Director, Duration, Nation and Ranking each come as a value, Title and Divider trio of
   * AppCompatTextView. Each member has its own id and its own null check in bind.
   */
  public final AppCompatTextView vodDetailActor;

  public final AppCompatTextView vodDetailActorDivider;

  public final AppCompatTextView vodDetailActorTitle;

  public final AppCompatImageView vodDetailBlurBg;

  /**
   * Typed as plain View, so bind stores whatever view carries this id without a cast, and any view
   * class in the layout satisfies it.
   */
  public final View vodDetailBlurBgMask;

  public final AppCompatTextView vodDetailChtTitle;

  public final AppCompatImageView vodDetailCollectIcon;

  /**
   * This and the other nested ConstraintLayout fields (IntroTitle, Play, Similar, Trailer) are
   * found among the root's descendants. Their class must be ConstraintLayout or the cast in bind
   * fails.
   */
  public final ConstraintLayout vodDetailCollectLayout;

  public final AppCompatTextView vodDetailCollectText;

  public final AppCompatImageView vodDetailCover;

  public final AppCompatTextView vodDetailDirector;

  public final AppCompatTextView vodDetailDirectorDivider;

  public final AppCompatTextView vodDetailDirectorTitle;

  public final AppCompatTextView vodDetailDuration;

  public final AppCompatTextView vodDetailDurationDivider;

  public final AppCompatTextView vodDetailDurationTitle;

  public final AppCompatTextView vodDetailEngTitle;

  public final AppCompatImageView vodDetailExclusive;

  public final AppCompatTextView vodDetailIntro;

  public final AppCompatTextView vodDetailIntroTitle;

  public final AppCompatImageView vodDetailIntroTitleArrow;

  public final ConstraintLayout vodDetailIntroTitleLayout;

  public final AppCompatTextView vodDetailNation;

  public final AppCompatTextView vodDetailNationDivider;

  public final AppCompatTextView vodDetailNationTitle;

  public final AppCompatImageView vodDetailPlayIcon;

  public final ConstraintLayout vodDetailPlayLayout;

  public final AppCompatTextView vodDetailPlayText;

  public final AppCompatTextView vodDetailRanking;

  public final AppCompatTextView vodDetailRankingDivider;

  public final AppCompatTextView vodDetailRankingTitle;

  public final NestedScrollView vodDetailScrollView;

  public final AppCompatButton vodDetailSerialButton;

  public final AppCompatTextView vodDetailSimilar;

  /**
   * This is android.widget.GridLayout. A view of another GridLayout class under this id fails the
   * cast in bind with ClassCastException.
   */
  public final GridLayout vodDetailSimilarContentLayout;

  public final ConstraintLayout vodDetailSimilarLayout;

  public final AppCompatTextView vodDetailSingleOrder;

  public final ConstraintLayout vodDetailTrailerLayout;

  public final AppCompatImageView vodDetailTrailerPlayIcon;

  public final AppCompatTextView vodDetailTrailerPlayText;

  /**
   * Called only from bind, after every argument has passed its null check. Many parameters share a
   * type, so the order here and in the call inside bind must stay aligned, or views land in the
   * wrong fields without any compile error.
   */
  private VodDetailBinding(ConstraintLayout rootView, AppCompatTextView vodDetailActor,
      AppCompatTextView vodDetailActorDivider, AppCompatTextView vodDetailActorTitle,
      AppCompatImageView vodDetailBlurBg, View vodDetailBlurBgMask,
      AppCompatTextView vodDetailChtTitle, AppCompatImageView vodDetailCollectIcon,
      ConstraintLayout vodDetailCollectLayout, AppCompatTextView vodDetailCollectText,
      AppCompatImageView vodDetailCover, AppCompatTextView vodDetailDirector,
      AppCompatTextView vodDetailDirectorDivider,
      AppCompatTextView vodDetailDirectorTitle, AppCompatTextView vodDetailDuration,
      AppCompatTextView vodDetailDurationDivider,
      AppCompatTextView vodDetailDurationTitle, AppCompatTextView vodDetailEngTitle,
      AppCompatImageView vodDetailExclusive, AppCompatTextView vodDetailIntro,
      AppCompatTextView vodDetailIntroTitle,
      AppCompatImageView vodDetailIntroTitleArrow,
      ConstraintLayout vodDetailIntroTitleLayout, AppCompatTextView vodDetailNation,
      AppCompatTextView vodDetailNationDivider,
      AppCompatTextView vodDetailNationTitle, AppCompatImageView vodDetailPlayIcon,
      ConstraintLayout vodDetailPlayLayout, AppCompatTextView vodDetailPlayText,
      AppCompatTextView vodDetailRanking, AppCompatTextView vodDetailRankingDivider,
      AppCompatTextView vodDetailRankingTitle,
      NestedScrollView vodDetailScrollView, AppCompatButton vodDetailSerialButton,
      AppCompatTextView vodDetailSimilar,
      GridLayout vodDetailSimilarContentLayout,
      ConstraintLayout vodDetailSimilarLayout,
      AppCompatTextView vodDetailSingleOrder,
      ConstraintLayout vodDetailTrailerLayout,
      AppCompatImageView vodDetailTrailerPlayIcon,
      AppCompatTextView vodDetailTrailerPlayText) {
    this.rootView = rootView;
    this.vodDetailActor = vodDetailActor;
    this.vodDetailActorDivider = vodDetailActorDivider;
    this.vodDetailActorTitle = vodDetailActorTitle;
    this.vodDetailBlurBg = vodDetailBlurBg;
    this.vodDetailBlurBgMask = vodDetailBlurBgMask;
    this.vodDetailChtTitle = vodDetailChtTitle;
    this.vodDetailCollectIcon = vodDetailCollectIcon;
    this.vodDetailCollectLayout = vodDetailCollectLayout;
    this.vodDetailCollectText = vodDetailCollectText;
    this.vodDetailCover = vodDetailCover;
    this.vodDetailDirector = vodDetailDirector;
    this.vodDetailDirectorDivider = vodDetailDirectorDivider;
    this.vodDetailDirectorTitle = vodDetailDirectorTitle;
    this.vodDetailDuration = vodDetailDuration;
    this.vodDetailDurationDivider = vodDetailDurationDivider;
    this.vodDetailDurationTitle = vodDetailDurationTitle;
    this.vodDetailEngTitle = vodDetailEngTitle;
    this.vodDetailExclusive = vodDetailExclusive;
    this.vodDetailIntro = vodDetailIntro;
    this.vodDetailIntroTitle = vodDetailIntroTitle;
    this.vodDetailIntroTitleArrow = vodDetailIntroTitleArrow;
    this.vodDetailIntroTitleLayout = vodDetailIntroTitleLayout;
    this.vodDetailNation = vodDetailNation;
    this.vodDetailNationDivider = vodDetailNationDivider;
    this.vodDetailNationTitle = vodDetailNationTitle;
    this.vodDetailPlayIcon = vodDetailPlayIcon;
    this.vodDetailPlayLayout = vodDetailPlayLayout;
    this.vodDetailPlayText = vodDetailPlayText;
    this.vodDetailRanking = vodDetailRanking;
    this.vodDetailRankingDivider = vodDetailRankingDivider;
    this.vodDetailRankingTitle = vodDetailRankingTitle;
    this.vodDetailScrollView = vodDetailScrollView;
    this.vodDetailSerialButton = vodDetailSerialButton;
    this.vodDetailSimilar = vodDetailSimilar;
    this.vodDetailSimilarContentLayout = vodDetailSimilarContentLayout;
    this.vodDetailSimilarLayout = vodDetailSimilarLayout;
    this.vodDetailSingleOrder = vodDetailSingleOrder;
    this.vodDetailTrailerLayout = vodDetailTrailerLayout;
    this.vodDetailTrailerPlayIcon = vodDetailTrailerPlayIcon;
    this.vodDetailTrailerPlayText = vodDetailTrailerPlayText;
  }

  /**
   * Narrows ViewBinding.getRoot's View return type to ConstraintLayout, so callers can use
   * layout-specific methods without a cast.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so LayoutInflater builds no LayoutParams for the root. The root's
   * layout_ attributes from XML take effect only once some container adds it and supplies params.
   */
  public static VodDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent set to true with a null parent reaches parent.addView and throws
   * NullPointerException. With a non-null parent and false, the root gets the parent's
   * LayoutParams but is not added.
   */
  public static VodDetailBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false here. With true, LayoutInflater returns the parent rather
    // than the new view, and bind would then search and cast the wrong tree. Handing over parent
    // still lets the inflater create LayoutParams for the root.
    View root = inflater.inflate(R.layout.vod_detail, parent, false);
    if (attachToParent) {
      // addView without explicit params reuses the LayoutParams the inflater set on root from
      // parent.
      parent.addView(root);
    }
    // The same root, attached or not, is what bind searches and what getRoot of the result
    // returns.
    return bind(root);
  }

  /**
   * Works on any existing view tree that holds these ids, not only one inflated by this class. The
   * final cast requires rootView itself to be a ConstraintLayout.
   */
  public static VodDetailBinding bind(View rootView) {
    // Holds the id of the lookup in progress. After a break it still equals the failed one, which
    // is how the code after the block knows what to report.
    int id;
    // Labeled block: any failed check breaks straight to the throw after it, and only a full pass
    // through every check reaches the return inside it.
    missingId: {
      id = R.id.vod_detail_actor;
      // findChildViewById searches the descendants of rootView, not rootView itself, and returns
      // null when none has the id. A view that is found but has a different class fails the cast
      // with ClassCastException instead of producing the missing-id error.
      AppCompatTextView vodDetailActor = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailActor == null) {
        break missingId;
      }

      // Lookups run in this fixed order and stop at the first absence. When several views are
      // missing, only the earliest in this sequence appears in the exception.
      id = R.id.vod_detail_actor_divider;
      AppCompatTextView vodDetailActorDivider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailActorDivider == null) {
        break missingId;
      }

      id = R.id.vod_detail_actor_title;
      AppCompatTextView vodDetailActorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailActorTitle == null) {
        break missingId;
      }

      // Example: if only vod_detail_blur_bg is absent, the three actor lookups succeed and this
      // check breaks. id stays at R.id.vod_detail_blur_bg, so the message names that entry.
      id = R.id.vod_detail_blur_bg;
      AppCompatImageView vodDetailBlurBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailBlurBg == null) {
        break missingId;
      }

      id = R.id.vod_detail_blur_bg_mask;
      // No cast here, matching the View type of the field.
      View vodDetailBlurBgMask = ViewBindings.findChildViewById(rootView, id);
      if (vodDetailBlurBgMask == null) {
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

      id = R.id.vod_detail_director_divider;
      AppCompatTextView vodDetailDirectorDivider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailDirectorDivider == null) {
        break missingId;
      }

      id = R.id.vod_detail_director_title;
      AppCompatTextView vodDetailDirectorTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailDirectorTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_duration;
      AppCompatTextView vodDetailDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailDuration == null) {
        break missingId;
      }

      id = R.id.vod_detail_duration_divider;
      AppCompatTextView vodDetailDurationDivider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailDurationDivider == null) {
        break missingId;
      }

      id = R.id.vod_detail_duration_title;
      AppCompatTextView vodDetailDurationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailDurationTitle == null) {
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

      id = R.id.vod_detail_intro_title;
      AppCompatTextView vodDetailIntroTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailIntroTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_intro_title_arrow;
      AppCompatImageView vodDetailIntroTitleArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailIntroTitleArrow == null) {
        break missingId;
      }

      id = R.id.vod_detail_intro_title_layout;
      ConstraintLayout vodDetailIntroTitleLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailIntroTitleLayout == null) {
        break missingId;
      }

      id = R.id.vod_detail_nation;
      AppCompatTextView vodDetailNation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailNation == null) {
        break missingId;
      }

      id = R.id.vod_detail_nation_divider;
      AppCompatTextView vodDetailNationDivider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailNationDivider == null) {
        break missingId;
      }

      id = R.id.vod_detail_nation_title;
      AppCompatTextView vodDetailNationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailNationTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_play_icon;
      AppCompatImageView vodDetailPlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailPlayIcon == null) {
        break missingId;
      }

      id = R.id.vod_detail_play_layout;
      ConstraintLayout vodDetailPlayLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailPlayLayout == null) {
        break missingId;
      }

      id = R.id.vod_detail_play_text;
      AppCompatTextView vodDetailPlayText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailPlayText == null) {
        break missingId;
      }

      id = R.id.vod_detail_ranking;
      AppCompatTextView vodDetailRanking = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailRanking == null) {
        break missingId;
      }

      id = R.id.vod_detail_ranking_divider;
      AppCompatTextView vodDetailRankingDivider = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailRankingDivider == null) {
        break missingId;
      }

      id = R.id.vod_detail_ranking_title;
      AppCompatTextView vodDetailRankingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailRankingTitle == null) {
        break missingId;
      }

      // A NestedScrollView found among the descendants, so the root itself is not this scroll
      // view.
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

      id = R.id.vod_detail_similar;
      AppCompatTextView vodDetailSimilar = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailSimilar == null) {
        break missingId;
      }

      id = R.id.vod_detail_similar_content_layout;
      // Cast to android.widget.GridLayout to match the field type.
      GridLayout vodDetailSimilarContentLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailSimilarContentLayout == null) {
        break missingId;
      }

      id = R.id.vod_detail_similar_layout;
      ConstraintLayout vodDetailSimilarLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailSimilarLayout == null) {
        break missingId;
      }

      id = R.id.vod_detail_single_order;
      AppCompatTextView vodDetailSingleOrder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailSingleOrder == null) {
        break missingId;
      }

      id = R.id.vod_detail_trailer_layout;
      ConstraintLayout vodDetailTrailerLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailTrailerLayout == null) {
        break missingId;
      }

      id = R.id.vod_detail_trailer_play_icon;
      AppCompatImageView vodDetailTrailerPlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailTrailerPlayIcon == null) {
        break missingId;
      }

      id = R.id.vod_detail_trailer_play_text;
      // This is the last of the checks. Passing it means every lookup above returned a view, so
      // the constructor receives no null argument.
      AppCompatTextView vodDetailTrailerPlayText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailTrailerPlayText == null) {
        break missingId;
      }

      // rootView is cast here, after all children are found. A root of another class therefore
      // throws ClassCastException only once every child id has been matched.
      return new VodDetailBinding((ConstraintLayout) rootView, vodDetailActor, vodDetailActorDivider,
          vodDetailActorTitle, vodDetailBlurBg, vodDetailBlurBgMask, vodDetailChtTitle,
          vodDetailCollectIcon, vodDetailCollectLayout, vodDetailCollectText, vodDetailCover,
          vodDetailDirector, vodDetailDirectorDivider, vodDetailDirectorTitle, vodDetailDuration,
          vodDetailDurationDivider, vodDetailDurationTitle, vodDetailEngTitle, vodDetailExclusive,
          vodDetailIntro, vodDetailIntroTitle, vodDetailIntroTitleArrow, vodDetailIntroTitleLayout,
          vodDetailNation, vodDetailNationDivider, vodDetailNationTitle, vodDetailPlayIcon,
          vodDetailPlayLayout, vodDetailPlayText, vodDetailRanking, vodDetailRankingDivider,
          vodDetailRankingTitle, vodDetailScrollView, vodDetailSerialButton, vodDetailSimilar,
          vodDetailSimilarContentLayout, vodDetailSimilarLayout, vodDetailSingleOrder,
          vodDetailTrailerLayout, vodDetailTrailerPlayIcon, vodDetailTrailerPlayText);
    }
    // getResourceName gives the "package:type/entry" form. For example, a failed cover lookup
    // yields "tw.com.talrolor.sydavik:id/vod_detail_cover".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only through a break, so id holds one of the ids checked above. The failure surfaces
    // here with a named view rather than later as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
