/*
 * Inflates or wraps the vod_detail_adult layout and exposes seventeen of its child views as typed,
 * non-null fields, from text views and two AppCompatButtons to a RecyclerView and a GridLayout.
 * Both inflate overloads finish in bind, which checks the ids one by one and stops at the first
 * absent one. A successful bind passes every view to the private constructor, which stores each
 * reference once. A failed bind throws a NullPointerException carrying the missing id's resource
 * name.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.GridLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.talrolor.sydavik.R;

/**
 * Holds the views of the adult VOD detail screen.
 */
public final class VodDetailAdultBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, as the ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This is the framework android.widget.GridLayout, not an AndroidX one, and the cast in bind
   * expects exactly that class or a subclass.
   */
  @NonNull
  public final GridLayout vodDetailAdultAlsoLikeLayout;

  @NonNull
  public final AppCompatTextView vodDetailAdultAlsoLikeTitle;

  @NonNull
  public final AppCompatTextView vodDetailAdultChtTitle;

  /**
   * Though named a button, this field is typed ConstraintLayout, and bind casts the view found at
   * its id to that class.
   */
  @NonNull
  public final ConstraintLayout vodDetailAdultCollectButton;

  @NonNull
  public final RecyclerView vodDetailAdultCoverRecyclerView;

  @NonNull
  public final AppCompatTextView vodDetailAdultDuration;

  @NonNull
  public final AppCompatTextView vodDetailAdultEngTitle;

  @NonNull
  public final AppCompatImageView vodDetailAdultExclusive;

  @NonNull
  public final AppCompatTextView vodDetailAdultIntro;

  @NonNull
  public final AppCompatImageView vodDetailAdultIntroExtendIcon;

  @NonNull
  public final AppCompatButton vodDetailAdultPlayButton;

  @NonNull
  public final AppCompatTextView vodDetailAdultRanking;

  @NonNull
  public final AppCompatTextView vodDetailAdultSingleOrder;

  @NonNull
  public final AppCompatTextView vodDetailAdultSpec;

  @NonNull
  public final AppCompatButton vodDetailAdultTrailerButton;

  /**
   * This field and the next come from ids without the adult segment, vod_detail_collect_icon and
   * vod_detail_collect_text. They are the last two checks in bind.
   */
  @NonNull
  public final AppCompatImageView vodDetailCollectIcon;

  @NonNull
  public final AppCompatTextView vodDetailCollectText;

  /**
   * The argument order must match the call at the end of bind. Many parameters share a type, so
   * swapping two would still compile but would bind the wrong view.
   */
  private VodDetailAdultBinding(@NonNull ConstraintLayout rootView,
      @NonNull GridLayout vodDetailAdultAlsoLikeLayout,
      @NonNull AppCompatTextView vodDetailAdultAlsoLikeTitle,
      @NonNull AppCompatTextView vodDetailAdultChtTitle,
      @NonNull ConstraintLayout vodDetailAdultCollectButton,
      @NonNull RecyclerView vodDetailAdultCoverRecyclerView,
      @NonNull AppCompatTextView vodDetailAdultDuration,
      @NonNull AppCompatTextView vodDetailAdultEngTitle,
      @NonNull AppCompatImageView vodDetailAdultExclusive,
      @NonNull AppCompatTextView vodDetailAdultIntro,
      @NonNull AppCompatImageView vodDetailAdultIntroExtendIcon,
      @NonNull AppCompatButton vodDetailAdultPlayButton,
      @NonNull AppCompatTextView vodDetailAdultRanking,
      @NonNull AppCompatTextView vodDetailAdultSingleOrder,
      @NonNull AppCompatTextView vodDetailAdultSpec,
      @NonNull AppCompatButton vodDetailAdultTrailerButton,
      @NonNull AppCompatImageView vodDetailCollectIcon,
      @NonNull AppCompatTextView vodDetailCollectText) {
    this.rootView = rootView;
    this.vodDetailAdultAlsoLikeLayout = vodDetailAdultAlsoLikeLayout;
    this.vodDetailAdultAlsoLikeTitle = vodDetailAdultAlsoLikeTitle;
    this.vodDetailAdultChtTitle = vodDetailAdultChtTitle;
    this.vodDetailAdultCollectButton = vodDetailAdultCollectButton;
    this.vodDetailAdultCoverRecyclerView = vodDetailAdultCoverRecyclerView;
    this.vodDetailAdultDuration = vodDetailAdultDuration;
    this.vodDetailAdultEngTitle = vodDetailAdultEngTitle;
    this.vodDetailAdultExclusive = vodDetailAdultExclusive;
    this.vodDetailAdultIntro = vodDetailAdultIntro;
    this.vodDetailAdultIntroExtendIcon = vodDetailAdultIntroExtendIcon;
    this.vodDetailAdultPlayButton = vodDetailAdultPlayButton;
    this.vodDetailAdultRanking = vodDetailAdultRanking;
    this.vodDetailAdultSingleOrder = vodDetailAdultSingleOrder;
    this.vodDetailAdultSpec = vodDetailAdultSpec;
    this.vodDetailAdultTrailerButton = vodDetailAdultTrailerButton;
    this.vodDetailCollectIcon = vodDetailCollectIcon;
    this.vodDetailCollectText = vodDetailCollectText;
  }

  /**
   * Returns the root that bind received, typed as ConstraintLayout to match the cast made there.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodDetailAdultBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no parent-derived layout params and is not
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodDetailAdultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching happens below, so the view is
    // never added twice.
    View root = inflater.inflate(R.layout.vod_detail_adult, parent, false);
    // If attachToParent is true and parent is null, this addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root that holds all seventeen ids with matching widget types. A wrong type at any
   * id throws ClassCastException from its cast before the later ids are looked up.
   */
  @NonNull
  public static VodDetailAdultBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of checks decides which id is reported. For example, if both the grid and the
      // trailer button are missing, the message names vod_detail_adult_also_like_layout, because
      // it is checked first.
      id = R.id.vod_detail_adult_also_like_layout;
      GridLayout vodDetailAdultAlsoLikeLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultAlsoLikeLayout == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_also_like_title;
      AppCompatTextView vodDetailAdultAlsoLikeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultAlsoLikeTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_cht_title;
      AppCompatTextView vodDetailAdultChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultChtTitle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout rather than a button class, in line with the field type.
      id = R.id.vod_detail_adult_collect_button;
      ConstraintLayout vodDetailAdultCollectButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultCollectButton == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_cover_recycler_view;
      RecyclerView vodDetailAdultCoverRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultCoverRecyclerView == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_duration;
      AppCompatTextView vodDetailAdultDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultDuration == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_eng_title;
      AppCompatTextView vodDetailAdultEngTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultEngTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_exclusive;
      AppCompatImageView vodDetailAdultExclusive = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultExclusive == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_intro;
      AppCompatTextView vodDetailAdultIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultIntro == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_intro_extend_icon;
      AppCompatImageView vodDetailAdultIntroExtendIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultIntroExtendIcon == null) {
        break missingId;
      }

      // Both action buttons are cast to AppCompatButton. The play button is checked here and the
      // trailer button later, after the ranking, single-order and spec texts.
      id = R.id.vod_detail_adult_play_button;
      AppCompatButton vodDetailAdultPlayButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultPlayButton == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_ranking;
      AppCompatTextView vodDetailAdultRanking = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultRanking == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_single_order;
      AppCompatTextView vodDetailAdultSingleOrder = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultSingleOrder == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_spec;
      AppCompatTextView vodDetailAdultSpec = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultSpec == null) {
        break missingId;
      }

      id = R.id.vod_detail_adult_trailer_button;
      AppCompatButton vodDetailAdultTrailerButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailAdultTrailerButton == null) {
        break missingId;
      }

      id = R.id.vod_detail_collect_icon;
      AppCompatImageView vodDetailCollectIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailCollectIcon == null) {
        break missingId;
      }

      id = R.id.vod_detail_collect_text;
      AppCompatTextView vodDetailCollectText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailCollectText == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups have returned a view. The root cast throws
      // ClassCastException if the layout's top view is not a ConstraintLayout.
      return new VodDetailAdultBinding((ConstraintLayout) rootView, vodDetailAdultAlsoLikeLayout, vodDetailAdultAlsoLikeTitle, vodDetailAdultChtTitle, vodDetailAdultCollectButton, vodDetailAdultCoverRecyclerView, vodDetailAdultDuration, vodDetailAdultEngTitle, vodDetailAdultExclusive, vodDetailAdultIntro, vodDetailAdultIntroExtendIcon, vodDetailAdultPlayButton, vodDetailAdultRanking, vodDetailAdultSingleOrder, vodDetailAdultSpec, vodDetailAdultTrailerButton, vodDetailCollectIcon, vodDetailCollectText);
    }
    // getResourceName gives the full package:type/entry name of the id left by the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
