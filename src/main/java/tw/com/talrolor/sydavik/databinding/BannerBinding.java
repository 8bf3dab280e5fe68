/*
 * Binds the banner layout: a ConstraintLayout root holding a PageIndicator and a RecyclerView.
 * Either inflate overload creates the layout and passes its root to bind. bind finds both views in
 * a fixed order and throws if one is absent, so every field of a returned binding is non-null.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.chahinem.pageindicator.PageIndicator;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class BannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageIndicator bannerIndicator;

  @NonNull
  public final RecyclerView bannerRecyclerView;

  private BannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicator bannerIndicator, @NonNull RecyclerView bannerRecyclerView) {
    this.rootView = rootView;
    this.bannerIndicator = bannerIndicator;
    this.bannerRecyclerView = bannerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout parameters to the inflater. Attaching happens afterwards by
   * hand, so the returned view is the layout root, not the parent.
   */
  @NonNull
  public static BannerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookups run indicator first, then recycler view. If both are missing, the error names
    // banner_indicator, because the first failing check breaks out before the second one runs.
    missingId: {
      id = R.id.banner_indicator;
      PageIndicator bannerIndicator = (PageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (bannerIndicator == null) {
        break missingId;
      }

      id = R.id.banner_recycler_view;
      RecyclerView bannerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (bannerRecyclerView == null) {
        break missingId;
      }

      return new BannerBinding((ConstraintLayout) rootView, bannerIndicator, bannerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
