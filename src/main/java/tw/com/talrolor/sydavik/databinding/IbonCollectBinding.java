/*
 * Binds the ibon_collect layout to typed fields. The layout holds an icon, a title with a divider,
 * and four numbered step texts, with a divider after each of the first three. inflate builds the
 * tree from R.layout.ibon_collect and passes it to bind. bind looks up all ten children by id and
 * stores them, with the ConstraintLayout root, in final fields. If any one is missing, no binding
 * is made and a NullPointerException names the first missing id.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class IbonCollectBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ibonIcon;

  @NonNull
  public final AppCompatTextView ibonStep1;

  /**
   * Typed as plain View, so bind takes any view class with this id without a cast; the same
   * applies to the other two step dividers and the title divider.
   */
  @NonNull
  public final View ibonStep1Divider;

  @NonNull
  public final AppCompatTextView ibonStep2;

  @NonNull
  public final View ibonStep2Divider;

  @NonNull
  public final AppCompatTextView ibonStep3;

  @NonNull
  public final View ibonStep3Divider;

  @NonNull
  public final AppCompatTextView ibonStep4;

  @NonNull
  public final AppCompatTextView ibonTitle;

  @NonNull
  public final View ibonTitleDivider;

  /**
   * Private, so the only way in is bind, and bind calls it only after every argument has passed
   * its null check.
   */
  private IbonCollectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ibonIcon, @NonNull AppCompatTextView ibonStep1,
      @NonNull View ibonStep1Divider, @NonNull AppCompatTextView ibonStep2,
      @NonNull View ibonStep2Divider, @NonNull AppCompatTextView ibonStep3,
      @NonNull View ibonStep3Divider, @NonNull AppCompatTextView ibonStep4,
      @NonNull AppCompatTextView ibonTitle, @NonNull View ibonTitleDivider) {
    this.rootView = rootView;
    this.ibonIcon = ibonIcon;
    this.ibonStep1 = ibonStep1;
    this.ibonStep1Divider = ibonStep1Divider;
    this.ibonStep2 = ibonStep2;
    this.ibonStep2Divider = ibonStep2Divider;
    this.ibonStep3 = ibonStep3;
    this.ibonStep3Divider = ibonStep3Divider;
    this.ibonStep4 = ibonStep4;
    this.ibonTitle = ibonTitle;
    this.ibonTitleDivider = ibonTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IbonCollectBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is left unattached and its root element's layout_ attributes
    // yield no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IbonCollectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. parent only shapes the layout params, and addView below
    // attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ibon_collect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IbonCollectBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // Lookups run icon, step 1, its divider, step 2, its divider, step 3, its divider, step 4,
    // title, title divider. id is reassigned before each lookup, so a break reports the first
    // child missing in that order. For example, with only step 3 and the title divider absent, the
    // message names ibon_step_3.
    missingId: {
      id = R.id.ibon_icon;
      AppCompatImageView ibonIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ibonIcon == null) {
        break missingId;
      }

      id = R.id.ibon_step_1;
      AppCompatTextView ibonStep1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ibonStep1 == null) {
        break missingId;
      }

      id = R.id.ibon_step_1_divider;
      // The divider lookups have no cast, so for them only a missing id stops bind, never a class
      // mismatch.
      View ibonStep1Divider = ViewBindings.findChildViewById(rootView, id);
      if (ibonStep1Divider == null) {
        break missingId;
      }

      id = R.id.ibon_step_2;
      AppCompatTextView ibonStep2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ibonStep2 == null) {
        break missingId;
      }

      id = R.id.ibon_step_2_divider;
      View ibonStep2Divider = ViewBindings.findChildViewById(rootView, id);
      if (ibonStep2Divider == null) {
        break missingId;
      }

      id = R.id.ibon_step_3;
      AppCompatTextView ibonStep3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ibonStep3 == null) {
        break missingId;
      }

      id = R.id.ibon_step_3_divider;
      View ibonStep3Divider = ViewBindings.findChildViewById(rootView, id);
      if (ibonStep3Divider == null) {
        break missingId;
      }

      id = R.id.ibon_step_4;
      AppCompatTextView ibonStep4 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ibonStep4 == null) {
        break missingId;
      }

      id = R.id.ibon_title;
      AppCompatTextView ibonTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ibonTitle == null) {
        break missingId;
      }

      id = R.id.ibon_title_divider;
      View ibonTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (ibonTitleDivider == null) {
        break missingId;
      }

      // All ten children were found once this line is reached. The only remaining failure is a
      // ClassCastException if the root is not a ConstraintLayout.
      return new IbonCollectBinding((ConstraintLayout) rootView, ibonIcon, ibonStep1,
          ibonStep1Divider, ibonStep2, ibonStep2Divider, ibonStep3, ibonStep3Divider, ibonStep4,
          ibonTitle, ibonTitleDivider);
    }
    // Runs after a break; getResourceName expands the id that was not found into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
