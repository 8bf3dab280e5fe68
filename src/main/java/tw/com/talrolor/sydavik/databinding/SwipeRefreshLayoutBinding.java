/*
 * Gives typed access to the swipe_refresh_layout layout: a text view named empty, a RecyclerView
 * and a SwipeRefreshLayout, all found as descendants of a ConstraintLayout root. inflate creates
 * the layout and hands it to bind. bind looks the three children up in order and throws a
 * NullPointerException naming the first missing id. The result only holds the references.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class SwipeRefreshLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView empty;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Private, so instances come only from bind once all three views have been found.
   */
  private SwipeRefreshLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView empty, @NonNull RecyclerView recyclerView,
      @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.empty = empty;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SwipeRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SwipeRefreshLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply the root's layout parameters; the explicit addView
    // attaches it, and it requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.swipe_refresh_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SwipeRefreshLayoutBinding bind(@NonNull View rootView) {
    int id;
    // If empty is found but recycler_view is not, the break leaves id at R.id.recycler_view, and
    // the swipe_refresh_layout lookup never runs.
    missingId: {
      id = R.id.empty;
      AppCompatTextView empty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.empty);
      if (empty == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.recycler_view);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.swipe_refresh_layout);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      // rootView has to be a ConstraintLayout, or this cast throws a ClassCastException.
      return new SwipeRefreshLayoutBinding((ConstraintLayout) rootView, empty, recyclerView,
          swipeRefreshLayout);
    }
    // getResourceName turns the failed numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
