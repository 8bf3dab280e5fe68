/*
 * Wraps the vimeo layout, whose root view is itself the WebView. The binding therefore holds that
 * one view twice: as the root returned by getRoot and as vimeoPlayerView. bind does no child
 * lookup; it only checks for null and casts.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class VimeoBinding implements ViewBinding {
  @NonNull
  private final WebView rootView;

  @NonNull
  public final WebView vimeoPlayerView;

  private VimeoBinding(@NonNull WebView rootView, @NonNull WebView vimeoPlayerView) {
    this.rootView = rootView;
    this.vimeoPlayerView = vimeoPlayerView;
  }

  @Override
  @NonNull
  public WebView getRoot() {
    return rootView;
  }

  @NonNull
  public static VimeoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VimeoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.vimeo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VimeoBinding bind(@NonNull View rootView) {
    // A null root throws a NullPointerException with the message rootView before any cast is
    // tried.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is anything other than a WebView.
    WebView vimeoPlayerView = (WebView) rootView;

    return new VimeoBinding((WebView) rootView, vimeoPlayerView);
  }
}
