/*
 * Gives typed access to the eight required children of the fu_bao_item layout, including a
 * GridLayout, a ShapeableImageView cover and an exchange button. inflate builds the layout and
 * hands its root to bind, which checks the children one by one and returns a binding only if every
 * one is found. Otherwise bind throws with the missing view's resource name. All fields are final,
 * so the references never change once bind returns.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridLayout;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class FuBaoItemBinding implements ViewBinding {

    /**
     * Holds the view passed to bind after its cast to ConstraintLayout; getRoot returns this same
     * object.
     */
    private final ConstraintLayout rootView;

    public final AppCompatTextView fuBaoItemBottomHint;

    /**
     * Typed as GridLayout, so the view with id fu_bao_item_content_layout must be a GridLayout or
     * subclass, or bind fails its cast.
     */
    public final GridLayout fuBaoItemContentLayout;

    public final ShapeableImageView fuBaoItemCover;

    public final AppCompatButton fuBaoItemExchangeButton;

    public final AppCompatTextView fuBaoItemPass;

    public final AppCompatTextView fuBaoItemPassPeople;

    public final AppCompatTextView fuBaoItemPassPeopleUnit;

    public final AppCompatTextView fuBaoItemTitle;

    private FuBaoItemBinding(ConstraintLayout rootView, AppCompatTextView fuBaoItemBottomHint,
            GridLayout fuBaoItemContentLayout, ShapeableImageView fuBaoItemCover,
            AppCompatButton fuBaoItemExchangeButton, AppCompatTextView fuBaoItemPass,
            AppCompatTextView fuBaoItemPassPeople, AppCompatTextView fuBaoItemPassPeopleUnit,
            AppCompatTextView fuBaoItemTitle) {
        this.rootView = rootView;
        this.fuBaoItemBottomHint = fuBaoItemBottomHint;
        this.fuBaoItemContentLayout = fuBaoItemContentLayout;
        this.fuBaoItemCover = fuBaoItemCover;
        this.fuBaoItemExchangeButton = fuBaoItemExchangeButton;
        this.fuBaoItemPass = fuBaoItemPass;
        this.fuBaoItemPassPeople = fuBaoItemPassPeople;
        this.fuBaoItemPassPeopleUnit = fuBaoItemPassPeopleUnit;
        this.fuBaoItemTitle = fuBaoItemTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups follow id order from fu_bao_item_bottom_hint to fu_bao_item_title, and each runs
     * only after the previous one succeeded. id is set before each call, so a failure leaves it
     * pointing at the first missing child. Only that first missing view is reported, even if later
     * ones are also absent.
     */
    public static FuBaoItemBinding bind(View v) {
        int id = R.id.fu_bao_item_bottom_hint;
        AppCompatTextView fuBaoItemBottomHint = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
        if (fuBaoItemBottomHint != null) {
            id = R.id.fu_bao_item_content_layout;
            GridLayout fuBaoItemContentLayout = (GridLayout) ViewBindings.findChildViewById(v, id);
            if (fuBaoItemContentLayout != null) {
                id = R.id.fu_bao_item_cover;
                ShapeableImageView fuBaoItemCover = (ShapeableImageView) ViewBindings.findChildViewById(v, id);
                if (fuBaoItemCover != null) {
                    id = R.id.fu_bao_item_exchange_button;
                    AppCompatButton fuBaoItemExchangeButton = (AppCompatButton) ViewBindings.findChildViewById(v, id);
                    if (fuBaoItemExchangeButton != null) {
                        id = R.id.fu_bao_item_pass;
                        AppCompatTextView fuBaoItemPass = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                        if (fuBaoItemPass != null) {
                            id = R.id.fu_bao_item_pass_people;
                            AppCompatTextView fuBaoItemPassPeople = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                            if (fuBaoItemPassPeople != null) {
                                id = R.id.fu_bao_item_pass_people_unit;
                                AppCompatTextView fuBaoItemPassPeopleUnit = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                                if (fuBaoItemPassPeopleUnit != null) {
                                    id = R.id.fu_bao_item_title;
                                    AppCompatTextView fuBaoItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                                    if (fuBaoItemTitle != null) {
                                        // Reached only when all eight lookups returned non-null.
                                        // The root cast throws ClassCastException if v is not a
                                        // ConstraintLayout.
                                        return new FuBaoItemBinding((ConstraintLayout) v,
                                                fuBaoItemBottomHint, fuBaoItemContentLayout,
                                                fuBaoItemCover, fuBaoItemExchangeButton,
                                                fuBaoItemPass, fuBaoItemPassPeople,
                                                fuBaoItemPassPeopleUnit, fuBaoItemTitle);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Example: if fu_bao_item_cover and every later child are missing, the third check fails,
        // id is fu_bao_item_cover, and only that name appears in the message.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FuBaoItemBinding inflate(LayoutInflater inflater) {
        // A null parent and false mean the root gets no parent layout parameters and is not
        // attached, so the caller must add getRoot() itself.
        return inflate(inflater, null, false);
    }

    public static FuBaoItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToParent is not forwarded to the inflater, so inflate always returns the new root
        // rather than the parent, and bind receives the layout's own root. parent must be non-null
        // if attachToParent is true, because addView is called on it.
        View root = inflater.inflate(R.layout.fu_bao_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
