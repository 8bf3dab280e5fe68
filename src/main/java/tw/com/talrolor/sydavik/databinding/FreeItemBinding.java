/*
 * Binds the layout for one free item. inflate creates the layout detached and can add it to a
 * parent, and bind looks up fifteen views by ID beneath a ConstraintLayout root. Three of those
 * views are ConstraintLayouts themselves, but bind resolves every ID from the root, so how the
 * views are grouped does not change the lookups. The constructor runs only once every lookup is
 * non-null, so no field is ever null, and the root is cast last.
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
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class FreeItemBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  /**
   * The cast in bind requires the view under this ID to be an AppCompatTextView or a subclass of
   * it.
   */
  public final AppCompatTextView freeBottomButton;

  public final ConstraintLayout freeBottomLayout;

  public final AppCompatTextView freeBottomSubtitle;

  public final AppCompatTextView freeBottomTitle;

  public final AppCompatImageView freeCover;

  public final AppCompatTextView freeInfoDuration;

  public final AppCompatTextView freeInfoIntro;

  /**
   * A ConstraintLayout helper that positions other views from the views it references. It draws
   * nothing itself but is bound like any other view.
   */
  public final Barrier freeInfoLabelBarrier;

  public final ConstraintLayout freeInfoLayout;

  public final AppCompatButton freeInfoPlayButton;

  public final AppCompatTextView freeInfoRanking;

  public final AppCompatTextView freeInfoYear;

  public final ConstraintLayout freeTopLayout;

  public final AppCompatTextView freeTopSubtitle;

  public final AppCompatTextView freeTopTitle;

  private FreeItemBinding(ConstraintLayout rootView, AppCompatTextView freeBottomButton,
      ConstraintLayout freeBottomLayout, AppCompatTextView freeBottomSubtitle,
      AppCompatTextView freeBottomTitle, AppCompatImageView freeCover,
      AppCompatTextView freeInfoDuration, AppCompatTextView freeInfoIntro,
      Barrier freeInfoLabelBarrier, ConstraintLayout freeInfoLayout,
      AppCompatButton freeInfoPlayButton, AppCompatTextView freeInfoRanking,
      AppCompatTextView freeInfoYear, ConstraintLayout freeTopLayout,
      AppCompatTextView freeTopSubtitle, AppCompatTextView freeTopTitle) {
    this.rootView = rootView;
    this.freeBottomButton = freeBottomButton;
    this.freeBottomLayout = freeBottomLayout;
    this.freeBottomSubtitle = freeBottomSubtitle;
    this.freeBottomTitle = freeBottomTitle;
    this.freeCover = freeCover;
    this.freeInfoDuration = freeInfoDuration;
    this.freeInfoIntro = freeInfoIntro;
    this.freeInfoLabelBarrier = freeInfoLabelBarrier;
    this.freeInfoLayout = freeInfoLayout;
    this.freeInfoPlayButton = freeInfoPlayButton;
    this.freeInfoRanking = freeInfoRanking;
    this.freeInfoYear = freeInfoYear;
    this.freeTopLayout = freeTopLayout;
    this.freeTopSubtitle = freeTopSubtitle;
    this.freeTopTitle = freeTopTitle;
  }

  @NonNull
  public static FreeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FreeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false supplies layout parameters without adding the view,
    // and addView adds it afterwards when asked. attachToParent true therefore needs a non-null
    // parent.
    View view = inflater.inflate(R.layout.free_item, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  /**
   * Runs fifteen lookups in alphabetical ID order and reports the first one that comes back null.
   * Example: if free_info_year and free_top_title are both absent, the message names
   * free_info_year, because it is checked first.
   */
  @NonNull
  public static FreeItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.free_bottom_button;
      AppCompatTextView freeBottomButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (freeBottomButton == null) {
        break missingId;
      }

      id = R.id.free_bottom_layout;
      ConstraintLayout freeBottomLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (freeBottomLayout == null) {
        break missingId;
      }

      id = R.id.free_bottom_subtitle;
      AppCompatTextView freeBottomSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (freeBottomSubtitle == null) {
        break missingId;
      }

      id = R.id.free_bottom_title;
      AppCompatTextView freeBottomTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (freeBottomTitle == null) {
        break missingId;
      }

      id = R.id.free_cover;
      AppCompatImageView freeCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (freeCover == null) {
        break missingId;
      }

      id = R.id.free_info_duration;
      AppCompatTextView freeInfoDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (freeInfoDuration == null) {
        break missingId;
      }

      id = R.id.free_info_intro;
      AppCompatTextView freeInfoIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (freeInfoIntro == null) {
        break missingId;
      }

      // A Barrier is a View subclass that carries an ID, so it is found the same way as the other
      // views.
      id = R.id.free_info_label_barrier;
      Barrier freeInfoLabelBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (freeInfoLabelBarrier == null) {
        break missingId;
      }

      id = R.id.free_info_layout;
      ConstraintLayout freeInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (freeInfoLayout == null) {
        break missingId;
      }

      id = R.id.free_info_play_button;
      AppCompatButton freeInfoPlayButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (freeInfoPlayButton == null) {
        break missingId;
      }

      id = R.id.free_info_ranking;
      AppCompatTextView freeInfoRanking = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (freeInfoRanking == null) {
        break missingId;
      }

      id = R.id.free_info_year;
      AppCompatTextView freeInfoYear = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (freeInfoYear == null) {
        break missingId;
      }

      id = R.id.free_top_layout;
      ConstraintLayout freeTopLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (freeTopLayout == null) {
        break missingId;
      }

      id = R.id.free_top_subtitle;
      AppCompatTextView freeTopSubtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (freeTopSubtitle == null) {
        break missingId;
      }

      id = R.id.free_top_title;
      AppCompatTextView freeTopTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (freeTopTitle == null) {
        break missingId;
      }

      // The root is cast after every child lookup has passed. A root that is not a
      // ConstraintLayout throws ClassCastException instead of the missing-ID error.
      return new FreeItemBinding((ConstraintLayout) rootView, freeBottomButton, freeBottomLayout,
          freeBottomSubtitle, freeBottomTitle, freeCover, freeInfoDuration, freeInfoIntro,
          freeInfoLabelBarrier, freeInfoLayout, freeInfoPlayButton, freeInfoRanking, freeInfoYear,
          freeTopLayout, freeTopSubtitle, freeTopTitle);
    }
    // getResourceName turns the int ID back into package:id/name for the message. It throws
    // Resources.NotFoundException if rootView's resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the inflated or passed-in root, typed as ConstraintLayout by the cast in bind.
    return rootView;
  }
}
