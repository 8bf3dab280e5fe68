/*
 * Wraps the grid_title layout, whose only required child is the text view grid_title. inflate
 * builds the layout and passes the root to bind. bind returns a binding when that child is found
 * and otherwise throws a NullPointerException naming the missing id.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class GridTitleBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatTextView gridTitle;

    private GridTitleBinding(ConstraintLayout rootView, AppCompatTextView gridTitle) {
        this.rootView = rootView;
        this.gridTitle = gridTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * With a single lookup, id can only be grid_title when the exception is thrown. A root that is
     * not a ConstraintLayout fails the cast instead.
     */
    public static GridTitleBinding bind(View v) {
        int id = R.id.grid_title;
        AppCompatTextView gridTitle = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
        if (gridTitle != null) {
            return new GridTitleBinding((ConstraintLayout) v, gridTitle);
        }
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static GridTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static GridTitleBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // The parent, if given, only supplies layout parameters here; attaching happens below and
        // requires a non-null parent.
        View root = inflater.inflate(R.layout.grid_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
