/*
 * Wraps the premiere_detail layout by collecting its root and eleven child views into final public
 * fields. Both inflate overloads end in bind, so every instance goes through the same lookup, and
 * a layout with any child missing never yields an object. bind checks the ids one at a time in a
 * fixed order and stops at the first one absent, throwing a NullPointerException that names that
 * id. The root must be a ConstraintLayout and each child must match its field's type, or a cast
 * throws ClassCastException instead.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * The constructor is private, so instances come only from bind. The fields never change after
 * construction, so a binding stays tied to the single view tree it was built from.
 */
public final class PremiereDetailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView premiereDetailBackground;

  @NonNull
  public final AppCompatTextView premiereDetailChtTitle;

  @NonNull
  public final AppCompatTextView premiereDetailDuration;

  @NonNull
  public final AppCompatTextView premiereDetailEngTitle;

  /**
   * Looked up as a plain View with no cast, so a view of any class carrying this id is accepted.
   */
  @NonNull
  public final View premiereDetailMask;

  @NonNull
  public final AppCompatTextView premiereDetailOnlinePremiere;

  @NonNull
  public final AppCompatTextView premiereDetailOpening;

  /**
   * A nested ConstraintLayout found by the same descendant search as the text views; the cast
   * requires that class or a subclass.
   */
  @NonNull
  public final ConstraintLayout premiereDetailOpeningLayout;

  @NonNull
  public final AppCompatTextView premiereDetailOpeningTitle;

  @NonNull
  public final AppCompatButton premiereDetailPlayButton;

  @NonNull
  public final AppCompatTextView premiereDetailRanking;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so none of these arguments
   * can be null here.
   */
  private PremiereDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView premiereDetailBackground,
      @NonNull AppCompatTextView premiereDetailChtTitle,
      @NonNull AppCompatTextView premiereDetailDuration,
      @NonNull AppCompatTextView premiereDetailEngTitle, @NonNull View premiereDetailMask,
      @NonNull AppCompatTextView premiereDetailOnlinePremiere,
      @NonNull AppCompatTextView premiereDetailOpening,
      @NonNull ConstraintLayout premiereDetailOpeningLayout,
      @NonNull AppCompatTextView premiereDetailOpeningTitle,
      @NonNull AppCompatButton premiereDetailPlayButton,
      @NonNull AppCompatTextView premiereDetailRanking) {
    this.rootView = rootView;
    this.premiereDetailBackground = premiereDetailBackground;
    this.premiereDetailChtTitle = premiereDetailChtTitle;
    this.premiereDetailDuration = premiereDetailDuration;
    this.premiereDetailEngTitle = premiereDetailEngTitle;
    this.premiereDetailMask = premiereDetailMask;
    this.premiereDetailOnlinePremiere = premiereDetailOnlinePremiere;
    this.premiereDetailOpening = premiereDetailOpening;
    this.premiereDetailOpeningLayout = premiereDetailOpeningLayout;
    this.premiereDetailOpeningTitle = premiereDetailOpeningTitle;
    this.premiereDetailPlayButton = premiereDetailPlayButton;
    this.premiereDetailRanking = premiereDetailRanking;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiereDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiereDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premiere_detail, parent, false);
    if (attachToParent) {
      // The root is added before bind runs, so if bind throws, the root is already a child of
      // parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiereDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // The success path returns inside this block, so the code after it runs only after a break,
    // with id holding the id that was not found.
    missingId: {
      // Ids are tried in field order. If both background and ranking are absent, only background
      // is reported, because the first failing check ends the search.
      id = R.id.premiere_detail_background;
      AppCompatImageView premiereDetailBackground = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiereDetailBackground == null) {
        break missingId;
      }

      id = R.id.premiere_detail_cht_title;
      AppCompatTextView premiereDetailChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereDetailChtTitle == null) {
        break missingId;
      }

      id = R.id.premiere_detail_duration;
      AppCompatTextView premiereDetailDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereDetailDuration == null) {
        break missingId;
      }

      id = R.id.premiere_detail_eng_title;
      AppCompatTextView premiereDetailEngTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereDetailEngTitle == null) {
        break missingId;
      }

      id = R.id.premiere_detail_mask;
      View premiereDetailMask = ViewBindings.findChildViewById(rootView, id);
      if (premiereDetailMask == null) {
        break missingId;
      }

      id = R.id.premiere_detail_online_premiere;
      AppCompatTextView premiereDetailOnlinePremiere = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereDetailOnlinePremiere == null) {
        break missingId;
      }

      id = R.id.premiere_detail_opening;
      AppCompatTextView premiereDetailOpening = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereDetailOpening == null) {
        break missingId;
      }

      id = R.id.premiere_detail_opening_layout;
      ConstraintLayout premiereDetailOpeningLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiereDetailOpeningLayout == null) {
        break missingId;
      }

      id = R.id.premiere_detail_opening_title;
      AppCompatTextView premiereDetailOpeningTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereDetailOpeningTitle == null) {
        break missingId;
      }

      id = R.id.premiere_detail_play_button;
      AppCompatButton premiereDetailPlayButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (premiereDetailPlayButton == null) {
        break missingId;
      }

      id = R.id.premiere_detail_ranking;
      AppCompatTextView premiereDetailRanking = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereDetailRanking == null) {
        break missingId;
      }

      // rootView is cast only after every child has been found. A root of the wrong class whose
      // children are all present therefore fails here with ClassCastException.
      return new PremiereDetailBinding((ConstraintLayout) rootView, premiereDetailBackground,
          premiereDetailChtTitle, premiereDetailDuration, premiereDetailEngTitle,
          premiereDetailMask, premiereDetailOnlinePremiere, premiereDetailOpening,
          premiereDetailOpeningLayout, premiereDetailOpeningTitle, premiereDetailPlayButton,
          premiereDetailRanking);
    }
    // getResourceName turns the int id into its package:type/entry name, so the message shows the
    // readable layout id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Because inflate ends in bind, callers of inflate see this exception as well.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
