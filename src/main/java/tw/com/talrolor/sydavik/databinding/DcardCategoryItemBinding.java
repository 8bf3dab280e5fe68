/*
 * Gives typed access to the dcard_category_item layout: a ConstraintLayout root with one
 * AppCompatTextView child. The inflate overloads create the view and pass it to bind, and bind can
 * also wrap a view inflated elsewhere. bind finds the title view before it calls the private
 * constructor, so a built instance always holds non-null views.
 */
package tw.com.talrolor.sydavik.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class DcardCategoryItemBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView dcardCategoryItemTitle;

    private DcardCategoryItemBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView dcardCategoryItemTitle) {
      this.rootView = rootView;
      this.dcardCategoryItemTitle = dcardCategoryItemTitle;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static DcardCategoryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // A null parent means the root gets no LayoutParams from a container and is not attached.
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DcardCategoryItemBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
      // The parent only shapes the root's LayoutParams here. When attachToParent is true the
      // parent must be non-null, or addView throws NullPointerException.
      android.view.View root = inflater.inflate(R.layout.dcard_category_item, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static DcardCategoryItemBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
      int id;
      // id is set before each search, so a break reports the view that was not found.
      missingId: {
        id = R.id.dcard_category_item_title;
        androidx.appcompat.widget.AppCompatTextView dcardCategoryItemTitle = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (dcardCategoryItemTitle == null) {
          break missingId;
        }

        // Throws ClassCastException if rootView is not a ConstraintLayout.
        return new DcardCategoryItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dcardCategoryItemTitle);
      }
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
