/*
 * Keeps typed references to the fragment container, tab bar and pager of the member_center_tab
 * layout, so callers can reach them without repeated lookups. Both inflate overloads load the
 * layout and pass its root to bind. bind finds each required child by id and then either builds
 * the holder or throws with the name of the first id it could not find. The fields are final, and
 * the private constructor means instances can only come from bind.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import tw.com.talrolor.sydavik.R;

public final class MemberCenterTabBinding implements ViewBinding {
  /**
   * This is the top-level view of the layout. bind casts the given root to ConstraintLayout only
   * after all children are found, so a root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FragmentContainerView memberCenterFragmentContainer;

  @NonNull
  public final TabLayout memberCenterTabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  private MemberCenterTabBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentContainerView memberCenterFragmentContainer,
      @NonNull TabLayout memberCenterTabLayout, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.memberCenterFragmentContainer = memberCenterFragmentContainer;
    this.memberCenterTabLayout = memberCenterTabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberCenterTabBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is returned detached and gets no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberCenterTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater build layout params suited to
    // parent, while adding the root is left to the next step. When attachToParent is true, parent
    // must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.member_center_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberCenterTabBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each lookup sets id before it searches, so a break leaves id holding the id of the missing
    // view for the message below.
    missingId: {
      id = R.id.member_center_fragment_container;
      FragmentContainerView memberCenterFragmentContainer = (FragmentContainerView) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterFragmentContainer == null) {
        break missingId;
      }

      id = R.id.member_center_tab_layout;
      TabLayout memberCenterTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterTabLayout == null) {
        break missingId;
      }

      id = R.id.view_pager;
      ViewPager2 viewPager = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new MemberCenterTabBinding((ConstraintLayout) rootView,
          memberCenterFragmentContainer, memberCenterTabLayout, viewPager);
    }
    // This runs only when a lookup returned null; getResourceName turns the int id into its
    // package-qualified name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
