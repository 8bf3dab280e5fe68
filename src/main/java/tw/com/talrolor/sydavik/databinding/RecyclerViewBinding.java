/*
 * Wraps the recycler_view layout, whose ConstraintLayout root holds a RecyclerView and two text
 * views. Both inflate overloads end in bind, which looks up the list, then the empty-state text,
 * then the title. bind throws a NullPointerException naming the first id it cannot find. The three
 * views are only exposed as fields; nothing here sets an adapter or switches between the list and
 * the empty text.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class RecyclerViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to RecyclerView, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Held beside the list with no visibility logic in this class; callers decide when it is shown.
   */
  @NonNull
  public final AppCompatTextView recyclerViewEmpty;

  @NonNull
  public final AppCompatTextView recyclerViewTitle;

  private RecyclerViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull AppCompatTextView recyclerViewEmpty,
      @NonNull AppCompatTextView recyclerViewTitle) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.recyclerViewEmpty = recyclerViewEmpty;
    this.recyclerViewTitle = recyclerViewTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // The list is checked first. For a root lacking all three views, recycler_view is the id in
      // the message.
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

      id = R.id.recycler_view_title;
      AppCompatTextView recyclerViewTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTitle == null) {
        break missingId;
      }

      // rootView is cast after all three lookups succeed, so a root that is not a ConstraintLayout
      // fails here with ClassCastException.
      return new RecyclerViewBinding((ConstraintLayout) rootView, recyclerView, recyclerViewEmpty,
          recyclerViewTitle);
    }
    // id holds the failed lookup, and getResourceName turns it into its package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
