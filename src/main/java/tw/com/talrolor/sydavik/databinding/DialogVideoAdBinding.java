/*
 * Gives typed access to the dialog_video_ad layout: a ConstraintLayout root containing a nested
 * ConstraintLayout, three AppCompatTextViews, an AppCompatImageView and a media3 PlayerView. The
 * inflate overloads build the view tree and hand it to bind. bind resolves the six children in a
 * fixed order and throws on the first one it cannot find. Only after all six are found does it
 * call the private constructor, so the public fields are non-null for the life of the object. The
 * binding only holds references and sets no text, images or player.
 */
package tw.com.talrolor.sydavik.databinding;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class DialogVideoAdBinding implements ViewBinding {
    @androidx.annotation.NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootView;

    @androidx.annotation.NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout dialogBottom;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView dialogDetail;

    @androidx.annotation.NonNull
    public final androidx.media3.ui.PlayerView exoplayer;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoTime;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatTextView videoTime5Sec;

    @androidx.annotation.NonNull
    public final androidx.appcompat.widget.AppCompatImageView volume;

    private DialogVideoAdBinding(
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
        @androidx.annotation.NonNull androidx.constraintlayout.widget.ConstraintLayout dialogBottom,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView dialogDetail,
        @androidx.annotation.NonNull androidx.media3.ui.PlayerView exoplayer,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView videoTime,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatTextView videoTime5Sec,
        @androidx.annotation.NonNull androidx.appcompat.widget.AppCompatImageView volume) {
      this.rootView = rootView;
      this.dialogBottom = dialogBottom;
      this.dialogDetail = dialogDetail;
      this.exoplayer = exoplayer;
      this.videoTime = videoTime;
      this.videoTime5Sec = videoTime5Sec;
      this.volume = volume;
    }

    @Override
    @androidx.annotation.NonNull
    public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
      return rootView;
    }

    @androidx.annotation.NonNull
    public static DialogVideoAdBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater) {
      // Same as inflate(inflater, null, false): the root gets no parent LayoutParams and stays
      // detached until the caller adds it somewhere.
      return inflate(inflater, null, false);
    }

    @androidx.annotation.NonNull
    public static DialogVideoAdBinding inflate(@androidx.annotation.NonNull android.view.LayoutInflater inflater, @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
      // Passing parent with attachToRoot false lets the inflater build LayoutParams of the
      // parent's type from the root's layout attributes, while still returning the root itself.
      android.view.View root = inflater.inflate(R.layout.dialog_video_ad, parent, false);
      if (attachToParent) {
        parent.addView(root);
      }
      return bind(root);
    }

    @androidx.annotation.NonNull
    public static DialogVideoAdBinding bind(@androidx.annotation.NonNull android.view.View rootView) {
      int id;
      // The checks run top to bottom, so if several views are missing the exception names the
      // first one, dialog_bottom before dialog_detail and so on.
      missingId: {
        id = R.id.dialog_bottom;
        androidx.constraintlayout.widget.ConstraintLayout dialogBottom = (androidx.constraintlayout.widget.ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
        if (dialogBottom == null) {
          break missingId;
        }

        id = R.id.dialog_detail;
        androidx.appcompat.widget.AppCompatTextView dialogDetail = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (dialogDetail == null) {
          break missingId;
        }

        id = R.id.exoplayer;
        // Each cast assumes the view with this id has the bound class. A view of a different class
        // throws ClassCastException instead of taking the missing-id path.
        androidx.media3.ui.PlayerView exoplayer = (androidx.media3.ui.PlayerView) ViewBindings.findChildViewById(rootView, id);
        if (exoplayer == null) {
          break missingId;
        }

        id = R.id.video_time;
        androidx.appcompat.widget.AppCompatTextView videoTime = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (videoTime == null) {
          break missingId;
        }

        id = R.id.video_time_5_sec;
        androidx.appcompat.widget.AppCompatTextView videoTime5Sec = (androidx.appcompat.widget.AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (videoTime5Sec == null) {
          break missingId;
        }

        id = R.id.volume;
        androidx.appcompat.widget.AppCompatImageView volume = (androidx.appcompat.widget.AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (volume == null) {
          break missingId;
        }

        // rootView is cast only here, after every child lookup has succeeded.
        return new DialogVideoAdBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView,
            dialogBottom, dialogDetail, exoplayer, videoTime, videoTime5Sec, volume);
      }
      // Reached only by a break, when id holds the first lookup that returned null.
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
