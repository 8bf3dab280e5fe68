/*
 * Inflates or wraps the vod_banner_item layout and exposes its cover image as a typed field.
 * Because there is a single required child, bind either returns the binding at once or throws
 * naming vod_banner_cover.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.talrolor.sydavik.R;

/**
 * Binding for a single vod banner item; the cover image is its only required view.
 */
public final class VodBannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView vodBannerCover;

  private VodBannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView vodBannerCover) {
    this.rootView = rootView;
    this.vodBannerCover = vodBannerCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Hands back the same view that bind received.
    return rootView;
  }

  @NonNull
  public static VodBannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodBannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the view the parent's layout params. The
    // addView that follows attaches the view only when asked, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.vod_banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodBannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // id is set before the lookup, so a null result jumps to the error path with this id already
      // in place.
      id = R.id.vod_banner_cover;
      AppCompatImageView vodBannerCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (vodBannerCover == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new VodBannerItemBinding((ConstraintLayout) rootView, vodBannerCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
