/*
 * Binds the youtube_banner layout: a ConstraintLayout root holding a PageIndicator from the
 * com.chahinem.pageindicator library and a RecyclerView. inflate builds the tree and calls bind,
 * which finds the indicator and then the list, throwing with the name of the first id it cannot
 * resolve. The binding only holds references and does not link the indicator to the list.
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

public final class YoutubeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the library's PageIndicator, so the layout element must be that class or a subclass
   * for the cast in bind to pass.
   */
  @NonNull
  public final PageIndicator ytBannerIndicator;

  @NonNull
  public final RecyclerView ytBannerRecyclerView;

  private YoutubeBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull PageIndicator ytBannerIndicator, @NonNull RecyclerView ytBannerRecyclerView) {
    this.rootView = rootView;
    this.ytBannerIndicator = ytBannerIndicator;
    this.ytBannerRecyclerView = ytBannerRecyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YoutubeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YoutubeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root itself is returned. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.youtube_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YoutubeBannerBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // id is set before each lookup. With both views absent, yt_banner_indicator is reported
    // because it is checked first.
    missingId: {
      id = R.id.yt_banner_indicator;
      PageIndicator ytBannerIndicator = (PageIndicator) ViewBindings.findChildViewById(rootView, R.id.yt_banner_indicator);
      if (ytBannerIndicator == null) {
        break missingId;
      }

      id = R.id.yt_banner_recycler_view;
      RecyclerView ytBannerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.yt_banner_recycler_view);
      if (ytBannerRecyclerView == null) {
        break missingId;
      }

      // Reached only when both lookups succeed. The cast throws ClassCastException if the root is
      // not a ConstraintLayout.
      return new YoutubeBannerBinding((ConstraintLayout) rootView, ytBannerIndicator,
          ytBannerRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
