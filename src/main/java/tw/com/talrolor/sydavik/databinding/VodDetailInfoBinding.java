/*
 * Binds the four TextViews of the vod_detail_info layout to final fields under a ConstraintLayout
 * root. inflate builds the layout and passes its root to bind. bind looks up each TextView by id
 * in order and throws naming the first one absent; otherwise it constructs the holder through the
 * private constructor, so every field is non-null.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class VodDetailInfoBinding implements ViewBinding {
  private final ConstraintLayout rootView;

  public final TextView vodDetailInfoChtTitle;

  public final TextView vodDetailInfoEngTitle;

  public final TextView vodDetailInfoIntro;

  public final TextView vodDetailInfoSpec;

  private VodDetailInfoBinding(ConstraintLayout rootView,
      TextView vodDetailInfoChtTitle, TextView vodDetailInfoEngTitle,
      TextView vodDetailInfoIntro, TextView vodDetailInfoSpec) {
    this.rootView = rootView;
    this.vodDetailInfoChtTitle = vodDetailInfoChtTitle;
    this.vodDetailInfoEngTitle = vodDetailInfoEngTitle;
    this.vodDetailInfoIntro = vodDetailInfoIntro;
    this.vodDetailInfoSpec = vodDetailInfoSpec;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static VodDetailInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  public static VodDetailInfoBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Attach is forced off so that the new view, not parent, comes back for bind. A non-null
    // parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.vod_detail_info, parent, false);
    if (attachToParent) {
      // A null parent combined with attachToParent set to true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  public static VodDetailInfoBinding bind(View rootView) {
    int id;
    // id keeps the value of the failed lookup when a check breaks out, and the exception below
    // names it.
    missingId: {
      id = R.id.vod_detail_info_cht_title;
      // Searches only beneath rootView; a view with this id but no TextView class fails the cast
      // with ClassCastException.
      TextView vodDetailInfoChtTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailInfoChtTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_info_eng_title;
      TextView vodDetailInfoEngTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailInfoEngTitle == null) {
        break missingId;
      }

      id = R.id.vod_detail_info_intro;
      TextView vodDetailInfoIntro = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailInfoIntro == null) {
        break missingId;
      }

      id = R.id.vod_detail_info_spec;
      TextView vodDetailInfoSpec = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailInfoSpec == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other class throws ClassCastException here even
      // when all four TextViews exist.
      return new VodDetailInfoBinding((ConstraintLayout) rootView, vodDetailInfoChtTitle,
          vodDetailInfoEngTitle, vodDetailInfoIntro, vodDetailInfoSpec);
    }
    // The name comes in "package:id/entry" form, e.g.
    // "tw.com.talrolor.sydavik:id/vod_detail_info_spec".
    String missingId = rootView.getResources().getResourceName(id);
    // Reached only by a break, so id is always one of the four ids checked above.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
