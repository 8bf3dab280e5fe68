/*
 * Gives typed access to the player controller's views. inflate puts the controller layout's views
 * into a parent supplied by the caller. bind then looks up twenty-two child views by resource ID
 * beneath that root and casts each one to its field's type. Every lookup must succeed before the
 * private constructor runs, so a finished binding never holds a null field. The first missing ID
 * stops the work with a NullPointerException that names it. The fields are final and set once, so
 * a binding reflects the view tree as it was at bind time.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.mediarouter.app.MediaRouteButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class ExoplayerControllerBinding implements ViewBinding {
  /**
   * This is whatever view bind received. After inflate it is the caller's parent, not a new layout
   * root, so getRoot hands back a view the caller already owns.
   */
  private final View rootView;

  public final AppCompatImageView exoBack;

  public final LinearLayout exoBasicControls;

  public final FrameLayout exoBottomBar;

  /**
   * The cast in bind requires the view under this ID to be a MediaRouteButton from the androidx
   * mediarouter library, or a subclass of it.
   */
  public final MediaRouteButton exoCastButton;

  public final LinearLayout exoCenterControls;

  /**
   * Typed as a plain View, so bind does no cast here and accepts any view class under this ID.
   * exoProgressPlaceholder is handled the same way.
   */
  public final View exoControlsBackground;

  public final TextView exoDuration;

  public final LinearLayout exoExtraControls;

  public final HorizontalScrollView exoExtraControlsScrollView;

  public final LinearLayout exoMinimalControls;

  public final ImageButton exoMinimalFullscreen;

  public final ImageButton exoNext2;

  public final ImageButton exoOverflowHide;

  public final ImageButton exoPlayPause;

  public final TextView exoPosition;

  public final ImageButton exoPrev2;

  public final View exoProgressPlaceholder;

  public final ImageButton exoRepeatToggle;

  public final ImageButton exoSettings;

  public final ImageButton exoSubtitle;

  public final LinearLayout exoTime;

  public final AppCompatTextView exoTitle;

  /**
   * Only bind calls this, after every lookup has returned non-null. The arguments are positional,
   * and eight of them are ImageButtons, so swapping two of those would still compile.
   */
  private ExoplayerControllerBinding(View rootView, AppCompatImageView exoBack,
      LinearLayout exoBasicControls, FrameLayout exoBottomBar, MediaRouteButton exoCastButton,
      LinearLayout exoCenterControls, View exoControlsBackground, TextView exoDuration,
      LinearLayout exoExtraControls, HorizontalScrollView exoExtraControlsScrollView,
      LinearLayout exoMinimalControls, ImageButton exoMinimalFullscreen, ImageButton exoNext2,
      ImageButton exoOverflowHide, ImageButton exoPlayPause, TextView exoPosition, ImageButton exoPrev2,
       View exoProgressPlaceholder, ImageButton exoRepeatToggle, ImageButton exoSettings,
      ImageButton exoSubtitle, LinearLayout exoTime, AppCompatTextView exoTitle) {
    this.rootView = rootView;
    this.exoBack = exoBack;
    this.exoBasicControls = exoBasicControls;
    this.exoBottomBar = exoBottomBar;
    this.exoCastButton = exoCastButton;
    this.exoCenterControls = exoCenterControls;
    this.exoControlsBackground = exoControlsBackground;
    this.exoDuration = exoDuration;
    this.exoExtraControls = exoExtraControls;
    this.exoExtraControlsScrollView = exoExtraControlsScrollView;
    this.exoMinimalControls = exoMinimalControls;
    this.exoMinimalFullscreen = exoMinimalFullscreen;
    this.exoNext2 = exoNext2;
    this.exoOverflowHide = exoOverflowHide;
    this.exoPlayPause = exoPlayPause;
    this.exoPosition = exoPosition;
    this.exoPrev2 = exoPrev2;
    this.exoProgressPlaceholder = exoProgressPlaceholder;
    this.exoRepeatToggle = exoRepeatToggle;
    this.exoSettings = exoSettings;
    this.exoSubtitle = exoSubtitle;
    this.exoTime = exoTime;
    this.exoTitle = exoTitle;
  }

  /**
   * Unlike the inflate methods in the other bindings, this one has no attach flag and requires a
   * parent. The two-argument LayoutInflater.inflate with a non-null root adds the inflated views
   * to parent, and bind then runs on parent itself. The lookups therefore search all of parent's
   * children, including any views it held before.
   */
  @NonNull
  public static ExoplayerControllerBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here, before any inflation, with the message "parent".
    if (parent == null) throw new NullPointerException("parent");
    inflater.inflate(R.layout.exoplayer_controller, parent);
    return bind(parent);
  }

  /**
   * Resolves each required ID under rootView in a fixed order and keeps the current ID in id so
   * that the shared failure path can name it. Each cast throws ClassCastException if the view
   * found under an ID has a different class. Example: if exo_duration and exo_title are both
   * absent, the message names exo_duration, because it is checked first.
   */
  @NonNull
  public static ExoplayerControllerBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each break missingId skip the return and fall through to the error
    // path, with id still holding the lookup that came back null.
    missingId: {
      id = R.id.exo_back;
      AppCompatImageView exoBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exoBack == null) {
        break missingId;
      }

      id = R.id.exo_basic_controls;
      LinearLayout exoBasicControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoBasicControls == null) {
        break missingId;
      }

      id = R.id.exo_bottom_bar;
      FrameLayout exoBottomBar = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoBottomBar == null) {
        break missingId;
      }

      id = R.id.exo_cast_button;
      MediaRouteButton exoCastButton = (MediaRouteButton) ViewBindings.findChildViewById(rootView, id);
      if (exoCastButton == null) {
        break missingId;
      }

      id = R.id.exo_center_controls;
      LinearLayout exoCenterControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoCenterControls == null) {
        break missingId;
      }

      id = R.id.exo_controls_background;
      // There is no cast here because the field is a plain View.
      View exoControlsBackground = ViewBindings.findChildViewById(rootView, id);
      if (exoControlsBackground == null) {
        break missingId;
      }

      id = R.id.exo_duration;
      TextView exoDuration = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoDuration == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls;
      LinearLayout exoExtraControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControls == null) {
        break missingId;
      }

      id = R.id.exo_extra_controls_scroll_view;
      HorizontalScrollView exoExtraControlsScrollView = (HorizontalScrollView) ViewBindings.findChildViewById(rootView, id);
      if (exoExtraControlsScrollView == null) {
        break missingId;
      }

      id = R.id.exo_minimal_controls;
      LinearLayout exoMinimalControls = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalControls == null) {
        break missingId;
      }

      id = R.id.exo_minimal_fullscreen;
      ImageButton exoMinimalFullscreen = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoMinimalFullscreen == null) {
        break missingId;
      }

      id = R.id.exo_next2;
      ImageButton exoNext2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoNext2 == null) {
        break missingId;
      }

      id = R.id.exo_overflow_hide;
      ImageButton exoOverflowHide = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoOverflowHide == null) {
        break missingId;
      }

      id = R.id.exo_play_pause;
      ImageButton exoPlayPause = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPlayPause == null) {
        break missingId;
      }

      id = R.id.exo_position;
      TextView exoPosition = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (exoPosition == null) {
        break missingId;
      }

      id = R.id.exo_prev2;
      ImageButton exoPrev2 = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoPrev2 == null) {
        break missingId;
      }

      id = R.id.exo_progress_placeholder;
      View exoProgressPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (exoProgressPlaceholder == null) {
        break missingId;
      }

      id = R.id.exo_repeat_toggle;
      ImageButton exoRepeatToggle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoRepeatToggle == null) {
        break missingId;
      }

      id = R.id.exo_settings;
      ImageButton exoSettings = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoSettings == null) {
        break missingId;
      }

      id = R.id.exo_subtitle;
      ImageButton exoSubtitle = (ImageButton) ViewBindings.findChildViewById(rootView, id);
      if (exoSubtitle == null) {
        break missingId;
      }

      id = R.id.exo_time;
      LinearLayout exoTime = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (exoTime == null) {
        break missingId;
      }

      id = R.id.exo_title;
      AppCompatTextView exoTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exoTitle == null) {
        break missingId;
      }

      // This point is reached only when all twenty-two lookups are non-null.
      return new ExoplayerControllerBinding(rootView, exoBack, exoBasicControls, exoBottomBar,
          exoCastButton, exoCenterControls, exoControlsBackground, exoDuration, exoExtraControls,
          exoExtraControlsScrollView, exoMinimalControls, exoMinimalFullscreen, exoNext2,
          exoOverflowHide, exoPlayPause, exoPosition, exoPrev2, exoProgressPlaceholder,
          exoRepeatToggle, exoSettings, exoSubtitle, exoTime, exoTitle);
    }
    // Reached only through a break, so id is always the failing one. The result has the form
    // "package:id/name", for example "tw.com.talrolor.sydavik:id/exo_title".
    String missingId = rootView.getResources().getResourceName(id);
    // bind throws instead of returning null, so a caller never receives a partial binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view that was passed to bind; after inflate, that is the parent.
    return rootView;
  }
}
