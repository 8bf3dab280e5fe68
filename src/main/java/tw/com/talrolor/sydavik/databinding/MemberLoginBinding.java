/*
 * Binds the member_login layout, a ScrollView wrapping a form of text fields, buttons and labels,
 * to twelve typed child fields. inflate loads the layout and hands its root to bind. bind runs
 * twelve id lookups in a fixed order and builds the binding only if every one of them returns a
 * view. Each edit field and its TextInputLayout wrapper are stored separately, so callers reach
 * the text and its wrapping layout through different fields. loginRootView is an inner
 * ConstraintLayout and is not the ScrollView returned by getRoot.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import tw.com.talrolor.sydavik.R;

public final class MemberLoginBinding implements ViewBinding {
  /**
   * This is the ScrollView at the top of the layout, returned by getRoot. It is not loginRootView,
   * which is found among its descendants.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView loginForgetPassword;

  @NonNull
  public final AppCompatImageView loginIcon;

  /**
   * This is the editable password field; its wrapping TextInputLayout is held separately in
   * loginPasswordLayout.
   */
  @NonNull
  public final TextInputEditText loginPassword;

  @NonNull
  public final TextInputLayout loginPasswordLayout;

  @NonNull
  public final AppCompatButton loginRegisterButton;

  @NonNull
  public final AppCompatTextView loginRegisterHint;

  @NonNull
  public final ConstraintLayout loginRegisterLayout;

  /**
   * This view is found by the id login_root_view below the root, so it is a separate view from the
   * ScrollView that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout loginRootView;

  @NonNull
  public final AppCompatButton loginSendButton;

  @NonNull
  public final AppCompatTextView loginTitle;

  @NonNull
  public final TextInputEditText loginUsername;

  @NonNull
  public final TextInputLayout loginUsernameLayout;

  /**
   * The constructor is private, so instances come only from bind, which passes it non-null views
   * only.
   */
  private MemberLoginBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView loginForgetPassword, @NonNull AppCompatImageView loginIcon,
      @NonNull TextInputEditText loginPassword, @NonNull TextInputLayout loginPasswordLayout,
      @NonNull AppCompatButton loginRegisterButton, @NonNull AppCompatTextView loginRegisterHint,
      @NonNull ConstraintLayout loginRegisterLayout, @NonNull ConstraintLayout loginRootView,
      @NonNull AppCompatButton loginSendButton, @NonNull AppCompatTextView loginTitle,
      @NonNull TextInputEditText loginUsername, @NonNull TextInputLayout loginUsernameLayout) {
    this.rootView = rootView;
    this.loginForgetPassword = loginForgetPassword;
    this.loginIcon = loginIcon;
    this.loginPassword = loginPassword;
    this.loginPasswordLayout = loginPasswordLayout;
    this.loginRegisterButton = loginRegisterButton;
    this.loginRegisterHint = loginRegisterHint;
    this.loginRegisterLayout = loginRegisterLayout;
    this.loginRootView = loginRootView;
    this.loginSendButton = loginSendButton;
    this.loginTitle = loginTitle;
    this.loginUsername = loginUsername;
    this.loginUsernameLayout = loginUsernameLayout;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload inflates with no parent, so the root is not attached anywhere and its XML
    // layout params are not applied from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand with addView rather than by the inflater, so bind still receives
    // the ScrollView rather than parent. attachToParent set to true therefore needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.member_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberLoginBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // With twelve lookups, only the first absent id is reported. For example, if login_icon and
    // login_title are both missing, the message names login_icon, and login_title is never
    // searched.
    missingId: {
      id = R.id.login_forget_password;
      AppCompatTextView loginForgetPassword = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loginForgetPassword == null) {
        break missingId;
      }

      id = R.id.login_icon;
      AppCompatImageView loginIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (loginIcon == null) {
        break missingId;
      }

      id = R.id.login_password;
      // The cast checks the class of the found view. A view with this id that is not a
      // TextInputEditText raises a ClassCastException instead of the missing-view
      // NullPointerException.
      TextInputEditText loginPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (loginPassword == null) {
        break missingId;
      }

      id = R.id.login_password_layout;
      TextInputLayout loginPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginPasswordLayout == null) {
        break missingId;
      }

      id = R.id.login_register_button;
      AppCompatButton loginRegisterButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterButton == null) {
        break missingId;
      }

      id = R.id.login_register_hint;
      AppCompatTextView loginRegisterHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterHint == null) {
        break missingId;
      }

      id = R.id.login_register_layout;
      ConstraintLayout loginRegisterLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginRegisterLayout == null) {
        break missingId;
      }

      id = R.id.login_root_view;
      // findChildViewById skips rootView itself and searches below it, so this matches the inner
      // view with the id login_root_view, never the ScrollView root.
      ConstraintLayout loginRootView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginRootView == null) {
        break missingId;
      }

      id = R.id.login_send_button;
      AppCompatButton loginSendButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (loginSendButton == null) {
        break missingId;
      }

      id = R.id.login_title;
      AppCompatTextView loginTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loginTitle == null) {
        break missingId;
      }

      id = R.id.login_username;
      TextInputEditText loginUsername = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (loginUsername == null) {
        break missingId;
      }

      id = R.id.login_username_layout;
      TextInputLayout loginUsernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (loginUsernameLayout == null) {
        break missingId;
      }

      // This is reached only when all twelve views were found. The root is cast to ScrollView
      // here, so a layout whose top view has another type fails only at this point.
      return new MemberLoginBinding((ScrollView) rootView, loginForgetPassword, loginIcon,
          loginPassword, loginPasswordLayout, loginRegisterButton, loginRegisterHint,
          loginRegisterLayout, loginRootView, loginSendButton, loginTitle, loginUsername,
          loginUsernameLayout);
    }
    // The exception text joins the fixed prefix with the package-qualified name of the id that
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
