/*
 * Gives direct access to the three text views of a point_history_item row. inflate builds the row
 * and passes its root to bind, which finds the date, point and title views in that order and
 * constructs the binding, or throws naming the first id it could not find.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PointHistoryItemBinding implements ViewBinding {
	/**
	 * Returned by getRoot; bind casts the row's root to ConstraintLayout when building the object.
	 */
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final AppCompatTextView pointHistoryItemDate;
	@NonNull
	public final AppCompatTextView pointHistoryItemPoint;
	@NonNull
	public final AppCompatTextView pointHistoryItemTitle;
	
	private PointHistoryItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView pointHistoryItemDate, @NonNull AppCompatTextView pointHistoryItemPoint, @NonNull AppCompatTextView pointHistoryItemTitle) {
		this.rootView = rootView;
		this.pointHistoryItemDate = pointHistoryItemDate;
		this.pointHistoryItemPoint = pointHistoryItemPoint;
		this.pointHistoryItemTitle = pointHistoryItemTitle;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	/**
	 * With a null parent the inflater creates no layout params for the root, so a row meant for a
	 * container should use the three-argument form.
	 */
	@NonNull
	public static PointHistoryItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static PointHistoryItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.point_history_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static PointHistoryItemBinding bind(@NonNull View rootView) {
		int id;
		missingId:
		{
			// If this view is missing, id already equals R.id.point_history_item_date when the
			// break runs, so the message names it as
			// tw.com.talrolor.sydavik:id/point_history_item_date.
			id = R.id.point_history_item_date;
			AppCompatTextView pointHistoryItemDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryItemDate == null) {
				break missingId;
			}
			
			id = R.id.point_history_item_point;
			AppCompatTextView pointHistoryItemPoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryItemPoint == null) {
				break missingId;
			}
			
			id = R.id.point_history_item_title;
			AppCompatTextView pointHistoryItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryItemTitle == null) {
				break missingId;
			}
			
			return new PointHistoryItemBinding(
				(ConstraintLayout) rootView,
				pointHistoryItemDate,
				pointHistoryItemPoint,
				pointHistoryItemTitle
			);
		}
		String missingId = rootView.getResources().getResourceName(
			id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
