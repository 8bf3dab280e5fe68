/*
 * Wraps the vod_banner layout and gives typed access to its page indicator and its banner
 * RecyclerView. Both inflate overloads delegate to bind. bind checks the two children in order and
 * either returns the binding or throws a NullPointerException naming the first missing id.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.chahinem.pageindicator.PageIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tw.com.talrolor.sydavik.R;

/**
 * Holds the vod_banner layout's views: the page indicator and the banner list.
 */
public final class VodBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PageIndicator vodBannerIndicator;

  @NonNull
  public final RecyclerView vodBannerRecyclerView;

  private VodBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicator vodBannerIndicator,
      @NonNull RecyclerView vodBannerRecyclerView) {
    this.rootView = rootView;
    this.vodBannerIndicator = vodBannerIndicator;
    this.vodBannerRecyclerView = vodBannerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with false keeps the parent's layout params without attaching, so
    // the optional addView below adds the view only once.
    View root = inflater.inflate(R.layout.vod_banner, parent, false);
    // A null parent combined with attachToParent true fails at this addView call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VodBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The indicator is checked before the RecyclerView, so if both are absent the message names
      // vod_banner_indicator.
      id = R.id.vod_banner_indicator;
      PageIndicator vodBannerIndicator = (PageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (vodBannerIndicator == null) {
        break missingId;
      }

      id = R.id.vod_banner_recycler_view;
      RecyclerView vodBannerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (vodBannerRecyclerView == null) {
        break missingId;
      }

      // Reached only after both lookups succeed. The root cast requires a ConstraintLayout at the
      // top of the layout; any other type throws ClassCastException.
      return new VodBannerBinding((ConstraintLayout) rootView, vodBannerIndicator, vodBannerRecyclerView);
    }
    // The id left by the failed lookup becomes its package:type/entry resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
