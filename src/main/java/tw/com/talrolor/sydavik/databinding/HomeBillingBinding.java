/*
 * Gives typed access to the twelve required children of the home_billing layout: one nested
 * ConstraintLayout, four image views, six text views and one button. inflate builds the layout and
 * hands its root to bind, which checks the twelve children in a fixed order and builds the binding
 * only when all exist. The first missing child is reported by name through a NullPointerException.
 * All fields are final, so they never change after construction.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class HomeBillingBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * A child ConstraintLayout found by id in bind, held apart from rootView, which is the view
     * bind was given.
     */
    public final ConstraintLayout homeBillingCardLayout;

    /**
     * Each of the four _check image fields is looked up just before the title text view whose id
     * shares its prefix, so bind alternates image then text for those pairs.
     */
    public final AppCompatImageView homeBillingExclusiveCheck;

    public final AppCompatTextView homeBillingExclusiveTitle;

    public final AppCompatButton homeBillingKnowMoreButton;

    public final AppCompatImageView homeBillingMemberOnlyCheck;

    public final AppCompatTextView homeBillingMemberOnlyTitle;

    public final AppCompatImageView homeBillingNoLimitCheck;

    public final AppCompatTextView homeBillingNoLimitTitle;

    /**
     * Looked up ninth, between the no_limit and ticket_discount pairs, in the alphabetical id
     * order that bind follows.
     */
    public final AppCompatTextView homeBillingPrice;

    public final AppCompatImageView homeBillingTicketDiscountCheck;

    public final AppCompatTextView homeBillingTicketDiscountTitle;

    public final AppCompatTextView homeBillingTitle;

    /**
     * Takes the twelve children in the same order bind finds them. Arguments are stored as given
     * with no null check, so the constructor relies on bind having checked each one.
     */
    private HomeBillingBinding(ConstraintLayout rootView,
            ConstraintLayout homeBillingCardLayout, AppCompatImageView homeBillingExclusiveCheck,
            AppCompatTextView homeBillingExclusiveTitle, AppCompatButton homeBillingKnowMoreButton,
            AppCompatImageView homeBillingMemberOnlyCheck,
            AppCompatTextView homeBillingMemberOnlyTitle,
            AppCompatImageView homeBillingNoLimitCheck, AppCompatTextView homeBillingNoLimitTitle,
            AppCompatTextView homeBillingPrice, AppCompatImageView homeBillingTicketDiscountCheck,
            AppCompatTextView homeBillingTicketDiscountTitle, AppCompatTextView homeBillingTitle) {
        this.rootView = rootView;
        this.homeBillingCardLayout = homeBillingCardLayout;
        this.homeBillingExclusiveCheck = homeBillingExclusiveCheck;
        this.homeBillingExclusiveTitle = homeBillingExclusiveTitle;
        this.homeBillingKnowMoreButton = homeBillingKnowMoreButton;
        this.homeBillingMemberOnlyCheck = homeBillingMemberOnlyCheck;
        this.homeBillingMemberOnlyTitle = homeBillingMemberOnlyTitle;
        this.homeBillingNoLimitCheck = homeBillingNoLimitCheck;
        this.homeBillingNoLimitTitle = homeBillingNoLimitTitle;
        this.homeBillingPrice = homeBillingPrice;
        this.homeBillingTicketDiscountCheck = homeBillingTicketDiscountCheck;
        this.homeBillingTicketDiscountTitle = homeBillingTicketDiscountTitle;
        this.homeBillingTitle = homeBillingTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Twelve nested checks run in alphabetical id order, from home_billing_card_layout to
     * home_billing_title. Each lookup happens only after the previous one found its view, and id
     * is reassigned first, so when a check fails id identifies that view. Views after a failure
     * are not looked up.
     */
    public static HomeBillingBinding bind(View v) {
        int id = R.id.home_billing_card_layout;
        // Every lookup result is cast, so a view with a matching id but a different class throws
        // ClassCastException here rather than the missing-view NullPointerException.
        ConstraintLayout homeBillingCardLayout = (ConstraintLayout) ViewBindings.findChildViewById(v, id);
        if (homeBillingCardLayout != null) {
            id = R.id.home_billing_exclusive_check;
            AppCompatImageView homeBillingExclusiveCheck = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
            if (homeBillingExclusiveCheck != null) {
                id = R.id.home_billing_exclusive_title;
                AppCompatTextView homeBillingExclusiveTitle = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                if (homeBillingExclusiveTitle != null) {
                    id = R.id.home_billing_know_more_button;
                    AppCompatButton homeBillingKnowMoreButton = (AppCompatButton) ViewBindings.findChildViewById(v, id);
                    if (homeBillingKnowMoreButton != null) {
                        id = R.id.home_billing_member_only_check;
                        AppCompatImageView homeBillingMemberOnlyCheck = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
                        if (homeBillingMemberOnlyCheck != null) {
                            id = R.id.home_billing_member_only_title;
                            AppCompatTextView homeBillingMemberOnlyTitle = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                            if (homeBillingMemberOnlyTitle != null) {
                                id = R.id.home_billing_no_limit_check;
                                AppCompatImageView homeBillingNoLimitCheck = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
                                if (homeBillingNoLimitCheck != null) {
                                    id = R.id.home_billing_no_limit_title;
                                    AppCompatTextView homeBillingNoLimitTitle = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                                    if (homeBillingNoLimitTitle != null) {
                                        id = R.id.home_billing_price;
                                        AppCompatTextView homeBillingPrice = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                                        if (homeBillingPrice != null) {
                                            id = R.id.home_billing_ticket_discount_check;
                                            AppCompatImageView homeBillingTicketDiscountCheck = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
                                            if (homeBillingTicketDiscountCheck != null) {
                                                id = R.id.home_billing_ticket_discount_title;
                                                AppCompatTextView homeBillingTicketDiscountTitle = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                                                if (homeBillingTicketDiscountTitle != null) {
                                                    id = R.id.home_billing_title;
                                                    AppCompatTextView homeBillingTitle = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                                                    if (homeBillingTitle != null) {
                                                        // Reached only after all twelve checks pass; v must
                                                        // itself be a ConstraintLayout or this cast throws.
                                                        return new HomeBillingBinding((ConstraintLayout) v,
                                                                homeBillingCardLayout,
                                                                homeBillingExclusiveCheck,
                                                                homeBillingExclusiveTitle,
                                                                homeBillingKnowMoreButton,
                                                                homeBillingMemberOnlyCheck,
                                                                homeBillingMemberOnlyTitle,
                                                                homeBillingNoLimitCheck,
                                                                homeBillingNoLimitTitle,
                                                                homeBillingPrice,
                                                                homeBillingTicketDiscountCheck,
                                                                homeBillingTicketDiscountTitle,
                                                                homeBillingTitle);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if home_billing_price is the first missing view, eight lookups succeed and the
        // ninth returns null. The message is the fixed prefix followed by the resource name of
        // home_billing_price, and the three views after it stay unchecked.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static HomeBillingBinding inflate(LayoutInflater inflater) {
        // Builds the layout without a parent, so the root has no parent layout parameters and is
        // not attached.
        return inflate(inflater, null, false);
    }

    public static HomeBillingBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false, so it returns the layout's own root, not the parent, for
        // bind to cast. Attaching, when asked, is a separate addView call that needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.home_billing, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
