/*
 * Holds typed references to the views of the member_register layout, so callers can reach the
 * registration form's inputs, their layouts, checkboxes, texts and send button without doing their
 * own lookups. An instance comes from either inflate overload, which inflates the layout and
 * passes the result to bind, or from calling bind on a view the caller already has. bind looks up
 * each child by id and throws at the first one it cannot find; only when all are found does it
 * call the private constructor, so a returned binding never holds a null view. getRoot returns the
 * outer ScrollView, which is a different object from the public rootView field.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;
import tw.com.talrolor.sydavik.custom.SelectionViewV2;

public final class MemberRegisterBinding implements ViewBinding {
  /**
   * Outer view handed to bind, cast to ScrollView; this is what getRoot returns and what a caller
   * adds to a window or parent.
   */
  @NonNull
  private final ScrollView scrollRoot;

  @NonNull
  public final AppCompatCheckBox registerAgreePrivacy;

  @NonNull
  public final AppCompatCheckBox registerAgreeTerm;

  @NonNull
  public final TextInputEditText registerDob;

  @NonNull
  public final TextInputLayout registerDobLayout;

  @NonNull
  public final SelectionViewV2 registerGenderLayout;

  @NonNull
  public final AppCompatImageView registerIcon;

  @NonNull
  public final TextInputEditText registerInviteCode;

  @NonNull
  public final TextInputLayout registerInviteCodeLayout;

  @NonNull
  public final TextInputEditText registerName;

  @NonNull
  public final TextInputLayout registerNameLayout;

  @NonNull
  public final TextInputEditText registerPassword;

  @NonNull
  public final AppCompatTextView registerPasswordHint;

  @NonNull
  public final TextInputLayout registerPasswordLayout;

  @NonNull
  public final TextInputEditText registerPhone;

  @NonNull
  public final TextInputLayout registerPhoneLayout;

  @NonNull
  public final AppCompatButton registerSendButton;

  @NonNull
  public final AppCompatTextView registerTitle;

  @NonNull
  public final TextInputEditText registerUsername;

  @NonNull
  public final TextInputLayout registerUsernameLayout;

  /**
   * Inner ConstraintLayout found through the id root_view below the scroll view; despite its name
   * it is not the view getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Private, so an instance can only come from bind, after every argument has passed its null
   * check.
   */
  private MemberRegisterBinding(@NonNull ScrollView scrollRoot,
      @NonNull AppCompatCheckBox registerAgreePrivacy,
      @NonNull AppCompatCheckBox registerAgreeTerm, @NonNull TextInputEditText registerDob,
      @NonNull TextInputLayout registerDobLayout, @NonNull SelectionViewV2 registerGenderLayout,
      @NonNull AppCompatImageView registerIcon, @NonNull TextInputEditText registerInviteCode,
      @NonNull TextInputLayout registerInviteCodeLayout, @NonNull TextInputEditText registerName,
      @NonNull TextInputLayout registerNameLayout, @NonNull TextInputEditText registerPassword,
      @NonNull AppCompatTextView registerPasswordHint,
      @NonNull TextInputLayout registerPasswordLayout, @NonNull TextInputEditText registerPhone,
      @NonNull TextInputLayout registerPhoneLayout, @NonNull AppCompatButton registerSendButton,
      @NonNull AppCompatTextView registerTitle, @NonNull TextInputEditText registerUsername,
      @NonNull TextInputLayout registerUsernameLayout, @NonNull ConstraintLayout rootView) {
    this.scrollRoot = scrollRoot;
    this.registerAgreePrivacy = registerAgreePrivacy;
    this.registerAgreeTerm = registerAgreeTerm;
    this.registerDob = registerDob;
    this.registerDobLayout = registerDobLayout;
    this.registerGenderLayout = registerGenderLayout;
    this.registerIcon = registerIcon;
    this.registerInviteCode = registerInviteCode;
    this.registerInviteCodeLayout = registerInviteCodeLayout;
    this.registerName = registerName;
    this.registerNameLayout = registerNameLayout;
    this.registerPassword = registerPassword;
    this.registerPasswordHint = registerPasswordHint;
    this.registerPasswordLayout = registerPasswordLayout;
    this.registerPhone = registerPhone;
    this.registerPhoneLayout = registerPhoneLayout;
    this.registerSendButton = registerSendButton;
    this.registerTitle = registerTitle;
    this.registerUsername = registerUsername;
    this.registerUsernameLayout = registerUsernameLayout;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the outer scroll view, not the inner ConstraintLayout held in rootView.
    return scrollRoot;
  }

  @NonNull
  public static MemberRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets default layout params and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params of the parent's type, while false keeps
    // the inflater from attaching; attaching is left to the check below.
    View root = inflater.inflate(R.layout.member_register, parent, false);
    // With attachToParent true, parent must be non-null because addView is called on it; the view
    // is added before bind runs, so if bind then throws, the view is already in parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // All id checks and the final cast happen in bind, so both inflate paths fail the same way as
    // a direct bind call.
    return bind(root);
  }

  @NonNull
  public static MemberRegisterBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // Each step stores its id in id before searching; on the first null, break leaves this block
    // and skips the return, so the code after it still knows which id failed. For example, if
    // register_agree_privacy is found but register_agree_term is not, id holds
    // R.id.register_agree_term when the throw is reached.
    missingId: {
      id = R.id.register_agree_privacy;
      // findChildViewById searches the descendants of rootView, not rootView itself; if a view
      // with this id has another type, the cast throws ClassCastException instead of the exception
      // at the end.
      AppCompatCheckBox registerAgreePrivacy = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (registerAgreePrivacy == null) {
        break missingId;
      }

      id = R.id.register_agree_term;
      AppCompatCheckBox registerAgreeTerm = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (registerAgreeTerm == null) {
        break missingId;
      }

      id = R.id.register_dob;
      TextInputEditText registerDob = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (registerDob == null) {
        break missingId;
      }

      id = R.id.register_dob_layout;
      TextInputLayout registerDobLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerDobLayout == null) {
        break missingId;
      }

      id = R.id.register_gender_layout;
      SelectionViewV2 registerGenderLayout = (SelectionViewV2) ViewBindings.findChildViewById(rootView, id);
      if (registerGenderLayout == null) {
        break missingId;
      }

      id = R.id.register_icon;
      AppCompatImageView registerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (registerIcon == null) {
        break missingId;
      }

      id = R.id.register_invite_code;
      TextInputEditText registerInviteCode = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (registerInviteCode == null) {
        break missingId;
      }

      id = R.id.register_invite_code_layout;
      TextInputLayout registerInviteCodeLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerInviteCodeLayout == null) {
        break missingId;
      }

      id = R.id.register_name;
      TextInputEditText registerName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (registerName == null) {
        break missingId;
      }

      id = R.id.register_name_layout;
      TextInputLayout registerNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerNameLayout == null) {
        break missingId;
      }

      id = R.id.register_password;
      TextInputEditText registerPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_password_hint;
      AppCompatTextView registerPasswordHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordHint == null) {
        break missingId;
      }

      id = R.id.register_password_layout;
      TextInputLayout registerPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerPasswordLayout == null) {
        break missingId;
      }

      id = R.id.register_phone;
      TextInputEditText registerPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_phone_layout;
      TextInputLayout registerPhoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerPhoneLayout == null) {
        break missingId;
      }

      id = R.id.register_send_button;
      AppCompatButton registerSendButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (registerSendButton == null) {
        break missingId;
      }

      id = R.id.register_title;
      AppCompatTextView registerTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (registerTitle == null) {
        break missingId;
      }

      id = R.id.register_username;
      TextInputEditText registerUsername = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (registerUsername == null) {
        break missingId;
      }

      id = R.id.register_username_layout;
      TextInputLayout registerUsernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (registerUsernameLayout == null) {
        break missingId;
      }

      // Looked up by id like the other children and checked last; the local is named rootView_
      // because the parameter rootView already holds the outer view.
      id = R.id.root_view;
      ConstraintLayout rootView_ = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The outer view is cast to ScrollView only here, after every lookup succeeded, so a root of
      // another type throws ClassCastException at this point.
      return new MemberRegisterBinding((ScrollView) rootView, registerAgreePrivacy,
          registerAgreeTerm, registerDob, registerDobLayout, registerGenderLayout, registerIcon,
          registerInviteCode, registerInviteCodeLayout, registerName, registerNameLayout,
          registerPassword, registerPasswordHint, registerPasswordLayout, registerPhone,
          registerPhoneLayout, registerSendButton, registerTitle, registerUsername,
          registerUsernameLayout, rootView_);
    }
    // getResourceName gives the full package, type and entry name of the failed id, so the message
    // names the missing view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
