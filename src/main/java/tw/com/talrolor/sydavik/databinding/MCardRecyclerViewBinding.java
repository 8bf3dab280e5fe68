/*
 * Binds the m_card_recycler_view layout, whose root element is itself a RecyclerView. bind does no
 * child lookup: it casts the root once and stores the same view as both rootView and recyclerView.
 * getRoot therefore returns the list itself.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class MCardRecyclerViewBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same object as rootView, so setting an adapter or layout manager through either field acts
   * on the one RecyclerView.
   */
  @NonNull
  public final RecyclerView recyclerView;

  private MCardRecyclerViewBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static MCardRecyclerViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MCardRecyclerViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.m_card_recycler_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MCardRecyclerViewBinding bind(@NonNull View rootView) {
    // @NonNull is only an annotation, so this check is what turns a null root into a
    // NullPointerException with the message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the layout's root is not a RecyclerView; no id is searched.
    RecyclerView recyclerView = (RecyclerView) rootView;

    return new MCardRecyclerViewBinding((RecyclerView) rootView, recyclerView);
  }
}
