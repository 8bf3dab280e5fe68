/*
 * Holds typed references to the premiere layout, whose root is a SwipeRefreshLayout containing a
 * RecyclerView and two images. The inflate overloads build that layout and pass its root to bind.
 * bind finds the three id-based children in order and throws, naming the first absent one. The
 * refresh layout field reuses the root itself rather than a child found by id.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PremiereBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView premiereBottomIcon;

  @NonNull
  public final RecyclerView premiereRecyclerView;

  @NonNull
  public final SwipeRefreshLayout premiereSwipeRefreshLayout;

  @NonNull
  public final AppCompatImageView premiereTopBg;

  /**
   * Called only by bind. rootView and premiereSwipeRefreshLayout receive the same object.
   */
  private PremiereBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView premiereBottomIcon,
      @NonNull RecyclerView premiereRecyclerView,
      @NonNull SwipeRefreshLayout premiereSwipeRefreshLayout,
      @NonNull AppCompatImageView premiereTopBg) {
    this.rootView = rootView;
    this.premiereBottomIcon = premiereBottomIcon;
    this.premiereRecyclerView = premiereRecyclerView;
    this.premiereSwipeRefreshLayout = premiereSwipeRefreshLayout;
    this.premiereTopBg = premiereTopBg;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiereBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiereBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the call returns the SwipeRefreshLayout root that bind casts. The addView
    // below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.premiere, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiereBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned before each id-based search, so a break leaves it naming the missing view.
    missingId: {
      id = R.id.premiere_bottom_icon;
      AppCompatImageView premiereBottomIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.premiere_bottom_icon);
      if (premiereBottomIcon == null) {
        break missingId;
      }

      id = R.id.premiere_recycler_view;
      RecyclerView premiereRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.premiere_recycler_view);
      if (premiereRecyclerView == null) {
        break missingId;
      }

      // The root view itself is the swipe refresh layout.
      SwipeRefreshLayout premiereSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The root cast just above runs before this search. A root of another class therefore throws
      // ClassCastException even if this image is present.
      id = R.id.premiere_top_bg;
      AppCompatImageView premiereTopBg = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.premiere_top_bg);
      if (premiereTopBg == null) {
        break missingId;
      }

      // Example: if only premiere_top_bg is missing, the icon and recycler are found and the root
      // is cast. id then holds premiere_top_bg, and the exception names it.
      return new PremiereBinding((SwipeRefreshLayout) rootView, premiereBottomIcon,
          premiereRecyclerView, premiereSwipeRefreshLayout, premiereTopBg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
