/*
 * Binds the youtube_banner_item layout, whose ConstraintLayout root holds one cover image. inflate
 * creates the tree and passes it to bind, which throws naming yt_banner_cover when that id is not
 * found below the root.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class YoutubeBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ytBannerCover;

  private YoutubeBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ytBannerCover) {
    this.rootView = rootView;
    this.ytBannerCover = ytBannerCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and added by hand. With attachToParent true, a null parent
    // makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.youtube_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeBannerItemBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // With a single lookup, the only id this block can report is yt_banner_cover.
    missingId: {
      id = R.id.yt_banner_cover;
      AppCompatImageView ytBannerCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.yt_banner_cover);
      if (ytBannerCover == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a ConstraintLayout.
      return new YoutubeBannerItemBinding((ConstraintLayout) rootView, ytBannerCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
