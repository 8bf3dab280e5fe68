/*
 * Holds a reference to the single FragmentContainerView of the tv_main layout under its
 * ConstraintLayout root. inflate builds the tree and hands it to bind. Since bind needs only one
 * lookup, it checks that lookup directly instead of tracking ids across several finds.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class TvMainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView mainFragmentContainerView;

  private TvMainBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView mainFragmentContainerView) {
    this.rootView = rootView;
    this.mainFragmentContainerView = mainFragmentContainerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TvMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TvMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // If attachToParent is true and parent is null, addView throws NullPointerException, since the
    // parent is used directly.
    View root = inflater.inflate(R.layout.tv_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMainBinding bind(@NonNull View rootView) {
    // If the container is absent, the id is resolved to its resource name and reported in a
    // NullPointerException, so a binding with a null container is never returned.
    int id = R.id.main_fragment_container_view;
    FragmentContainerView mainFragmentContainerView = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
    if (mainFragmentContainerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return new TvMainBinding((ConstraintLayout) rootView, mainFragmentContainerView);
  }
}
