/*
 * Gives typed access to the subs_pay_select_page2_dialog layout: three title texts, three
 * description texts and three views typed only as View. It is used either on its own through
 * inflate, or by handing bind an already inflated view, as SubsPaySelectDialogBinding.bind does
 * with its page2 view. bind checks each required child in order and throws a NullPointerException
 * naming the first missing id; otherwise it returns an object that only holds the references.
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

public final class SubsPaySelectPage2DialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView page2Description1;

  @NonNull
  public final AppCompatTextView page2Description2;

  @NonNull
  public final AppCompatTextView page2Description3;

  /**
   * Typed only as View, so whatever view class has this id in the layout is accepted without a
   * cast.
   */
  @NonNull
  public final View page2Line1;

  @NonNull
  public final View page2Line2;

  @NonNull
  public final View page2Line3;

  @NonNull
  public final AppCompatTextView page2Title1;

  @NonNull
  public final AppCompatTextView page2Title2;

  @NonNull
  public final AppCompatTextView page2Title3;

  /**
   * Private, so instances come only from bind, after every lookup has succeeded.
   */
  private SubsPaySelectPage2DialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView page2Description1, @NonNull AppCompatTextView page2Description2,
      @NonNull AppCompatTextView page2Description3, @NonNull View page2Line1,
      @NonNull View page2Line2, @NonNull View page2Line3, @NonNull AppCompatTextView page2Title1,
      @NonNull AppCompatTextView page2Title2, @NonNull AppCompatTextView page2Title3) {
    this.rootView = rootView;
    this.page2Description1 = page2Description1;
    this.page2Description2 = page2Description2;
    this.page2Description3 = page2Description3;
    this.page2Line1 = page2Line1;
    this.page2Line2 = page2Line2;
    this.page2Line3 = page2Line3;
    this.page2Title1 = page2Title1;
    this.page2Title2 = page2Title2;
    this.page2Title3 = page2Title3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsPaySelectPage2DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsPaySelectPage2DialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies the root's layout parameters; the attach happens below,
    // and requesting it with a null parent fails at parent.addView.
    View root = inflater.inflate(R.layout.subs_pay_select_page2_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsPaySelectPage2DialogBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so after a break it names the view that could not be found.
    int id;
    // The order of the lookups decides which id is reported. If page2_description1 and
    // page2_description2 exist but page2_description3 does not, the break happens with id set to
    // R.id.page2_description3, and the lines after the block report that resource.
    missingId: {
      id = R.id.page2_description1;
      AppCompatTextView page2Description1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.page2_description1);
      if (page2Description1 == null) {
        break missingId;
      }

      id = R.id.page2_description2;
      AppCompatTextView page2Description2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.page2_description2);
      if (page2Description2 == null) {
        break missingId;
      }

      id = R.id.page2_description3;
      AppCompatTextView page2Description3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.page2_description3);
      if (page2Description3 == null) {
        break missingId;
      }

      id = R.id.page2_line_1;
      // No cast here, so these three lookups can fail only by returning null, never with a
      // ClassCastException.
      View page2Line1 = ViewBindings.findChildViewById(rootView, R.id.page2_line_1);
      if (page2Line1 == null) {
        break missingId;
      }

      id = R.id.page2_line_2;
      View page2Line2 = ViewBindings.findChildViewById(rootView, R.id.page2_line_2);
      if (page2Line2 == null) {
        break missingId;
      }

      id = R.id.page2_line_3;
      View page2Line3 = ViewBindings.findChildViewById(rootView, R.id.page2_line_3);
      if (page2Line3 == null) {
        break missingId;
      }

      id = R.id.page2_title1;
      AppCompatTextView page2Title1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.page2_title1);
      if (page2Title1 == null) {
        break missingId;
      }

      id = R.id.page2_title2;
      AppCompatTextView page2Title2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.page2_title2);
      if (page2Title2 == null) {
        break missingId;
      }

      id = R.id.page2_title3;
      AppCompatTextView page2Title3 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.page2_title3);
      if (page2Title3 == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other type throws a ClassCastException here,
      // after all the children were found.
      return new SubsPaySelectPage2DialogBinding((ConstraintLayout) rootView, page2Description1,
          page2Description2, page2Description3, page2Line1, page2Line2, page2Line3, page2Title1,
          page2Title2, page2Title3);
    }
    // Reached only through a break; getResourceName gives the readable package:type/name form of
    // the failed id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
