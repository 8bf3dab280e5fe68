/*
 * Wraps a layout whose root is the fragment container itself. bind does no ID lookup and only
 * casts the root, so getRoot and fragmentContainer both refer to the same FragmentContainerView.
 * inflate creates the layout detached and adds it to the parent only when asked.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentContainerView;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class FragmentContainerBinding implements ViewBinding {
  private final FragmentContainerView rootView;

  public final FragmentContainerView fragmentContainer;

  private FragmentContainerBinding(FragmentContainerView rootView,
      FragmentContainerView fragmentContainer) {
    this.rootView = rootView;
    this.fragmentContainer = fragmentContainer;
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View view = inflater.inflate(R.layout.fragment_container, parent, false);
    if (attachToParent) {
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static FragmentContainerBinding bind(@NonNull View rootView) {
    // This check is needed because nothing else here touches rootView before the cast, and casting
    // null would succeed without error.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root of any other class throws ClassCastException here.
    FragmentContainerView fragmentContainer = (FragmentContainerView) rootView;

    // This is the same object as fragmentContainer; the second cast cannot fail once the first has
    // passed.
    return new FragmentContainerBinding((FragmentContainerView) rootView, fragmentContainer);
  }

  @Override
  @NonNull
  public FragmentContainerView getRoot() {
    return rootView;
  }
}
