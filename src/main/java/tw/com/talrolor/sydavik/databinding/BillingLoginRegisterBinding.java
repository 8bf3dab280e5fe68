/*
 * Wraps the billing login/register layout in an object holding typed references to its ScrollView
 * root and twenty-two children: the login form's fields, their input layouts, text and button; the
 * register form's fields, layouts, two checkboxes and button; the two form containers; and a
 * guideline. inflate builds the layout and passes the result to bind, or callers can run bind on a
 * view they already have. bind finds every child by id before it builds anything. A returned
 * binding therefore never holds a null reference, and a layout without one of the ids fails in
 * bind with that id's name rather than at first use.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class BillingLoginRegisterBinding implements ViewBinding {
  /**
   * Root view given to bind, cast to ScrollView, and returned unchanged by getRoot.
   */
  private final ScrollView rootView;

  /**
   * Login-form children. Like every public field here, this is set once by the private constructor
   * from a lookup that bind has already checked for null, and it is never reassigned, so callers
   * need no null checks.
   */
  public final AppCompatButton billingLoginButton;

  public final AppCompatTextView billingLoginForgetPassword;

  public final ConstraintLayout billingLoginLayout;

  public final TextInputEditText billingLoginPassword;

  public final TextInputLayout billingLoginPasswordLayout;

  public final AppCompatTextView billingLoginTitle;

  public final TextInputEditText billingLoginUsername;

  public final TextInputLayout billingLoginUsernameLayout;

  /**
   * Register-form children, found and checked the same way as the login ones.
   */
  public final AppCompatCheckBox billingRegisterAgreement;

  public final AppCompatButton billingRegisterButton;

  public final ConstraintLayout billingRegisterLayout;

  public final TextInputEditText billingRegisterName;

  public final TextInputLayout billingRegisterNameLayout;

  public final TextInputEditText billingRegisterPassword;

  public final TextInputLayout billingRegisterPasswordLayout;

  public final TextInputEditText billingRegisterPhone;

  public final TextInputLayout billingRegisterPhoneLayout;

  public final AppCompatCheckBox billingRegisterPrivacy;

  public final AppCompatTextView billingRegisterTitle;

  public final TextInputEditText billingRegisterUsername;

  public final TextInputLayout billingRegisterUsernameLayout;

  /**
   * Part of the same lookup chain, so this guideline must also exist under its id for bind to
   * succeed.
   */
  public final Guideline centerGuide;

  /**
   * Private, so instances come only from bind, which passes views already checked for null; each
   * argument is stored in the field of the same name.
   */
  private BillingLoginRegisterBinding(ScrollView rootView,
      AppCompatButton billingLoginButton,
      AppCompatTextView billingLoginForgetPassword,
      ConstraintLayout billingLoginLayout,
      TextInputEditText billingLoginPassword,
      TextInputLayout billingLoginPasswordLayout,
      AppCompatTextView billingLoginTitle,
      TextInputEditText billingLoginUsername,
      TextInputLayout billingLoginUsernameLayout,
      AppCompatCheckBox billingRegisterAgreement,
      AppCompatButton billingRegisterButton,
      ConstraintLayout billingRegisterLayout,
      TextInputEditText billingRegisterName,
      TextInputLayout billingRegisterNameLayout,
      TextInputEditText billingRegisterPassword,
      TextInputLayout billingRegisterPasswordLayout,
      TextInputEditText billingRegisterPhone,
      TextInputLayout billingRegisterPhoneLayout,
      AppCompatCheckBox billingRegisterPrivacy,
      AppCompatTextView billingRegisterTitle,
      TextInputEditText billingRegisterUsername,
      TextInputLayout billingRegisterUsernameLayout, Guideline centerGuide) {
    this.rootView = rootView;
    this.billingLoginButton = billingLoginButton;
    this.billingLoginForgetPassword = billingLoginForgetPassword;
    this.billingLoginLayout = billingLoginLayout;
    this.billingLoginPassword = billingLoginPassword;
    this.billingLoginPasswordLayout = billingLoginPasswordLayout;
    this.billingLoginTitle = billingLoginTitle;
    this.billingLoginUsername = billingLoginUsername;
    this.billingLoginUsernameLayout = billingLoginUsernameLayout;
    this.billingRegisterAgreement = billingRegisterAgreement;
    this.billingRegisterButton = billingRegisterButton;
    this.billingRegisterLayout = billingRegisterLayout;
    this.billingRegisterName = billingRegisterName;
    this.billingRegisterNameLayout = billingRegisterNameLayout;
    this.billingRegisterPassword = billingRegisterPassword;
    this.billingRegisterPasswordLayout = billingRegisterPasswordLayout;
    this.billingRegisterPhone = billingRegisterPhone;
    this.billingRegisterPhoneLayout = billingRegisterPhoneLayout;
    this.billingRegisterPrivacy = billingRegisterPrivacy;
    this.billingRegisterTitle = billingRegisterTitle;
    this.billingRegisterUsername = billingRegisterUsername;
    this.billingRegisterUsernameLayout = billingRegisterUsernameLayout;
    this.centerGuide = centerGuide;
  }

  /**
   * Meets the ViewBinding contract with the narrower ScrollView type, so callers need no cast to
   * reach scrolling methods.
   */
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent, so the root gets no parent layout params and comes back
   * detached; the caller decides where to place it.
   */
  public static BillingLoginRegisterBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Calls the inflater with attachToRoot false even when attachment is wanted, so the parent's
   * layout params still shape the root and the return value is the root, not the parent. It then
   * attaches the root by hand. If attachToParent is true, parent must be non-null, or addView
   * throws.
   */
  public static BillingLoginRegisterBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.billing_login_register, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a required child is missing and bind throws, the root is
    // already in the parent.
    return bind(root);
  }

  /**
   * Needs a view whose tree holds all twenty-two ids and whose root is a ScrollView; otherwise the
   * final cast throws ClassCastException. A child found under the right id but of another widget
   * class fails at its own cast.
   */
  public static BillingLoginRegisterBinding bind(View rootView) {
    // Looks up each required child; the first missing one is reported by its id.
    int id;
    // The labeled block gives one shared exit: a null lookup breaks out with id still set to the
    // id that failed, and only passing every check reaches the return inside the block.
    missingId: {
      // Lookup order decides which id is reported. If this button and the login title are both
      // absent, the button is named, because it is checked first and the search stops there.
      id = R.id.billing_login_button;
      AppCompatButton billingLoginButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (billingLoginButton == null) {
        break missingId;
      }

      id = R.id.billing_login_forget_password;
      AppCompatTextView billingLoginForgetPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingLoginForgetPassword == null) {
        break missingId;
      }

      id = R.id.billing_login_layout;
      ConstraintLayout billingLoginLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (billingLoginLayout == null) {
        break missingId;
      }

      id = R.id.billing_login_password;
      TextInputEditText billingLoginPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (billingLoginPassword == null) {
        break missingId;
      }

      id = R.id.billing_login_password_layout;
      TextInputLayout billingLoginPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (billingLoginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.billing_login_title;
      AppCompatTextView billingLoginTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingLoginTitle == null) {
        break missingId;
      }

      id = R.id.billing_login_username;
      TextInputEditText billingLoginUsername = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (billingLoginUsername == null) {
        break missingId;
      }

      id = R.id.billing_login_username_layout;
      TextInputLayout billingLoginUsernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (billingLoginUsernameLayout == null) {
        break missingId;
      }

      id = R.id.billing_register_agreement;
      AppCompatCheckBox billingRegisterAgreement = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterAgreement == null) {
        break missingId;
      }

      id = R.id.billing_register_button;
      AppCompatButton billingRegisterButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterButton == null) {
        break missingId;
      }

      id = R.id.billing_register_layout;
      ConstraintLayout billingRegisterLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterLayout == null) {
        break missingId;
      }

      id = R.id.billing_register_name;
      TextInputEditText billingRegisterName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterName == null) {
        break missingId;
      }

      id = R.id.billing_register_name_layout;
      TextInputLayout billingRegisterNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterNameLayout == null) {
        break missingId;
      }

      id = R.id.billing_register_password;
      TextInputEditText billingRegisterPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterPassword == null) {
        break missingId;
      }

      id = R.id.billing_register_password_layout;
      TextInputLayout billingRegisterPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterPasswordLayout == null) {
        break missingId;
      }

      id = R.id.billing_register_phone;
      TextInputEditText billingRegisterPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterPhone == null) {
        break missingId;
      }

      id = R.id.billing_register_phone_layout;
      TextInputLayout billingRegisterPhoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterPhoneLayout == null) {
        break missingId;
      }

      id = R.id.billing_register_privacy;
      AppCompatCheckBox billingRegisterPrivacy = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterPrivacy == null) {
        break missingId;
      }

      id = R.id.billing_register_title;
      AppCompatTextView billingRegisterTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterTitle == null) {
        break missingId;
      }

      id = R.id.billing_register_username;
      TextInputEditText billingRegisterUsername = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterUsername == null) {
        break missingId;
      }

      id = R.id.billing_register_username_layout;
      TextInputLayout billingRegisterUsernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (billingRegisterUsernameLayout == null) {
        break missingId;
      }

      id = R.id.centerGuide;
      Guideline centerGuide = (Guideline) ViewBindings.findChildViewById(rootView, id);
      if (centerGuide == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order. Many neighbours share a type, so
      // swapping two TextInputLayouts, say, would still compile but bind the wrong view to a
      // field.
      return new BillingLoginRegisterBinding((ScrollView) rootView, billingLoginButton,
          billingLoginForgetPassword, billingLoginLayout, billingLoginPassword,
          billingLoginPasswordLayout, billingLoginTitle, billingLoginUsername,
          billingLoginUsernameLayout, billingRegisterAgreement, billingRegisterButton,
          billingRegisterLayout, billingRegisterName, billingRegisterNameLayout,
          billingRegisterPassword, billingRegisterPasswordLayout, billingRegisterPhone,
          billingRegisterPhoneLayout, billingRegisterPrivacy, billingRegisterTitle,
          billingRegisterUsername, billingRegisterUsernameLayout, centerGuide);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message names the layout entry.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with that name appended. No partial binding is ever returned,
    // so a caller never sees one with some children unset.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
