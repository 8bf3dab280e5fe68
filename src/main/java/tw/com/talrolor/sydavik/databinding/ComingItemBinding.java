/*
 * Binds one coming_item layout, a ConstraintLayout root with image, text and divider children, to
 * typed public fields. Instances come only from bind, either called directly or reached through
 * inflate, because the constructor is private. bind checks every child for null before calling the
 * constructor, so no field is ever stored as null. The first child found missing, in lookup order,
 * becomes the reported id.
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

public final class ComingItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView comingChtTitle;

  @NonNull
  public final AppCompatImageView comingCover;

  @NonNull
  public final AppCompatTextView comingDateDay;

  @NonNull
  public final AppCompatTextView comingDateMonth;

  @NonNull
  public final AppCompatTextView comingDateSlash;

  @NonNull
  public final AppCompatTextView comingEngTitle;

  @NonNull
  public final AppCompatTextView comingLabelDuration;

  @NonNull
  public final AppCompatTextView comingLabelRanking;

  @NonNull
  public final AppCompatImageView comingPlayIcon;

  @NonNull
  public final AppCompatTextView comingRelease;

  /**
   * Typed as a plain View, so a caller needs a cast to use any widget-specific methods on it.
   */
  @NonNull
  public final View comingTitleDivider;

  private ComingItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView comingChtTitle, @NonNull AppCompatImageView comingCover,
      @NonNull AppCompatTextView comingDateDay, @NonNull AppCompatTextView comingDateMonth,
      @NonNull AppCompatTextView comingDateSlash, @NonNull AppCompatTextView comingEngTitle,
      @NonNull AppCompatTextView comingLabelDuration,
      @NonNull AppCompatTextView comingLabelRanking,
      @NonNull AppCompatImageView comingPlayIcon, @NonNull AppCompatTextView comingRelease,
      @NonNull View comingTitleDivider) {
    this.rootView = rootView;
    this.comingChtTitle = comingChtTitle;
    this.comingCover = comingCover;
    this.comingDateDay = comingDateDay;
    this.comingDateMonth = comingDateMonth;
    this.comingDateSlash = comingDateSlash;
    this.comingEngTitle = comingEngTitle;
    this.comingLabelDuration = comingLabelDuration;
    this.comingLabelRanking = comingLabelRanking;
    this.comingPlayIcon = comingPlayIcon;
    this.comingRelease = comingRelease;
    this.comingTitleDivider = comingTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComingItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment; the root's layout attributes are not applied
    // until a container measures it with its own params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComingItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent supplies layout params even though attachToRoot is false, and inflate then
    // returns the layout root that bind needs; addView below runs only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.coming_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComingItemBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any break skips the constructor call and falls through to the exception, with
    // id left at the lookup that failed.
    missingId: {
      id = R.id.coming_cht_title;
      AppCompatTextView comingChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingChtTitle == null) {
        break missingId;
      }

      id = R.id.coming_cover;
      // Cover and play icon are cast to AppCompatImageView, and every other child except the
      // divider to AppCompatTextView; a layout declaring a different class under one of these ids
      // throws ClassCastException here.
      AppCompatImageView comingCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (comingCover == null) {
        break missingId;
      }

      id = R.id.coming_date_day;
      AppCompatTextView comingDateDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingDateDay == null) {
        break missingId;
      }

      id = R.id.coming_date_month;
      AppCompatTextView comingDateMonth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingDateMonth == null) {
        break missingId;
      }

      id = R.id.coming_date_slash;
      AppCompatTextView comingDateSlash = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingDateSlash == null) {
        break missingId;
      }

      id = R.id.coming_eng_title;
      AppCompatTextView comingEngTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingEngTitle == null) {
        break missingId;
      }

      id = R.id.coming_label_duration;
      AppCompatTextView comingLabelDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingLabelDuration == null) {
        break missingId;
      }

      id = R.id.coming_label_ranking;
      AppCompatTextView comingLabelRanking = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingLabelRanking == null) {
        break missingId;
      }

      id = R.id.coming_play_icon;
      AppCompatImageView comingPlayIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (comingPlayIcon == null) {
        break missingId;
      }

      id = R.id.coming_release;
      AppCompatTextView comingRelease = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingRelease == null) {
        break missingId;
      }

      id = R.id.coming_title_divider;
      View comingTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (comingTitleDivider == null) {
        break missingId;
      }

      // Twelve arguments in the constructor's parameter order; swapping two views of the same type
      // would compile but bind the wrong widgets.
      return new ComingItemBinding((ConstraintLayout) rootView, comingChtTitle, comingCover,
          comingDateDay, comingDateMonth, comingDateSlash, comingEngTitle, comingLabelDuration,
          comingLabelRanking, comingPlayIcon, comingRelease, comingTitleDivider);
    }
    // Example: if coming_date_month is absent, id is still set to it, so the message names that
    // entry even when later children are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
