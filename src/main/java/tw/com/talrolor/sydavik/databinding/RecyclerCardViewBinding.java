/*
 * Wraps the recycler_card_view layout by holding its ConstraintLayout root together with a
 * FragmentContainerView and a RecyclerView found by id. Both inflate overloads end in bind, which
 * checks m_card_fragment first and then recycler_m_card. The first id it cannot find is thrown in
 * a NullPointerException. This class only finds the views; it neither places a fragment in the
 * container nor sets up the list.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class RecyclerCardViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Cast to FragmentContainerView, so the view with this id must be that class or a subclass.
   */
  @NonNull
  public final FragmentContainerView mCardFragment;

  @NonNull
  public final RecyclerView recyclerMCard;

  private RecyclerCardViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mCardFragment, @NonNull RecyclerView recyclerMCard) {
    this.rootView = rootView;
    this.mCardFragment = mCardFragment;
    this.recyclerMCard = recyclerMCard;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerCardViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RecyclerCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.recycler_card_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RecyclerCardViewBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      // If both views are absent, m_card_fragment is the one reported, because the search stops at
      // the first failure.
      id = R.id.m_card_fragment;
      FragmentContainerView mCardFragment = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (mCardFragment == null) {
        break missingId;
      }

      id = R.id.recycler_m_card;
      RecyclerView recyclerMCard = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerMCard == null) {
        break missingId;
      }

      // The root's cast to ConstraintLayout comes last, so a wrongly typed root fails with
      // ClassCastException only after both children are found.
      return new RecyclerCardViewBinding((ConstraintLayout) rootView, mCardFragment,
          recyclerMCard);
    }
    // Reached only through a break; the message names the failed id by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
