/*
 * Inflates or wraps the member_center layout, whose root is a SwipeRefreshLayout, and hands back
 * one object with twenty-six typed references into that tree. One of them is an included section
 * wrapped in VodRowBinding, and one is the root itself under a second name. The inflate overloads
 * build the view tree and pass it to bind. bind checks the required ids one after another. On the
 * first miss it stops and throws with that id's resource name, and otherwise it builds the holder
 * through the private constructor. Callers read the public final fields directly, and getRoot
 * returns the same SwipeRefreshLayout instance that memberCenterSwipeRefreshLayout holds.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Instances exist only through bind, and bind refuses to build one unless every reference is
 * non-null, so code using the fields need not null-check them.
 */
public final class MemberCenterBinding implements ViewBinding {
  /**
   * This is the same object as memberCenterSwipeRefreshLayout. It is kept here too so getRoot can
   * return it with the narrower SwipeRefreshLayout type.
   */
  private final SwipeRefreshLayout rootView;

  /**
   * This is declared as a plain View, so no cast is applied and any widget class with this id
   * satisfies bind.
   */
  public final View memberCenterDigitalBar;

  public final LinearLayoutCompat memberCenterDigitalItemLayout;

  public final ConstraintLayout memberCenterDigitalLayout;

  public final AppCompatTextView memberCenterDigitalTitle;

  public final TextInputEditText memberCenterExchange;

  public final TextInputLayout memberCenterExchangeLayout;

  public final TextInputEditText memberCenterExpire;

  public final TextInputLayout memberCenterExpireLayout;

  /**
   * The included section is held as its own VodRowBinding, so its children are reached through
   * this object and not through fields on this class.
   */
  public final VodRowBinding memberCenterHistoryLayout;

  public final AppCompatImageView memberCenterIcon;

  public final AppCompatButton memberCenterMailVerifyButton;

  public final AppCompatTextView memberCenterMailVerifyContent;

  public final ConstraintLayout memberCenterMailVerifyLayout;

  public final AppCompatTextView memberCenterMailVerifyTitle;

  public final AppCompatTextView memberCenterName;

  public final AppCompatButton memberCenterPhoneVerifyButton;

  public final AppCompatTextView memberCenterPhoneVerifyContent;

  public final ConstraintLayout memberCenterPhoneVerifyLayout;

  public final AppCompatTextView memberCenterPhoneVerifyTitle;

  public final TextInputEditText memberCenterSingleOrder;

  public final TextInputLayout memberCenterSingleOrderLayout;

  public final TextInputEditText memberCenterSolution;

  public final TextInputLayout memberCenterSolutionLayout;

  /**
   * This aliases the root. It is not looked up by id, because the root itself is never returned by
   * a child-view search.
   */
  public final SwipeRefreshLayout memberCenterSwipeRefreshLayout;

  public final AppCompatTextView memberCenterTicketOrder;

  public final AppCompatTextView memberCenterUsername;

  /**
   * This is private, so bind is the only way to build an instance. Argument order must match the
   * field order, because many neighbouring parameters share a type and a swap would not fail to
   * compile.
   */
  private MemberCenterBinding(final SwipeRefreshLayout rootView,
      final View memberCenterDigitalBar,
      final LinearLayoutCompat memberCenterDigitalItemLayout,
      final ConstraintLayout memberCenterDigitalLayout,
      final AppCompatTextView memberCenterDigitalTitle,
      final TextInputEditText memberCenterExchange,
      final TextInputLayout memberCenterExchangeLayout,
      final TextInputEditText memberCenterExpire,
      final TextInputLayout memberCenterExpireLayout,
      final VodRowBinding memberCenterHistoryLayout, final AppCompatImageView memberCenterIcon,
      final AppCompatButton memberCenterMailVerifyButton,
      final AppCompatTextView memberCenterMailVerifyContent,
      final ConstraintLayout memberCenterMailVerifyLayout,
      final AppCompatTextView memberCenterMailVerifyTitle,
      final AppCompatTextView memberCenterName,
      final AppCompatButton memberCenterPhoneVerifyButton,
      final AppCompatTextView memberCenterPhoneVerifyContent,
      final ConstraintLayout memberCenterPhoneVerifyLayout,
      final AppCompatTextView memberCenterPhoneVerifyTitle,
      final TextInputEditText memberCenterSingleOrder,
      final TextInputLayout memberCenterSingleOrderLayout,
      final TextInputEditText memberCenterSolution,
      final TextInputLayout memberCenterSolutionLayout,
      final SwipeRefreshLayout memberCenterSwipeRefreshLayout,
      final AppCompatTextView memberCenterTicketOrder,
      final AppCompatTextView memberCenterUsername) {
    this.rootView = rootView;
    this.memberCenterDigitalBar = memberCenterDigitalBar;
    this.memberCenterDigitalItemLayout = memberCenterDigitalItemLayout;
    this.memberCenterDigitalLayout = memberCenterDigitalLayout;
    this.memberCenterDigitalTitle = memberCenterDigitalTitle;
    this.memberCenterExchange = memberCenterExchange;
    this.memberCenterExchangeLayout = memberCenterExchangeLayout;
    this.memberCenterExpire = memberCenterExpire;
    this.memberCenterExpireLayout = memberCenterExpireLayout;
    this.memberCenterHistoryLayout = memberCenterHistoryLayout;
    this.memberCenterIcon = memberCenterIcon;
    this.memberCenterMailVerifyButton = memberCenterMailVerifyButton;
    this.memberCenterMailVerifyContent = memberCenterMailVerifyContent;
    this.memberCenterMailVerifyLayout = memberCenterMailVerifyLayout;
    this.memberCenterMailVerifyTitle = memberCenterMailVerifyTitle;
    this.memberCenterName = memberCenterName;
    this.memberCenterPhoneVerifyButton = memberCenterPhoneVerifyButton;
    this.memberCenterPhoneVerifyContent = memberCenterPhoneVerifyContent;
    this.memberCenterPhoneVerifyLayout = memberCenterPhoneVerifyLayout;
    this.memberCenterPhoneVerifyTitle = memberCenterPhoneVerifyTitle;
    this.memberCenterSingleOrder = memberCenterSingleOrder;
    this.memberCenterSingleOrderLayout = memberCenterSingleOrderLayout;
    this.memberCenterSolution = memberCenterSolution;
    this.memberCenterSolutionLayout = memberCenterSolutionLayout;
    this.memberCenterSwipeRefreshLayout = memberCenterSwipeRefreshLayout;
    this.memberCenterTicketOrder = memberCenterTicketOrder;
    this.memberCenterUsername = memberCenterUsername;
  }

  /**
   * The return type narrows the interface's View to SwipeRefreshLayout, so callers can use refresh
   * methods on the root without a cast.
   */
  @Override
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching. The returned root's layout parameters are not
   * derived from a parent, and the caller must add getRoot() to a container itself.
   */
  public static MemberCenterBinding inflate(final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so the returned view is the inflated root and not
   * the parent. The explicit addView then attaches it when requested. If attachToParent is true
   * with a null parent, addView is called on null.
   */
  public static MemberCenterBinding inflate(final LayoutInflater inflater, final ViewGroup parent,
      final boolean attachToParent) {
    // If the layout's root is not a SwipeRefreshLayout, the casts at the end of bind fail with
    // ClassCastException after all the child lookups have passed.
    final View root = inflater.inflate(R.layout.member_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * This can be called on a tree inflated elsewhere. It does not inflate anything itself, so it
   * only wraps views that already exist under rootView.
   */
  public static MemberCenterBinding bind(final View rootView) {
    int id;
    // Every lookup below sets id before searching and jumps out of this block on null. This makes
    // the block's exit the single failure path, with id holding the offending view.
    missingId: {
      // The lookups run in the order the fields are declared. When several ids are missing, the
      // one that comes first here is the only one reported.
      id = R.id.member_center_digital_bar;
      final View memberCenterDigitalBar = ViewBindings.findChildViewById(rootView, id);
      if (memberCenterDigitalBar == null) {
        break missingId;
      }

      // Each cast here assumes the layout uses a compatible class for the id. Another class raises
      // ClassCastException, not the missing-view exception below.
      id = R.id.member_center_digital_item_layout;
      final LinearLayoutCompat memberCenterDigitalItemLayout =
          (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterDigitalItemLayout == null) {
        break missingId;
      }

      id = R.id.member_center_digital_layout;
      final ConstraintLayout memberCenterDigitalLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterDigitalLayout == null) {
        break missingId;
      }

      id = R.id.member_center_digital_title;
      final AppCompatTextView memberCenterDigitalTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterDigitalTitle == null) {
        break missingId;
      }

      id = R.id.member_center_exchange;
      final TextInputEditText memberCenterExchange =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterExchange == null) {
        break missingId;
      }

      id = R.id.member_center_exchange_layout;
      final TextInputLayout memberCenterExchangeLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterExchangeLayout == null) {
        break missingId;
      }

      id = R.id.member_center_expire;
      final TextInputEditText memberCenterExpire =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterExpire == null) {
        break missingId;
      }

      id = R.id.member_center_expire_layout;
      final TextInputLayout memberCenterExpireLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterExpireLayout == null) {
        break missingId;
      }

      // The included section is first found as a plain view so it can be checked for null here,
      // with this id, before its own binding is built from it.
      id = R.id.member_center_history_layout;
      final View memberCenterHistoryLayoutView = ViewBindings.findChildViewById(rootView, id);
      if (memberCenterHistoryLayoutView == null) {
        break missingId;
      }
      // The included section's own children are checked inside VodRowBinding.bind. That check runs
      // before the lookups that follow this one.
      final VodRowBinding memberCenterHistoryLayout = VodRowBinding.bind(memberCenterHistoryLayoutView);

      id = R.id.member_center_icon;
      final AppCompatImageView memberCenterIcon =
          (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterIcon == null) {
        break missingId;
      }

      id = R.id.member_center_mail_verify_button;
      final AppCompatButton memberCenterMailVerifyButton =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterMailVerifyButton == null) {
        break missingId;
      }

      id = R.id.member_center_mail_verify_content;
      final AppCompatTextView memberCenterMailVerifyContent =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterMailVerifyContent == null) {
        break missingId;
      }

      id = R.id.member_center_mail_verify_layout;
      final ConstraintLayout memberCenterMailVerifyLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterMailVerifyLayout == null) {
        break missingId;
      }

      id = R.id.member_center_mail_verify_title;
      final AppCompatTextView memberCenterMailVerifyTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterMailVerifyTitle == null) {
        break missingId;
      }

      id = R.id.member_center_name;
      final AppCompatTextView memberCenterName =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterName == null) {
        break missingId;
      }

      id = R.id.member_center_phone_verify_button;
      final AppCompatButton memberCenterPhoneVerifyButton =
          (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterPhoneVerifyButton == null) {
        break missingId;
      }

      id = R.id.member_center_phone_verify_content;
      final AppCompatTextView memberCenterPhoneVerifyContent =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterPhoneVerifyContent == null) {
        break missingId;
      }

      id = R.id.member_center_phone_verify_layout;
      final ConstraintLayout memberCenterPhoneVerifyLayout =
          (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterPhoneVerifyLayout == null) {
        break missingId;
      }

      id = R.id.member_center_phone_verify_title;
      final AppCompatTextView memberCenterPhoneVerifyTitle =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterPhoneVerifyTitle == null) {
        break missingId;
      }

      id = R.id.member_center_single_order;
      final TextInputEditText memberCenterSingleOrder =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterSingleOrder == null) {
        break missingId;
      }

      id = R.id.member_center_single_order_layout;
      final TextInputLayout memberCenterSingleOrderLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterSingleOrderLayout == null) {
        break missingId;
      }

      id = R.id.member_center_solution;
      final TextInputEditText memberCenterSolution =
          (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterSolution == null) {
        break missingId;
      }

      id = R.id.member_center_solution_layout;
      final TextInputLayout memberCenterSolutionLayout =
          (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterSolutionLayout == null) {
        break missingId;
      }

      // This step sets no id and has no null check, because rootView was passed in and is not
      // searched for. If a later lookup fails, id still names that later view.
      final SwipeRefreshLayout memberCenterSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // The remaining lookups resume after the root alias. The order is the same as the
      // constructor's parameter list from here to the end.
      id = R.id.member_center_ticket_order;
      final AppCompatTextView memberCenterTicketOrder =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterTicketOrder == null) {
        break missingId;
      }

      id = R.id.member_center_username;
      final AppCompatTextView memberCenterUsername =
          (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberCenterUsername == null) {
        break missingId;
      }

      // The root is cast a second time to fill the private rootView field. Both this argument and
      // memberCenterSwipeRefreshLayout receive the same object.
      return new MemberCenterBinding((SwipeRefreshLayout) rootView, memberCenterDigitalBar,
          memberCenterDigitalItemLayout, memberCenterDigitalLayout, memberCenterDigitalTitle,
          memberCenterExchange, memberCenterExchangeLayout, memberCenterExpire,
          memberCenterExpireLayout, memberCenterHistoryLayout, memberCenterIcon,
          memberCenterMailVerifyButton, memberCenterMailVerifyContent, memberCenterMailVerifyLayout,
          memberCenterMailVerifyTitle, memberCenterName, memberCenterPhoneVerifyButton,
          memberCenterPhoneVerifyContent, memberCenterPhoneVerifyLayout,
          memberCenterPhoneVerifyTitle, memberCenterSingleOrder, memberCenterSingleOrderLayout,
          memberCenterSolution, memberCenterSolutionLayout, memberCenterSwipeRefreshLayout,
          memberCenterTicketOrder, memberCenterUsername);
    }
    // This is reached only by a break, and id then holds the first required view that was not
    // found. getResourceName gives its package:type/entry form, for example ending in
    // id/member_center_username.
    final String missingId = rootView.getResources().getResourceName(id);
    // The exception type is NullPointerException even though nothing is dereferenced. Callers that
    // catch by type should expect it from any layout that lacks a required id.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
