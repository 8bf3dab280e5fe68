/*
 * Holds direct references to the vimeo_embed layout's fullscreen icon image view and its WebView
 * player, both under a ConstraintLayout root. The inflate overloads build the tree and hand it to
 * bind, which finds both views by id and returns a binding only when both exist. Unlike the vimeo
 * layout, the WebView here is a child, so bind finds it by lookup rather than taking it as the
 * root.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class VimeoEmbedBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vimeoEmbedFullscreenIcon;

  @NonNull
  public final WebView vimeoEmbedPlayerView;

  private VimeoEmbedBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vimeoEmbedFullscreenIcon,
      @NonNull WebView vimeoEmbedPlayerView) {
    this.rootView = rootView;
    this.vimeoEmbedFullscreenIcon = vimeoEmbedFullscreenIcon;
    this.vimeoEmbedPlayerView = vimeoEmbedPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VimeoEmbedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VimeoEmbedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.vimeo_embed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VimeoEmbedBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The icon is looked up before the player, so if both are missing the message names
    // vimeo_embed_fullscreen_icon.
    missingId: {
      id = R.id.vimeo_embed_fullscreen_icon;
      AppCompatImageView vimeoEmbedFullscreenIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vimeoEmbedFullscreenIcon == null) {
        break missingId;
      }

      id = R.id.vimeo_embed_player_view;
      WebView vimeoEmbedPlayerView = (WebView) ViewBindings.findChildViewById(rootView, id);
      if (vimeoEmbedPlayerView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new VimeoEmbedBinding((ConstraintLayout) rootView, vimeoEmbedFullscreenIcon,
          vimeoEmbedPlayerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
