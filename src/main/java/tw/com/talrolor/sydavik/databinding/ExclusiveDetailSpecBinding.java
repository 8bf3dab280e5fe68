/*
 * Binds the R.layout.exclusive_detail_spec layout, rooted at a ConstraintLayout, to three typed
 * child fields. The inflate overloads inflate the layout unattached, optionally add it to a
 * parent, and pass the root to bind. bind looks up the content text, the middle divider and the
 * title by id in that order, and throws a NullPointerException naming the first id it cannot find.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class ExclusiveDetailSpecBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView exclusiveDetailSpecContent;

  @NonNull
  public final View exclusiveDetailSpecMidDivider;

  @NonNull
  public final AppCompatTextView exclusiveDetailSpecTitle;

  private ExclusiveDetailSpecBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView exclusiveDetailSpecContent,
      @NonNull View exclusiveDetailSpecMidDivider,
      @NonNull AppCompatTextView exclusiveDetailSpecTitle) {
    this.rootView = rootView;
    this.exclusiveDetailSpecContent = exclusiveDetailSpecContent;
    this.exclusiveDetailSpecMidDivider = exclusiveDetailSpecMidDivider;
    this.exclusiveDetailSpecTitle = exclusiveDetailSpecTitle;
  }

  @NonNull
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExclusiveDetailSpecBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExclusiveDetailSpecBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching in inflate keeps the inflated root as the return value. parent still supplies
    // the layout params and must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.exclusive_detail_spec, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExclusiveDetailSpecBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id at the missing view's id; for example, a layout lacking the divider
    // reports exclusive_detail_spec_mid_divider and never looks up the title.
    missingId: {
      id = R.id.exclusive_detail_spec_content;
      AppCompatTextView exclusiveDetailSpecContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailSpecContent == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_spec_mid_divider;
      View exclusiveDetailSpecMidDivider = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailSpecMidDivider == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_spec_title;
      AppCompatTextView exclusiveDetailSpecTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailSpecTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new ExclusiveDetailSpecBinding((ConstraintLayout) rootView, exclusiveDetailSpecContent,
          exclusiveDetailSpecMidDivider, exclusiveDetailSpecTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
