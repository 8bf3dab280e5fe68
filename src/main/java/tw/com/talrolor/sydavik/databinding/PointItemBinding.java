/*
 * Holds the five child views of the point_item layout, two images, two texts and an inner
 * ConstraintLayout, as final fields. inflate builds the layout and passes its root to bind, which
 * finds each view by id in alphabetical order of the ids and constructs the binding only when all
 * five exist; otherwise it throws naming the first id that is absent.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PointItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	/**
	 * AppCompatImageView, as is pointMhImage; bind casts both, so other view types under these ids
	 * throw ClassCastException.
	 */
	@NonNull
	public final AppCompatImageView pointMhArrow;
	@NonNull
	public final AppCompatTextView pointMhContextText;
	@NonNull
	public final AppCompatImageView pointMhImage;
	/**
	 * A field distinct from rootView; getRoot returns the view passed to bind, not this one.
	 */
	@NonNull
	public final ConstraintLayout pointMhItemLayout;
	@NonNull
	public final AppCompatTextView pointMhTitleText;
	
	private PointItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView pointMhArrow, @NonNull AppCompatTextView pointMhContextText, @NonNull AppCompatImageView pointMhImage, @NonNull ConstraintLayout pointMhItemLayout, @NonNull AppCompatTextView pointMhTitleText) {
		this.rootView = rootView;
		this.pointMhArrow = pointMhArrow;
		this.pointMhContextText = pointMhContextText;
		this.pointMhImage = pointMhImage;
		this.pointMhItemLayout = pointMhItemLayout;
		this.pointMhTitleText = pointMhTitleText;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static PointItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static PointItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.point_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static PointItemBinding bind(@NonNull View rootView) {
		int id;
		// Exit point for failed lookups: break lands after the block, where id holds the resource
		// id last assigned, which is the one that came back null.
		missingId:
		{
			id = R.id.point_mh_arrow;
			AppCompatImageView pointMhArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (pointMhArrow == null) {
				break missingId;
			}
			
			id = R.id.point_mh_context_text;
			AppCompatTextView pointMhContextText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointMhContextText == null) {
				break missingId;
			}
			
			id = R.id.point_mh_image;
			AppCompatImageView pointMhImage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (pointMhImage == null) {
				break missingId;
			}
			
			id = R.id.point_mh_item_layout;
			ConstraintLayout pointMhItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (pointMhItemLayout == null) {
				break missingId;
			}
			
			id = R.id.point_mh_title_text;
			AppCompatTextView pointMhTitleText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointMhTitleText == null) {
				break missingId;
			}
			
			// Arguments follow the constructor's order; the root cast is the last point where bind
			// can fail, with ClassCastException if the root is not a ConstraintLayout.
			return new PointItemBinding((ConstraintLayout) rootView, pointMhArrow,
				pointMhContextText, pointMhImage, pointMhItemLayout, pointMhTitleText);
		}
		String missingId = rootView.getResources().getResourceName(
			id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
