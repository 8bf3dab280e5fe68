/*
 * Binds the student billing layout: a ConstraintLayout root plus twenty children. Most are text
 * views for titles, prices and notes, one is an image view, and several are typed only as plain
 * View, such as dividers and slash marks. inflate builds the layout and hands it to bind. bind
 * looks up every child by id and throws with the first missing id's name, so a returned binding
 * has no null fields.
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

public final class BillingStudentBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to ConstraintLayout, and returned by getRoot.
   */
  private final ConstraintLayout rootView;

  /**
   * Each public field is assigned once in the constructor from a lookup that bind has already
   * checked for null.
   */
  public final AppCompatTextView billingStudentAllPlatform;

  /**
   * Dividers and slashes are typed as plain View, so bind takes them without a cast and any widget
   * class under that id is accepted. Text and image fields instead throw ClassCastException if
   * their id sits on a different widget type.
   */
  public final View billingStudentAllPlatformDivider;

  public final AppCompatTextView billingStudentExclusiveTitle;

  public final AppCompatTextView billingStudentIntro;

  public final AppCompatImageView billingStudentLogo;

  public final View billingStudentNoLimitDivider;

  public final AppCompatTextView billingStudentNoLimitTitle;

  public final AppCompatTextView billingStudentOriginPrice;

  public final View billingStudentOriginPriceSlash;

  public final View billingStudentPriceDivider;

  public final AppCompatTextView billingStudentPriceFirstYearFree;

  public final View billingStudentPriceSlash;

  public final AppCompatTextView billingStudentPriceTitle;

  public final AppCompatTextView billingStudentPriceUnit;

  public final AppCompatTextView billingStudentSingleNotSupport;

  public final View billingStudentTicketDivider;

  public final AppCompatTextView billingStudentTicketTitle;

  public final AppCompatTextView billingStudentTitle;

  public final View billingTitleDivider;

  public final View billingTopDivider;

  /**
   * Private, and bind is the only caller. The argument order must match this parameter list
   * exactly, since many neighbours share a type and a swap would compile silently.
   */
  private BillingStudentBinding(ConstraintLayout rootView,
      AppCompatTextView billingStudentAllPlatform,
      View billingStudentAllPlatformDivider,
      AppCompatTextView billingStudentExclusiveTitle,
      AppCompatTextView billingStudentIntro,
      AppCompatImageView billingStudentLogo,
      View billingStudentNoLimitDivider,
      AppCompatTextView billingStudentNoLimitTitle,
      AppCompatTextView billingStudentOriginPrice,
      View billingStudentOriginPriceSlash, View billingStudentPriceDivider,
      AppCompatTextView billingStudentPriceFirstYearFree,
      View billingStudentPriceSlash,
      AppCompatTextView billingStudentPriceTitle,
      AppCompatTextView billingStudentPriceUnit,
      AppCompatTextView billingStudentSingleNotSupport,
      View billingStudentTicketDivider,
      AppCompatTextView billingStudentTicketTitle,
      AppCompatTextView billingStudentTitle, View billingTitleDivider,
      View billingTopDivider) {
    this.rootView = rootView;
    this.billingStudentAllPlatform = billingStudentAllPlatform;
    this.billingStudentAllPlatformDivider = billingStudentAllPlatformDivider;
    this.billingStudentExclusiveTitle = billingStudentExclusiveTitle;
    this.billingStudentIntro = billingStudentIntro;
    this.billingStudentLogo = billingStudentLogo;
    this.billingStudentNoLimitDivider = billingStudentNoLimitDivider;
    this.billingStudentNoLimitTitle = billingStudentNoLimitTitle;
    this.billingStudentOriginPrice = billingStudentOriginPrice;
    this.billingStudentOriginPriceSlash = billingStudentOriginPriceSlash;
    this.billingStudentPriceDivider = billingStudentPriceDivider;
    this.billingStudentPriceFirstYearFree = billingStudentPriceFirstYearFree;
    this.billingStudentPriceSlash = billingStudentPriceSlash;
    this.billingStudentPriceTitle = billingStudentPriceTitle;
    this.billingStudentPriceUnit = billingStudentPriceUnit;
    this.billingStudentSingleNotSupport = billingStudentSingleNotSupport;
    this.billingStudentTicketDivider = billingStudentTicketDivider;
    this.billingStudentTicketTitle = billingStudentTicketTitle;
    this.billingStudentTitle = billingStudentTitle;
    this.billingTitleDivider = billingTitleDivider;
    this.billingTopDivider = billingTopDivider;
  }

  /**
   * Returns the root as a ConstraintLayout, narrowing the View type declared by ViewBinding.
   */
  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root keeps only its own layout attributes and comes
   * back unattached.
   */
  public static BillingStudentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passes false to the inflater so it returns the root itself, then attaches the root by hand if
   * asked; attachToParent true needs a non-null parent. Because addView comes before bind, a
   * failure in bind leaves the view already added.
   */
  public static BillingStudentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_student, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Needs a ConstraintLayout root. The cast at construction throws otherwise, but only after all
   * twenty lookups have succeeded.
   */
  public static BillingStudentBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // Breaking out leaves id set to the lookup that just failed; passing every check is the only
    // way to reach the return inside the block.
    missingId: {
      // Checks run in field order, which fixes the reported id: if this text and the top divider
      // are both absent, this one is reported.
      id = R.id.billing_student_all_platform;
      AppCompatTextView billingStudentAllPlatform = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentAllPlatform == null) {
        break missingId;
      }

      id = R.id.billing_student_all_platform_divider;
      // No cast on this lookup, so any view with the id passes, and only its absence fails.
      View billingStudentAllPlatformDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingStudentAllPlatformDivider == null) {
        break missingId;
      }

      id = R.id.billing_student_exclusive_title;
      AppCompatTextView billingStudentExclusiveTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentExclusiveTitle == null) {
        break missingId;
      }

      id = R.id.billing_student_intro;
      AppCompatTextView billingStudentIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentIntro == null) {
        break missingId;
      }

      id = R.id.billing_student_logo;
      AppCompatImageView billingStudentLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentLogo == null) {
        break missingId;
      }

      id = R.id.billing_student_no_limit_divider;
      View billingStudentNoLimitDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingStudentNoLimitDivider == null) {
        break missingId;
      }

      id = R.id.billing_student_no_limit_title;
      AppCompatTextView billingStudentNoLimitTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentNoLimitTitle == null) {
        break missingId;
      }

      id = R.id.billing_student_origin_price;
      AppCompatTextView billingStudentOriginPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentOriginPrice == null) {
        break missingId;
      }

      id = R.id.billing_student_origin_price_slash;
      View billingStudentOriginPriceSlash = ViewBindings.findChildViewById(rootView, id);
      if (billingStudentOriginPriceSlash == null) {
        break missingId;
      }

      id = R.id.billing_student_price_divider;
      View billingStudentPriceDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingStudentPriceDivider == null) {
        break missingId;
      }

      id = R.id.billing_student_price_first_year_free;
      AppCompatTextView billingStudentPriceFirstYearFree = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentPriceFirstYearFree == null) {
        break missingId;
      }

      id = R.id.billing_student_price_slash;
      View billingStudentPriceSlash = ViewBindings.findChildViewById(rootView, id);
      if (billingStudentPriceSlash == null) {
        break missingId;
      }

      id = R.id.billing_student_price_title;
      AppCompatTextView billingStudentPriceTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentPriceTitle == null) {
        break missingId;
      }

      id = R.id.billing_student_price_unit;
      AppCompatTextView billingStudentPriceUnit = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentPriceUnit == null) {
        break missingId;
      }

      id = R.id.billing_student_single_not_support;
      AppCompatTextView billingStudentSingleNotSupport = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentSingleNotSupport == null) {
        break missingId;
      }

      id = R.id.billing_student_ticket_divider;
      View billingStudentTicketDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingStudentTicketDivider == null) {
        break missingId;
      }

      id = R.id.billing_student_ticket_title;
      AppCompatTextView billingStudentTicketTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentTicketTitle == null) {
        break missingId;
      }

      id = R.id.billing_student_title;
      AppCompatTextView billingStudentTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingStudentTitle == null) {
        break missingId;
      }

      id = R.id.billing_title_divider;
      View billingTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingTitleDivider == null) {
        break missingId;
      }

      id = R.id.billing_top_divider;
      View billingTopDivider = ViewBindings.findChildViewById(rootView, id);
      if (billingTopDivider == null) {
        break missingId;
      }

      // The argument list mirrors the constructor; reaching this line means all twenty references
      // are non-null.
      return new BillingStudentBinding((ConstraintLayout) rootView, billingStudentAllPlatform,
          billingStudentAllPlatformDivider, billingStudentExclusiveTitle, billingStudentIntro,
          billingStudentLogo, billingStudentNoLimitDivider, billingStudentNoLimitTitle,
          billingStudentOriginPrice, billingStudentOriginPriceSlash, billingStudentPriceDivider,
          billingStudentPriceFirstYearFree, billingStudentPriceSlash, billingStudentPriceTitle,
          billingStudentPriceUnit, billingStudentSingleNotSupport, billingStudentTicketDivider,
          billingStudentTicketTitle, billingStudentTitle, billingTitleDivider, billingTopDivider);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name, so a layout that does not match fails at bind
    // time rather than at first field use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
