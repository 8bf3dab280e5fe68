/*
 * Binds the daily_film layout, whose root is a SwipeRefreshLayout, to typed fields for its images,
 * text views and play-film layout. The root is exposed twice, through getRoot and as
 * dailyFilmSwipeRefreshLayout, and both refer to the same object. inflate creates the tree and
 * calls bind. bind resolves six children by id, takes the refresh layout from the root by a cast,
 * resolves the title last, then builds the binding or throws with the missing id.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class DailyFilmBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView dailyFilmBanner;

  @NonNull
  public final AppCompatImageView dailyFilmCover;

  @NonNull
  public final AppCompatImageView dailyFilmPlayFilmIcon;

  @NonNull
  public final ConstraintLayout dailyFilmPlayFilmLayout;

  @NonNull
  public final AppCompatTextView dailyFilmPlayFilmText;

  @NonNull
  public final AppCompatTextView dailyFilmRankingDuration;

  /**
   * Holds the same reference as rootView; bind obtains it by casting the root rather than by an id
   * lookup, so it cannot be reported as missing.
   */
  @NonNull
  public final SwipeRefreshLayout dailyFilmSwipeRefreshLayout;

  @NonNull
  public final AppCompatTextView dailyFilmTitle;

  private DailyFilmBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView dailyFilmBanner, @NonNull AppCompatImageView dailyFilmCover,
      @NonNull AppCompatImageView dailyFilmPlayFilmIcon,
      @NonNull ConstraintLayout dailyFilmPlayFilmLayout,
      @NonNull AppCompatTextView dailyFilmPlayFilmText,
      @NonNull AppCompatTextView dailyFilmRankingDuration,
      @NonNull SwipeRefreshLayout dailyFilmSwipeRefreshLayout,
      @NonNull AppCompatTextView dailyFilmTitle) {
    this.rootView = rootView;
    this.dailyFilmBanner = dailyFilmBanner;
    this.dailyFilmCover = dailyFilmCover;
    this.dailyFilmPlayFilmIcon = dailyFilmPlayFilmIcon;
    this.dailyFilmPlayFilmLayout = dailyFilmPlayFilmLayout;
    this.dailyFilmPlayFilmText = dailyFilmPlayFilmText;
    this.dailyFilmRankingDuration = dailyFilmRankingDuration;
    this.dailyFilmSwipeRefreshLayout = dailyFilmSwipeRefreshLayout;
    this.dailyFilmTitle = dailyFilmTitle;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DailyFilmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DailyFilmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root, which bind casts to SwipeRefreshLayout; an
    // attached inflate would return parent and fail that cast.
    View root = inflater.inflate(R.layout.daily_film, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DailyFilmBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below skips the constructor, and id still holds the failed lookup
    // for the message after the block.
    missingId: {
      id = R.id.dailyFilmBanner;
      AppCompatImageView dailyFilmBanner = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dailyFilmBanner == null) {
        break missingId;
      }

      id = R.id.dailyFilmCover;
      AppCompatImageView dailyFilmCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dailyFilmCover == null) {
        break missingId;
      }

      id = R.id.dailyFilmPlayFilmIcon;
      AppCompatImageView dailyFilmPlayFilmIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (dailyFilmPlayFilmIcon == null) {
        break missingId;
      }

      id = R.id.dailyFilmPlayFilmLayout;
      ConstraintLayout dailyFilmPlayFilmLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (dailyFilmPlayFilmLayout == null) {
        break missingId;
      }

      id = R.id.dailyFilmPlayFilmText;
      AppCompatTextView dailyFilmPlayFilmText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyFilmPlayFilmText == null) {
        break missingId;
      }

      id = R.id.dailyFilmRankingDuration;
      AppCompatTextView dailyFilmRankingDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyFilmRankingDuration == null) {
        break missingId;
      }

      // The refresh layout is taken by casting rootView, with no lookup, so id is not changed
      // here; a root of another type throws ClassCastException only after the six lookups above
      // have succeeded.
      SwipeRefreshLayout dailyFilmSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // id is reassigned after the cast step, so an absent title is reported as dailyFilmTitle,
      // not as dailyFilmRankingDuration from the previous lookup.
      id = R.id.dailyFilmTitle;
      AppCompatTextView dailyFilmTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (dailyFilmTitle == null) {
        break missingId;
      }

      // rootView is cast twice and passed as both the root and the dailyFilmSwipeRefreshLayout
      // argument, so both fields end up holding one object.
      return new DailyFilmBinding((SwipeRefreshLayout) rootView, dailyFilmBanner, dailyFilmCover,
          dailyFilmPlayFilmIcon, dailyFilmPlayFilmLayout, dailyFilmPlayFilmText,
          dailyFilmRankingDuration, dailyFilmSwipeRefreshLayout, dailyFilmTitle);
    }
    // Example: if dailyFilmPlayFilmText is absent, the break leaves id at that constant, and the
    // message ends with its resolved package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
