/*
 * Gives typed access to the five required children of the history_item layout: two images, two
 * text views and one plain View. Both inflate overloads build the layout and pass its root to
 * bind, which looks up each child by id and builds the binding only when every lookup succeeds.
 * The constructor is private, so bind is the only way to get an instance.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class HistoryItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView historyCover;

    /**
     * Declared as plain View, so bind takes it without a cast and accepts any widget class with
     * the id history_cover_mask.
     */
    public final View historyCoverMask;

    public final AppCompatImageView historyCoverXTag;

    public final AppCompatTextView historyLastPlayTime;

    public final AppCompatTextView historyName;

    private HistoryItemBinding(ConstraintLayout rootView, AppCompatImageView historyCover,
            View historyCoverMask, AppCompatImageView historyCoverXTag,
            AppCompatTextView historyLastPlayTime, AppCompatTextView historyName) {
        this.rootView = rootView;
        this.historyCover = historyCover;
        this.historyCoverMask = historyCoverMask;
        this.historyCoverXTag = historyCoverXTag;
        this.historyLastPlayTime = historyLastPlayTime;
        this.historyName = historyName;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Nested checks stop at the first null result. id is updated before every lookup, so it names
     * that missing view when control drops to the throw below.
     */
    public static HistoryItemBinding bind(View v) {
        int id = R.id.history_cover;
        AppCompatImageView historyCover = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
        if (historyCover != null) {
            id = R.id.history_cover_mask;
            // No cast here, unlike the other lookups, so this step can fail only by returning
            // null, never with ClassCastException.
            View historyCoverMask = ViewBindings.findChildViewById(v, id);
            if (historyCoverMask != null) {
                id = R.id.history_cover_x_tag;
                AppCompatImageView historyCoverXTag = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
                if (historyCoverXTag != null) {
                    id = R.id.history_last_play_time;
                    AppCompatTextView historyLastPlayTime = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                    if (historyLastPlayTime != null) {
                        id = R.id.history_name;
                        AppCompatTextView historyName = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                        if (historyName != null) {
                            return new HistoryItemBinding((ConstraintLayout) v, historyCover,
                                    historyCoverMask, historyCoverXTag, historyLastPlayTime,
                                    historyName);
                        }
                    }
                }
            }
        }
        // Example: if only history_last_play_time is absent, the first three checks pass and the
        // fourth fails. The message names history_last_play_time, and history_name is never looked
        // up.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static HistoryItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static HistoryItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        View root = inflater.inflate(R.layout.history_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
