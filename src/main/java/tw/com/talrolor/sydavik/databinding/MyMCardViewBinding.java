/*
 * Holds typed references to the views of the my_m_card_view layout: a SwipeRefreshLayout root with
 * a RecyclerView, an empty-list text, a title and a floating button below it. An instance comes
 * from inflate, which inflates the layout and passes it to bind, or from bind on an existing view.
 * bind checks the four children it finds by id and throws at the first one missing; the swipe
 * layout field needs no lookup because it is the root itself.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class MyMCardViewBinding implements ViewBinding {
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final FloatingActionButton fabScrollToTop;

  @NonNull
  public final AppCompatTextView myMCardTitle;

  /**
   * Same object as rootView, because bind takes it from casting the root instead of from an id
   * lookup.
   */
  @NonNull
  public final SwipeRefreshLayout pointSwipeRefreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final AppCompatTextView recyclerViewEmpty;

  private MyMCardViewBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull FloatingActionButton fabScrollToTop, @NonNull AppCompatTextView myMCardTitle,
      @NonNull SwipeRefreshLayout pointSwipeRefreshLayout, @NonNull RecyclerView recyclerView,
      @NonNull AppCompatTextView recyclerViewEmpty) {
    this.rootView = rootView;
    this.fabScrollToTop = fabScrollToTop;
    this.myMCardTitle = myMCardTitle;
    this.pointSwipeRefreshLayout = pointSwipeRefreshLayout;
    this.recyclerView = recyclerView;
    this.recyclerViewEmpty = recyclerViewEmpty;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MyMCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MyMCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params of the parent's type, but the inflater never
    // attaches; with attachToParent true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.my_m_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MyMCardViewBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // On the first null lookup, break skips the return with id still holding that view's id, and
    // the code after the block reports it.
    missingId: {
      id = R.id.fab_scroll_to_top;
      FloatingActionButton fabScrollToTop = (FloatingActionButton) ViewBindings.findChildViewById(rootView, id);
      if (fabScrollToTop == null) {
        break missingId;
      }

      id = R.id.my_m_card_title;
      AppCompatTextView myMCardTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (myMCardTitle == null) {
        break missingId;
      }

      // No lookup and no null check here, since the root is this view; if the root is not a
      // SwipeRefreshLayout, the cast throws ClassCastException before recycler_view is searched.
      SwipeRefreshLayout pointSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.recycler_view;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.recycler_view_empty;
      AppCompatTextView recyclerViewEmpty = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewEmpty == null) {
        break missingId;
      }

      // The root is cast a second time for the private rootView field, so both swipe layout
      // references point to the same view.
      return new MyMCardViewBinding((SwipeRefreshLayout) rootView, fabScrollToTop, myMCardTitle,
          pointSwipeRefreshLayout, recyclerView, recyclerViewEmpty);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
