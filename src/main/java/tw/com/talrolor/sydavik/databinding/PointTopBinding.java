/*
 * Holds typed references to the eight required child views of the point_top layout, under a
 * ConstraintLayout root: an arrow image and an icon image, a check-in button, several text views
 * and an inner layout. The inflate overloads create that layout and pass its root to bind. bind
 * searches for the children by id in a fixed order and throws at the first one missing. Otherwise
 * it returns an instance whose fields are all non-null.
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

public final class PointTopBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView pointTopArrow;

  @NonNull
  public final AppCompatButton pointTopDailyCheckInButton;

  @NonNull
  public final AppCompatTextView pointTopDailyCheckInHint;

  @NonNull
  public final AppCompatTextView pointTopDailyCheckInIntro;

  @NonNull
  public final AppCompatImageView pointTopIcon;

  @NonNull
  public final AppCompatTextView pointTopMyPoint;

  @NonNull
  public final ConstraintLayout pointTopMyPointLayout;

  @NonNull
  public final AppCompatTextView pointTopMyPointTitle;

  /**
   * Reached only from bind, once every child has been found.
   */
  private PointTopBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView pointTopArrow,
      @NonNull AppCompatButton pointTopDailyCheckInButton,
      @NonNull AppCompatTextView pointTopDailyCheckInHint,
      @NonNull AppCompatTextView pointTopDailyCheckInIntro,
      @NonNull AppCompatImageView pointTopIcon, @NonNull AppCompatTextView pointTopMyPoint,
      @NonNull ConstraintLayout pointTopMyPointLayout,
      @NonNull AppCompatTextView pointTopMyPointTitle) {
    this.rootView = rootView;
    this.pointTopArrow = pointTopArrow;
    this.pointTopDailyCheckInButton = pointTopDailyCheckInButton;
    this.pointTopDailyCheckInHint = pointTopDailyCheckInHint;
    this.pointTopDailyCheckInIntro = pointTopDailyCheckInIntro;
    this.pointTopIcon = pointTopIcon;
    this.pointTopMyPoint = pointTopMyPoint;
    this.pointTopMyPointLayout = pointTopMyPointLayout;
    this.pointTopMyPointTitle = pointTopMyPointTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointTopBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent. The root is not attached, so the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointTopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the layout root rather than parent, which is what bind
    // expects. With attachToParent true, parent must be non-null for addView.
    View root = inflater.inflate(R.layout.point_top, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointTopBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block is left by break at the first absent view. id was set just before that
    // lookup, so the message names that view.
    missingId: {
      id = R.id.point_top_arrow;
      AppCompatImageView pointTopArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.point_top_arrow);
      if (pointTopArrow == null) {
        break missingId;
      }

      id = R.id.point_top_daily_check_in_button;
      // The button is cast to AppCompatButton. If the layout puts a view of a different class
      // under this id, the cast throws ClassCastException instead of the missing-view exception.
      AppCompatButton pointTopDailyCheckInButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.point_top_daily_check_in_button);
      if (pointTopDailyCheckInButton == null) {
        break missingId;
      }

      id = R.id.point_top_daily_check_in_hint;
      AppCompatTextView pointTopDailyCheckInHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_top_daily_check_in_hint);
      if (pointTopDailyCheckInHint == null) {
        break missingId;
      }

      id = R.id.point_top_daily_check_in_intro;
      AppCompatTextView pointTopDailyCheckInIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_top_daily_check_in_intro);
      if (pointTopDailyCheckInIntro == null) {
        break missingId;
      }

      id = R.id.point_top_icon;
      AppCompatImageView pointTopIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.point_top_icon);
      if (pointTopIcon == null) {
        break missingId;
      }

      id = R.id.point_top_my_point;
      AppCompatTextView pointTopMyPoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_top_my_point);
      if (pointTopMyPoint == null) {
        break missingId;
      }

      // point_top_my_point_layout is also looked up by PointTopMBinding. Each search stays beneath
      // the root passed in, so the two layouts do not clash.
      id = R.id.point_top_my_point_layout;
      ConstraintLayout pointTopMyPointLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.point_top_my_point_layout);
      if (pointTopMyPointLayout == null) {
        break missingId;
      }

      id = R.id.point_top_my_point_title;
      AppCompatTextView pointTopMyPointTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.point_top_my_point_title);
      if (pointTopMyPointTitle == null) {
        break missingId;
      }

      // If, say, pointTopMyPointTitle is missing, the seven earlier lookups succeed, no instance
      // is built, and the throw names point_top_my_point_title.
      return new PointTopBinding((ConstraintLayout) rootView, pointTopArrow,
          pointTopDailyCheckInButton, pointTopDailyCheckInHint, pointTopDailyCheckInIntro,
          pointTopIcon, pointTopMyPoint, pointTopMyPointLayout, pointTopMyPointTitle);
    }
    // Converts the recorded id into its resource name string. This is reachable only after a
    // break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
