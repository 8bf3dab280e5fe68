/*
 * Gives typed access to the four required children of the fu_bao_confirm layout: a button, an icon
 * and two text views. Both inflate overloads build the layout and pass its root to bind. bind
 * finds each child by id and constructs the instance only when all four are present. The private
 * constructor only stores the references.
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

public final class FuBaoConfirmBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatButton fuBaoConfirmButton;

    public final AppCompatTextView fuBaoConfirmContent;

    public final AppCompatImageView fuBaoConfirmIcon;

    public final AppCompatTextView fuBaoConfirmTitle;

    private FuBaoConfirmBinding(ConstraintLayout rootView, AppCompatButton fuBaoConfirmButton,
            AppCompatTextView fuBaoConfirmContent, AppCompatImageView fuBaoConfirmIcon,
            AppCompatTextView fuBaoConfirmTitle) {
        this.rootView = rootView;
        this.fuBaoConfirmButton = fuBaoConfirmButton;
        this.fuBaoConfirmContent = fuBaoConfirmContent;
        this.fuBaoConfirmIcon = fuBaoConfirmIcon;
        this.fuBaoConfirmTitle = fuBaoConfirmTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    /**
     * Lookups run nested in a fixed order, and id is reassigned before each one, so after a failed
     * lookup id names the first missing view. A child of the wrong class fails its cast with
     * ClassCastException, as does a root that is not a ConstraintLayout.
     */
    public static FuBaoConfirmBinding bind(View v) {
        int id = R.id.fu_bao_confirm_button;
        AppCompatButton fuBaoConfirmButton = (AppCompatButton) ViewBindings.findChildViewById(v, id);
        if (fuBaoConfirmButton != null) {
            id = R.id.fu_bao_confirm_content;
            AppCompatTextView fuBaoConfirmContent = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
            if (fuBaoConfirmContent != null) {
                id = R.id.fu_bao_confirm_icon;
                AppCompatImageView fuBaoConfirmIcon = (AppCompatImageView) ViewBindings.findChildViewById(v, id);
                if (fuBaoConfirmIcon != null) {
                    id = R.id.fu_bao_confirm_title;
                    AppCompatTextView fuBaoConfirmTitle = (AppCompatTextView) ViewBindings.findChildViewById(v, id);
                    if (fuBaoConfirmTitle != null) {
                        return new FuBaoConfirmBinding((ConstraintLayout) v,
                                fuBaoConfirmButton, fuBaoConfirmContent, fuBaoConfirmIcon,
                                fuBaoConfirmTitle);
                    }
                }
            }
        }
        // Example: if the button and content are present but fu_bao_confirm_icon is not, the third
        // check fails. id still holds that icon's id, and the message ends with its full resource
        // name.
        String resourceName = v.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static FuBaoConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FuBaoConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Passing false here lets parent supply layout parameters without attaching the view.
        // Attaching, if requested, is done below, so parent must not be null when attachToParent
        // is true.
        View root = inflater.inflate(R.layout.fu_bao_confirm, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
