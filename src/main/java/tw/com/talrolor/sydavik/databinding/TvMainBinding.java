package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

import com.bumptech.glide.e_2;

import viewbinding.BaseBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Binds R.layout.tv_main, whose only required child is the fragment container.
 */
public final class TvMainBinding implements BaseBinding {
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
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    View root = inflater.inflate(R.layout.tv_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TvMainBinding bind(@NonNull View rootView) {
    // With a single lookup, no labelled block is needed. The id is reported right where the null
    // is found.
    int id = R.id.main_fragment_container_view;
    FragmentContainerView mainFragmentContainerView = (FragmentContainerView) e_2.k(id, rootView);
    if (mainFragmentContainerView == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
    return new TvMainBinding((ConstraintLayout) rootView, mainFragmentContainerView);
  }
}
