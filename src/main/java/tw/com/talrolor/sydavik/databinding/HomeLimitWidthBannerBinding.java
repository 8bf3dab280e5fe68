/*
 * Gives typed access to the five required children of the home_limit_width_banner layout: two text
 * views, two image views and a RecyclerView. Both inflate overloads build the layout and pass its
 * root to bind, which finds the children by id in a fixed order. bind returns a binding only when
 * all five are present; otherwise it throws a NullPointerException naming the first missing id.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class HomeLimitWidthBannerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatTextView homeLimitWidthBannerIntro;

    public final AppCompatImageView homeLimitWidthBannerNextIcon;

    public final AppCompatImageView homeLimitWidthBannerPreIcon;

    /**
     * bind only casts and stores this view; it sets no adapter or layout manager on it.
     */
    public final RecyclerView homeLimitWidthBannerRecyclerView;

    public final AppCompatTextView homeLimitWidthBannerTitle;

    private HomeLimitWidthBannerBinding(ConstraintLayout rootView,
            AppCompatTextView homeLimitWidthBannerIntro,
            AppCompatImageView homeLimitWidthBannerNextIcon,
            AppCompatImageView homeLimitWidthBannerPreIcon,
            RecyclerView homeLimitWidthBannerRecyclerView,
            AppCompatTextView homeLimitWidthBannerTitle) {
        this.rootView = rootView;
        this.homeLimitWidthBannerIntro = homeLimitWidthBannerIntro;
        this.homeLimitWidthBannerNextIcon = homeLimitWidthBannerNextIcon;
        this.homeLimitWidthBannerPreIcon = homeLimitWidthBannerPreIcon;
        this.homeLimitWidthBannerRecyclerView = homeLimitWidthBannerRecyclerView;
        this.homeLimitWidthBannerTitle = homeLimitWidthBannerTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run in alphabetical id order: intro, next icon, pre icon, recycler view, title. Each
     * step runs only if the previous one found its view, and id is assigned before each call so it
     * tracks the view being sought.
     */
    public static HomeLimitWidthBannerBinding bind(View v) {
        int id = R.id.home_limit_width_banner_intro;
        AppCompatTextView homeLimitWidthBannerIntro = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
        if (homeLimitWidthBannerIntro != null) {
            id = R.id.home_limit_width_banner_next_icon;
            AppCompatImageView homeLimitWidthBannerNextIcon = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
            if (homeLimitWidthBannerNextIcon != null) {
                id = R.id.home_limit_width_banner_pre_icon;
                AppCompatImageView homeLimitWidthBannerPreIcon = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
                if (homeLimitWidthBannerPreIcon != null) {
                    id = R.id.home_limit_width_banner_recycler_view;
                    // A view with this id that is not a RecyclerView or subclass fails here with
                    // ClassCastException, before the null check.
                    RecyclerView homeLimitWidthBannerRecyclerView = (RecyclerView) ViewBindings.findChildViewById(v, id);
                    if (homeLimitWidthBannerRecyclerView != null) {
                        id = R.id.home_limit_width_banner_title;
                        AppCompatTextView homeLimitWidthBannerTitle = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                        if (homeLimitWidthBannerTitle != null) {
                            return new HomeLimitWidthBannerBinding((ConstraintLayout) v,
                                    homeLimitWidthBannerIntro, homeLimitWidthBannerNextIcon,
                                    homeLimitWidthBannerPreIcon, homeLimitWidthBannerRecyclerView,
                                    homeLimitWidthBannerTitle);
                        }
                    }
                }
            }
        }
        // Example: if home_limit_width_banner_pre_icon is absent, intro and next icon are found
        // and the third check fails. id still holds the pre icon id, and the title is never looked
        // up.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static HomeLimitWidthBannerBinding inflate(LayoutInflater inflater) {
        // Same as the three-argument form with no parent and no attaching, so the caller places
        // getRoot() in the view tree.
        return inflate(inflater, null, false);
    }

    public static HomeLimitWidthBannerBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Because false is always passed, the inflater returns the new root instead of parent,
        // which bind needs. When attachToParent is true, the root is then added to parent through
        // addView, so parent must not be null.
        View root = inflater.inflate(R.layout.home_limit_width_banner, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
