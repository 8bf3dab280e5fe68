/*
 * Binds the views of the point_gift_voucher_title_item layout to final fields for direct access.
 * inflate creates the tree from that layout and always funnels it through bind, which looks up six
 * views by id under the root and builds the object only when all are present. Its first view is
 * looked up by the id point_gift_voucher_content_item_radio and held as a plain View.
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

public final class PointGiftVoucherTitleItemBinding implements ViewBinding {
	/**
	 * The view given to bind, cast to ConstraintLayout, so the layout root must be a
	 * ConstraintLayout or bind throws ClassCastException.
	 */
	@NonNull
	private final ConstraintLayout rootView;
	/**
	 * Found by the id point_gift_voucher_content_item_radio; being typed View it gets no cast, and
	 * callers wanting widget methods must cast it themselves.
	 */
	@NonNull
	public final View pointGiftVoucherContentItemRadio;
	@NonNull
	public final AppCompatTextView pointGiftVoucherTitleItemCode;
	@NonNull
	public final AppCompatTextView pointGiftVoucherTitleItemExpire;
	@NonNull
	public final ConstraintLayout pointGiftVoucherTitleItemLayout;
	@NonNull
	public final AppCompatTextView pointGiftVoucherTitleItemPrice;
	@NonNull
	public final AppCompatTextView pointGiftVoucherTitleItemRange;
	
	private PointGiftVoucherTitleItemBinding(@NonNull ConstraintLayout rootView, @NonNull View pointGiftVoucherContentItemRadio, @NonNull AppCompatTextView pointGiftVoucherTitleItemCode, @NonNull AppCompatTextView pointGiftVoucherTitleItemExpire, @NonNull ConstraintLayout pointGiftVoucherTitleItemLayout, @NonNull AppCompatTextView pointGiftVoucherTitleItemPrice, @NonNull AppCompatTextView pointGiftVoucherTitleItemRange) {
		this.rootView = rootView;
		this.pointGiftVoucherContentItemRadio = pointGiftVoucherContentItemRadio;
		this.pointGiftVoucherTitleItemCode = pointGiftVoucherTitleItemCode;
		this.pointGiftVoucherTitleItemExpire = pointGiftVoucherTitleItemExpire;
		this.pointGiftVoucherTitleItemLayout = pointGiftVoucherTitleItemLayout;
		this.pointGiftVoucherTitleItemPrice = pointGiftVoucherTitleItemPrice;
		this.pointGiftVoucherTitleItemRange = pointGiftVoucherTitleItemRange;
	}
	
	@Override
	@NonNull
	public ConstraintLayout getRoot() {
		return rootView;
	}
	
	/**
	 * Same as the three-argument form with a null parent and no attaching; the caller must add
	 * getRoot() to a container itself.
	 */
	@NonNull
	public static PointGiftVoucherTitleItemBinding inflate(@NonNull LayoutInflater inflater) {
		return inflate(inflater, null, false);
	}
	
	@NonNull
	public static PointGiftVoucherTitleItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
		View root = inflater.inflate(R.layout.point_gift_voucher_title_item, parent, false);
		if (attachToParent) {
			parent.addView(root);
		}
		return bind(root);
	}
	
	@NonNull
	public static PointGiftVoucherTitleItemBinding bind(@NonNull View rootView) {
		int id;
		// Any null lookup jumps past the return to the throw, with id left at the failed resource;
		// because no lookup is skipped, a partly bound object is never built.
		missingId:
		{
			// Checked first, so if this id is missing the error names it even when other views are
			// also missing.
			id = R.id.point_gift_voucher_content_item_radio;
			View pointGiftVoucherContentItemRadio = ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherContentItemRadio == null) {
				break missingId;
			}
			
			id = R.id.point_gift_voucher_title_item_code;
			AppCompatTextView pointGiftVoucherTitleItemCode = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherTitleItemCode == null) {
				break missingId;
			}
			
			id = R.id.point_gift_voucher_title_item_expire;
			AppCompatTextView pointGiftVoucherTitleItemExpire = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherTitleItemExpire == null) {
				break missingId;
			}
			
			id = R.id.point_gift_voucher_title_item_layout;
			ConstraintLayout pointGiftVoucherTitleItemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherTitleItemLayout == null) {
				break missingId;
			}
			
			id = R.id.point_gift_voucher_title_item_price;
			AppCompatTextView pointGiftVoucherTitleItemPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherTitleItemPrice == null) {
				break missingId;
			}
			
			id = R.id.point_gift_voucher_title_item_range;
			AppCompatTextView pointGiftVoucherTitleItemRange = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
			if (pointGiftVoucherTitleItemRange == null) {
				break missingId;
			}
			
			// Only reached when all six lookups returned views; the arguments must stay in the
			// constructor's parameter order, since several share the AppCompatTextView type and a
			// swap would still compile.
			return new PointGiftVoucherTitleItemBinding(
				(ConstraintLayout) rootView,
				pointGiftVoucherContentItemRadio,
				pointGiftVoucherTitleItemCode,
				pointGiftVoucherTitleItemExpire,
				pointGiftVoucherTitleItemLayout,
				pointGiftVoucherTitleItemPrice,
				pointGiftVoucherTitleItemRange
			);
		}
		String missingId = rootView.getResources().getResourceName(
			id);
		throw new NullPointerException("Missing required view with ID: ".concat(missingId));
	}
}
