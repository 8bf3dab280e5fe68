/*
 * Gives typed access to the five views the player layout must contain: a PlayerControlView, a
 * MediaRouteButton, a PlayerView, a text view and a loading container. inflate builds
 * R.layout.player and passes its root to bind. bind checks each ID in a fixed order and either
 * constructs the binding or throws, naming the first absent view. getRoot returns the
 * ConstraintLayout at the top of the layout.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerControlView;
import androidx.media3.ui.PlayerView;
import androidx.mediarouter.app.MediaRouteButton;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PlayerBinding implements ViewBinding {
  /**
   * The layout root returned by getRoot; it is not looked up by ID but is the view passed to bind,
   * cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PlayerControlView castControllerView;

  @NonNull
  public final MediaRouteButton castOutButton;

  @NonNull
  public final PlayerView exoplayer;

  @NonNull
  public final AppCompatTextView marqueeTextView;

  @NonNull
  public final ConstraintLayout playerLoading;

  /**
   * Private, so instances come only from bind, with every reference already checked to be
   * non-null.
   */
  private PlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PlayerControlView castControllerView, @NonNull MediaRouteButton castOutButton,
      @NonNull PlayerView exoplayer, @NonNull AppCompatTextView marqueeTextView,
      @NonNull ConstraintLayout playerLoading) {
    this.rootView = rootView;
    this.castControllerView = castControllerView;
    this.castOutButton = castOutButton;
    this.exoplayer = exoplayer;
    this.marqueeTextView = marqueeTextView;
    this.playerLoading = playerLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // false makes the inflater return the layout root rather than parent, which only supplies
    // layout parameters; with attachToParent true, a null parent throws NullPointerException at
    // addView.
    View root = inflater.inflate(R.layout.player, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlayerBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in the order cast_controller_view, cast_out_button, exoplayer,
    // marqueeTextView, player_loading. If exoplayer is absent, id equals R.id.exoplayer at the
    // break and the last two are never looked up.
    missingId: {
      id = R.id.cast_controller_view;
      PlayerControlView castControllerView = (PlayerControlView) ViewBindings.findChildViewById(rootView, id);
      if (castControllerView == null) {
        break missingId;
      }

      id = R.id.cast_out_button;
      MediaRouteButton castOutButton = (MediaRouteButton) ViewBindings.findChildViewById(rootView, id);
      if (castOutButton == null) {
        break missingId;
      }

      id = R.id.exoplayer;
      PlayerView exoplayer = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (exoplayer == null) {
        break missingId;
      }

      id = R.id.marqueeTextView;
      AppCompatTextView marqueeTextView = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (marqueeTextView == null) {
        break missingId;
      }

      id = R.id.player_loading;
      ConstraintLayout playerLoading = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (playerLoading == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a ConstraintLayout; that failure
      // bypasses the missing-ID message.
      return new PlayerBinding((ConstraintLayout) rootView, castControllerView, castOutButton,
          exoplayer, marqueeTextView, playerLoading);
    }
    // id holds the ID of the failed lookup, and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
