/*
 * Holds typed references to the point_other_good layout's tab item, tab layout and RecyclerView,
 * which sit under a ConstraintLayout root. Each inflate overload builds that layout and passes its
 * root to bind. bind finds the required children by id in a fixed order and either returns a
 * filled instance or throws, naming the first id it could not find.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PointOtherGoodBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CustomPointTabItemBinding customPointTabItem;

  @NonNull
  public final ConstraintLayout pointMissionTabLayout;

  @NonNull
  public final RecyclerView pointOtherGoodRecycle;

  /**
   * Private, so bind is the only way to get an instance, and bind passes only references it has
   * already checked for null.
   */
  private PointOtherGoodBinding(@NonNull ConstraintLayout rootView,
      @NonNull CustomPointTabItemBinding customPointTabItem,
      @NonNull ConstraintLayout pointMissionTabLayout,
      @NonNull RecyclerView pointOtherGoodRecycle) {
    this.rootView = rootView;
    this.customPointTabItem = customPointTabItem;
    this.pointMissionTabLayout = pointMissionTabLayout;
    this.pointOtherGoodRecycle = pointOtherGoodRecycle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PointOtherGoodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointOtherGoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the call returns the layout's own root, which bind casts. A true
    // attachToParent needs a non-null parent, because addView is called on it.
    View root = inflater.inflate(R.layout.point_other_good, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointOtherGoodBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this labeled block leaves it naming the
    // view that was absent.
    missingId: {
      id = R.id.custom_point_tab_item;
      View customPointTabItem = ViewBindings.findChildViewById(rootView, R.id.custom_point_tab_item);
      if (customPointTabItem != null) {
        // Only the tab item is wrapped in its own binding class. The later lookups run only inside
        // this branch, after the tab item was found.
        CustomPointTabItemBinding binding_customPointTabItem = CustomPointTabItemBinding.bind(customPointTabItem);
        id = R.id.point_mission_tab_layout;
        ConstraintLayout pointMissionTabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, R.id.point_mission_tab_layout);
        if (pointMissionTabLayout == null) {
          break missingId;
        }

        id = R.id.point_other_good_recycle;
        RecyclerView pointOtherGoodRecycle = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.point_other_good_recycle);
        if (pointOtherGoodRecycle == null) {
          break missingId;
        }

        return new PointOtherGoodBinding((ConstraintLayout) rootView, binding_customPointTabItem,
            pointMissionTabLayout, pointOtherGoodRecycle);
      }
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
