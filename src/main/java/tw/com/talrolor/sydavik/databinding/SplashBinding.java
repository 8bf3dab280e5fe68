/*
 * Wraps the splash layout, exposing its icon image and ProgressBar under a ConstraintLayout root.
 * Both inflate overloads end in bind, which finds the two children and either returns a binding or
 * throws naming the first ID not found.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class SplashBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView splashIcon;

  @NonNull
  public final ProgressBar splashLoading;

  private SplashBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView splashIcon, @NonNull ProgressBar splashLoading) {
    this.rootView = rootView;
    this.splashIcon = splashIcon;
    this.splashLoading = splashLoading;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so nothing is attached and no container layout parameters apply.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SplashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is added to parent by hand below, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SplashBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so a break reports splash_icon if the icon is absent,
    // otherwise splash_loading.
    missingId: {
      id = R.id.splash_icon;
      AppCompatImageView splashIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (splashIcon == null) {
        break missingId;
      }

      id = R.id.splash_loading;
      ProgressBar splashLoading = (ProgressBar) ViewBindings.findChildViewById(rootView, id);
      if (splashLoading == null) {
        break missingId;
      }

      // The ProgressBar cast above and this root cast throw ClassCastException if the layout uses
      // other view types.
      return new SplashBinding((ConstraintLayout) rootView, splashIcon, splashLoading);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
