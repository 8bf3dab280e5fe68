/*
 * Gives typed access to the dialog_pic_ad layout, whose ConstraintLayout root holds two
 * AppCompatImageView children. Instances come only from bind, which is called directly or through
 * the inflate overloads that create the view and then bind it. bind looks up each child in turn
 * and stops at the first missing one, so every field of a built instance is non-null. The root is
 * exposed twice: as rootView through getRoot and as dialogImageLayout.
 */
package tw.com.talrolor.sydavik.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class DialogPicAdBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView dialogImage;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogImageLayout;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView xImage;

    private DialogPicAdBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView dialogImage,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout dialogImageLayout,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView xImage) {
      this.rootView = rootView;
      this.dialogImage = dialogImage;
      this.dialogImageLayout = dialogImageLayout;
      this.xImage = xImage;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogPicAdBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogPicAdBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
      // attachToRoot is false so that inflate returns the layout's own root rather than the
      // parent. Attaching, if asked for, is done by addView below, which needs a non-null parent.
      android.view.View root = inflater.inflate(R.layout.dialog_pic_ad, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogPicAdBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
      int id;
      // Leaving this labeled block by break skips the return and falls through to the exception,
      // with id still naming the lookup that failed.
      missingId: {
        id = R.id.dialog_image;
        androidx.appcompat.widget.AppCompatImageView dialogImage = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (dialogImage == null) {
          break missingId;
        }

        // There is no search for the layout id here. findChildViewById looks only below the root,
        // and the root is itself this layout, so both fields point to the same object.
        androidx.constraintlayout.widget.ConstraintLayout dialogImageLayout = (androidx.constraintlayout.widget.ConstraintLayout) rootView;

        id = R.id.x_image;
        androidx.appcompat.widget.AppCompatImageView xImage = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (xImage == null) {
          break missingId;
        }

        // The root cast throws ClassCastException when bind receives a view of another type.
        return new DialogPicAdBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, dialogImage,
            dialogImageLayout, xImage);
      }
      String missingId = rootView.getResources().getResourceName(id);
      // Fails with a message like "Missing required view with ID: tw.com.talrolor.sydavik:id/x_image",
      // giving the package-qualified name rather than the raw integer.
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
