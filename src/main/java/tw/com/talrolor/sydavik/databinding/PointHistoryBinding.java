/*
 * Binds the fourteen views of the point_history layout, including a TabLayout and a RecyclerView,
 * to final fields of one object. Both inflate forms end in bind, which checks the ids one by one
 * and either returns a complete object or throws naming the first absent id. Field order,
 * constructor parameter order and lookup order all follow the same alphabetical sequence of ids,
 * and the constructor is reachable only from bind, so each instance is tied to the tree it was
 * built from. No method changes the fields after construction.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PointHistoryBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final AppCompatTextView pointHistoryAvailablePoint;
	/**
	 * A plain View with no cast in bind, so any view type with this id is accepted.
	 */
	@NonNull
	public final View pointHistoryAvailablePointDivider;
	@NonNull
	public final AppCompatTextView pointHistoryAvailablePointHint;
	@NonNull
	public final AppCompatImageView pointHistoryAvailablePointIcon;
	@NonNull
	public final ConstraintLayout pointHistoryAvailablePointLayout;
	@NonNull
	public final AppCompatTextView pointHistoryAvailablePointTitle;
	@NonNull
	public final AppCompatTextView pointHistoryExpirePoint;
	/**
	 * Typed LinearLayoutCompat; bind casts to it, so a different container under this id throws
	 * ClassCastException rather than the missing-view error.
	 */
	@NonNull
	public final LinearLayoutCompat pointHistoryExpirePointContentLayout;
	@NonNull
	public final AppCompatTextView pointHistoryExpirePointHint;
	@NonNull
	public final AppCompatImageView pointHistoryExpirePointIcon;
	@NonNull
	public final ConstraintLayout pointHistoryExpirePointLayout;
	@NonNull
	public final AppCompatTextView pointHistoryExpirePointTitle;
	/**
	 * bind only finds this view and attaches no adapter or layout manager, so the caller must set
	 * them.
	 */
	@NonNull
	public final RecyclerView pointHistoryRecyclerView;
	/**
	 * Comes from the Material components library; bind only finds it and adds no tabs or
	 * listeners.
	 */
	@NonNull
	public final TabLayout pointHistoryTabLayout;
	
	/**
	 * Fifteen parameters assigned one to one; being private, it is fed only by bind with views
	 * found under a single root.
	 */
	private PointHistoryBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView pointHistoryAvailablePoint, @NonNull View pointHistoryAvailablePointDivider, @NonNull AppCompatTextView pointHistoryAvailablePointHint, @NonNull AppCompatImageView pointHistoryAvailablePointIcon, @NonNull ConstraintLayout pointHistoryAvailablePointLayout, @NonNull AppCompatTextView pointHistoryAvailablePointTitle, @NonNull AppCompatTextView pointHistoryExpirePoint, @NonNull LinearLayoutCompat pointHistoryExpirePointContentLayout, @NonNull AppCompatTextView pointHistoryExpirePointHint, @NonNull AppCompatImageView pointHistoryExpirePointIcon, @NonNull ConstraintLayout pointHistoryExpirePointLayout, @NonNull AppCompatTextView pointHistoryExpirePointTitle, @NonNull RecyclerView pointHistoryRecyclerView, @NonNull TabLayout pointHistoryTabLayout) {
		this.rootView = rootView;
		this.pointHistoryAvailablePoint = pointHistoryAvailablePoint;
		this.pointHistoryAvailablePointDivider = pointHistoryAvailablePointDivider;
		this.pointHistoryAvailablePointHint = pointHistoryAvailablePointHint;
		this.pointHistoryAvailablePointIcon = pointHistoryAvailablePointIcon;
		this.pointHistoryAvailablePointLayout = pointHistoryAvailablePointLayout;
		this.pointHistoryAvailablePointTitle = pointHistoryAvailablePointTitle;
		this.pointHistoryExpirePoint = pointHistoryExpirePoint;
		this.pointHistoryExpirePointContentLayout = pointHistoryExpirePointContentLayout;
		this.pointHistoryExpirePointHint = pointHistoryExpirePointHint;
		this.pointHistoryExpirePointIcon = pointHistoryExpirePointIcon;
		this.pointHistoryExpirePointLayout = pointHistoryExpirePointLayout;
		this.pointHistoryExpirePointTitle = pointHistoryExpirePointTitle;
		this.pointHistoryRecyclerView = pointHistoryRecyclerView;
		this.pointHistoryTabLayout = pointHistoryTabLayout;
	}
	
	/**
	 * Returns the same root passed to bind, the view to put on screen or into a container; the
	 * other fields were all found beneath it.
	 */
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static PointHistoryBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static PointHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.point_history, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static PointHistoryBinding bind(@NonNull View rootView) {
		int id;
		// The block label shares its name with the String declared after the block; labels and
		// variables live in separate namespaces in Java, so the two do not clash.
		missingId:
		{
			// Fourteen checks run in sequence; e.g. if only point_history_recycler_view is absent,
			// the first twelve lookups succeed, the tab layout is never looked up, id ends as
			// R.id.point_history_recycler_view and the exception names it.
			id = R.id.point_history_available_point;
			AppCompatTextView pointHistoryAvailablePoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryAvailablePoint == null) {
				break missingId;
			}
			
			id = R.id.point_history_available_point_divider;
			View pointHistoryAvailablePointDivider = ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryAvailablePointDivider == null) {
				break missingId;
			}
			
			id = R.id.point_history_available_point_hint;
			AppCompatTextView pointHistoryAvailablePointHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryAvailablePointHint == null) {
				break missingId;
			}
			
			id = R.id.point_history_available_point_icon;
			AppCompatImageView pointHistoryAvailablePointIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryAvailablePointIcon == null) {
				break missingId;
			}
			
			id = R.id.point_history_available_point_layout;
			ConstraintLayout pointHistoryAvailablePointLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryAvailablePointLayout == null) {
				break missingId;
			}
			
			id = R.id.point_history_available_point_title;
			AppCompatTextView pointHistoryAvailablePointTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryAvailablePointTitle == null) {
				break missingId;
			}
			
			id = R.id.point_history_expire_point;
			AppCompatTextView pointHistoryExpirePoint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryExpirePoint == null) {
				break missingId;
			}
			
			// The cast runs before the null check and casting null is allowed, so here only a
			// wrongly typed view fails, while a missing one falls through to the check.
			id = R.id.point_history_expire_point_content_layout;
			LinearLayoutCompat pointHistoryExpirePointContentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryExpirePointContentLayout == null) {
				break missingId;
			}
			
			id = R.id.point_history_expire_point_hint;
			AppCompatTextView pointHistoryExpirePointHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryExpirePointHint == null) {
				break missingId;
			}
			
			id = R.id.point_history_expire_point_icon;
			AppCompatImageView pointHistoryExpirePointIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryExpirePointIcon == null) {
				break missingId;
			}
			
			id = R.id.point_history_expire_point_layout;
			ConstraintLayout pointHistoryExpirePointLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryExpirePointLayout == null) {
				break missingId;
			}
			
			id = R.id.point_history_expire_point_title;
			AppCompatTextView pointHistoryExpirePointTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryExpirePointTitle == null) {
				break missingId;
			}
			
			id = R.id.point_history_recycler_view;
			RecyclerView pointHistoryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryRecyclerView == null) {
				break missingId;
			}
			
			id = R.id.point_history_tab_layout;
			TabLayout pointHistoryTabLayout = (TabLayout) ViewBindings.findChildViewById(rootView, id);
			if (pointHistoryTabLayout == null) {
				break missingId;
			}
			
			// The root cast means point_history must have a ConstraintLayout at its top.
			return new PointHistoryBinding(
				(ConstraintLayout) rootView,
				pointHistoryAvailablePoint,
				pointHistoryAvailablePointDivider,
				pointHistoryAvailablePointHint,
				pointHistoryAvailablePointIcon,
				pointHistoryAvailablePointLayout,
				pointHistoryAvailablePointTitle,
				pointHistoryExpirePoint,
				pointHistoryExpirePointContentLayout,
				pointHistoryExpirePointHint,
				pointHistoryExpirePointIcon,
				pointHistoryExpirePointLayout,
				pointHistoryExpirePointTitle,
				pointHistoryRecyclerView,
				pointHistoryTabLayout
			);
		}
		// Resolves the failed numeric id into its resource name for the message, e.g.
		// tw.com.talrolor.sydavik:id/point_history_tab_layout.
		String missingId = rootView.getResources().getResourceName(
			id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
