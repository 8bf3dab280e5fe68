/*
 * Binds the two views of the point_mission layout, a GridLayout and a ConstraintLayout found by
 * their ids under the root. inflate builds the layout and sends it through bind, which returns a
 * binding holding both views or throws NullPointerException naming whichever id it failed to find
 * first.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PointMissionBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	/**
	 * A platform android.widget.GridLayout, not an AndroidX one, so the cast in bind expects that
	 * class.
	 */
	@NonNull
	public final GridLayout pointMissionExchangeContentLayout;
	@NonNull
	public final ConstraintLayout pointMissionTabLayout;
	
	private PointMissionBinding(@NonNull ConstraintLayout rootView, @NonNull GridLayout pointMissionExchangeContentLayout, @NonNull ConstraintLayout pointMissionTabLayout) {
		this.rootView = rootView;
		this.pointMissionExchangeContentLayout = pointMissionExchangeContentLayout;
		this.pointMissionTabLayout = pointMissionTabLayout;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	/**
	 * Inflates with no parent and leaves the view unattached.
	 */
	@NonNull
	public static PointMissionBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static PointMissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.point_mission, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static PointMissionBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			// Looked up before the tab layout, so when both ids are missing the error names
			// point_mission_exchange_content_layout.
			id = R.id.point_mission_exchange_content_layout;
			GridLayout pointMissionExchangeContentLayout = (GridLayout) ViewBindings.findChildViewById(rootView, id);
			if (pointMissionExchangeContentLayout == null) {
				break missingId;
			}
			
			id = R.id.point_mission_tab_layout;
			ConstraintLayout pointMissionTabLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (pointMissionTabLayout == null) {
				break missingId;
			}
			
			return new PointMissionBinding(
				(ConstraintLayout) rootView,
				pointMissionExchangeContentLayout,
				pointMissionTabLayout
			);
		}
		String missingId = rootView.getResources().getResourceName(
			id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
