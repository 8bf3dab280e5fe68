/*
 * Binds the banner_item layout, a ConstraintLayout root holding one AppCompatImageView. The
 * inflate overloads build the view tree and hand its root to bind, which resolves the image view
 * by id and constructs the binding only when that view exists.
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

public final class BannerItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView bannerItemCover;

  private BannerItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView bannerItemCover) {
    this.rootView = rootView;
    this.bannerItemCover = bannerItemCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's own layout attributes are not turned into layout parameters.
    // Callers that need those attributes applied should pass a parent to the three-argument
    // overload.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.banner_item_cover;
      // The lookup searches below rootView. The cast fails with a ClassCastException if the view
      // with this id is not an AppCompatImageView.
      AppCompatImageView bannerItemCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (bannerItemCover == null) {
        break missingId;
      }

      return new BannerItemBinding((ConstraintLayout) rootView, bannerItemCover);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
