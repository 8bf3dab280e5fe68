/*
 * Wraps one inflated point_gift_voucher_content_item view tree and exposes its child views as
 * final fields. inflate builds the tree and hands its root to bind, which finds seven views by id,
 * casts them to their declared widget types and passes them to the private constructor. If any id
 * is absent, bind throws instead of returning, so a finished object never has a null field. The
 * object keeps no other state and never re-reads the tree after construction.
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

public final class PointGiftVoucherContentItemBinding implements ViewBinding {
	@NonNull
	private final ConstraintLayout rootView;
	@NonNull
	public final AppCompatTextView pointGiftVoucherContentItemCode;
	@NonNull
	public final AppCompatTextView pointGiftVoucherContentItemExpire;
	@NonNull
	public final ConstraintLayout pointGiftVoucherContentItemLayout;
	@NonNull
	public final AppCompatTextView pointGiftVoucherContentItemPrice;
	@NonNull
	public final AppCompatImageView pointGiftVoucherContentItemRadio;
	@NonNull
	public final AppCompatTextView pointGiftVoucherContentItemRange;
	/**
	 * Declared as a plain View, so bind applies no cast here and the view behind this id may be of
	 * any type.
	 */
	@NonNull
	public final View pointGiftVoucherContentItemSelectBorder;
	
	/**
	 * Private, so the only way to get an instance is through bind, after every lookup has
	 * succeeded.
	 */
	private PointGiftVoucherContentItemBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatTextView pointGiftVoucherContentItemCode, @NonNull AppCompatTextView pointGiftVoucherContentItemExpire, @NonNull ConstraintLayout pointGiftVoucherContentItemLayout, @NonNull AppCompatTextView pointGiftVoucherContentItemPrice, @NonNull AppCompatImageView pointGiftVoucherContentItemRadio, @NonNull AppCompatTextView pointGiftVoucherContentItemRange, @NonNull View pointGiftVoucherContentItemSelectBorder) {
		this.rootView = rootView;
		this.pointGiftVoucherContentItemCode = pointGiftVoucherContentItemCode;
		this.pointGiftVoucherContentItemExpire = pointGiftVoucherContentItemExpire;
		this.pointGiftVoucherContentItemLayout = pointGiftVoucherContentItemLayout;
		this.pointGiftVoucherContentItemPrice = pointGiftVoucherContentItemPrice;
		this.pointGiftVoucherContentItemRadio = pointGiftVoucherContentItemRadio;
		this.pointGiftVoucherContentItemRange = pointGiftVoucherContentItemRange;
		this.pointGiftVoucherContentItemSelectBorder = pointGiftVoucherContentItemSelectBorder;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	@NonNull
	public static PointGiftVoucherContentItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static PointGiftVoucherContentItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		// Passing parent with attach set to false lets the inflater build the root's layout params
		// from the parent while still returning the layout's own root rather than parent, which is
		// what bind must receive; attaching is done separately below.
		View root = inflater.inflate(R.layout.point_gift_voucher_content_item, parent, false);
		// attachToParent true needs a non-null parent, since addView is called on it directly.
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static PointGiftVoucherContentItemBinding bind(@NonNull View rootView) {
		int id;
		// Labeled block: a failed lookup breaks out to the throw after it, with id still holding
		// the resource id just tried; a full set of lookups returns from inside the block.
		missingId:
		{
			// id is set before every lookup in a fixed order, so the first missing view is the one
			// reported; e.g. with code present and expire absent, the message names
			// point_gift_voucher_content_item_expire.
			id = R.id.point_gift_voucher_content_item_code;
			AppCompatTextView pointGiftVoucherContentItemCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherContentItemCode == null) {
				break missingId;
			}
			
			id = R.id.point_gift_voucher_content_item_expire;
			AppCompatTextView pointGiftVoucherContentItemExpire = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherContentItemExpire == null) {
				break missingId;
			}
			
			id = R.id.point_gift_voucher_content_item_layout;
			ConstraintLayout pointGiftVoucherContentItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherContentItemLayout == null) {
				break missingId;
			}
			
			id = R.id.point_gift_voucher_content_item_price;
			AppCompatTextView pointGiftVoucherContentItemPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherContentItemPrice == null) {
				break missingId;
			}
			
			id = R.id.point_gift_voucher_content_item_radio;
			AppCompatImageView pointGiftVoucherContentItemRadio = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherContentItemRadio == null) {
				break missingId;
			}
			
			id = R.id.point_gift_voucher_content_item_range;
			AppCompatTextView pointGiftVoucherContentItemRange = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherContentItemRange == null) {
				break missingId;
			}
			
			id = R.id.point_gift_voucher_content_item_select_border;
			View pointGiftVoucherContentItemSelectBorder = ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherContentItemSelectBorder == null) {
				break missingId;
			}
			
			return new PointGiftVoucherContentItemBinding(
				(ConstraintLayout) rootView,
				pointGiftVoucherContentItemCode,
				pointGiftVoucherContentItemExpire,
				pointGiftVoucherContentItemLayout,
				pointGiftVoucherContentItemPrice,
				pointGiftVoucherContentItemRadio,
				pointGiftVoucherContentItemRange,
				pointGiftVoucherContentItemSelectBorder
			);
		}
		// getResourceName gives the package:type/entry form, e.g.
		// tw.com.talrolor.sydavik:id/point_gift_voucher_content_item_price, so the message names
		// the id rather than a bare integer.
		String missingId = rootView.getResources().getResourceName(
			id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
