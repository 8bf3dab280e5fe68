/*
 * Inflates or wraps the main layout and exposes its bottom navigation bar and its toolbar section
 * as final fields. Both inflate overloads lead into bind, which looks up each required child by id
 * and either wraps the ConstraintLayout root or throws, naming the first id it could not find.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class MainBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final BottomNavigationView bottomBar;

  public final ToolbarBinding toolbarLayout;

  private MainBinding(final ConstraintLayout rootView, final BottomNavigationView bottomBar,
      final ToolbarBinding toolbarLayout) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.toolbarLayout = toolbarLayout;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static MainBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated without attaching, and the root is added to parent only when
   * attachToParent is true, so parent must be non-null in that case.
   */
  public static MainBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    final View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MainBinding bind(final View rootView) {
    int id;
    // Each lookup stores its id before searching. A break out of this block therefore leaves id
    // holding the first missing view, and the throw below reports that one view only.
    missingId: {
      id = R.id.bottom_bar;
      final BottomNavigationView bottomBar =
          (BottomNavigationView) ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = R.id.toolbar_layout;
      final View toolbarLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLayoutView == null) {
        break missingId;
      }
      // The toolbar section is wrapped in its own ToolbarBinding instead of being kept as a plain
      // View.
      final ToolbarBinding toolbarLayout = ToolbarBinding.bind(toolbarLayoutView);

      return new MainBinding((ConstraintLayout) rootView, bottomBar, toolbarLayout);
    }
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
