/*
 * Gives typed, non-null references to the eleven widgets of the vod_register layout, which sit
 * under a ConstraintLayout root. Callers either inflate the layout through one of the two inflate
 * methods, both of which end in bind, or call bind on a view tree they inflated themselves. bind
 * looks up each id in a fixed order and builds an instance only when every view is found;
 * otherwise it throws and names the first id not found. All fields are final and set once in the
 * private constructor, so a binding always reflects the tree it was built from.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class VodRegisterBinding implements ViewBinding {
  /**
   * Root of the inflated tree, handed out by getRoot so it can be attached to a window or parent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatCheckBox vodRegisterAgreeTerm;

  @NonNull
  public final AppCompatTextView vodRegisterAgreeTermText;

  /**
   * Declared as AppCompatTextView rather than a button type, so the layout element with this id
   * must be a text view for the cast in bind to pass.
   */
  @NonNull
  public final AppCompatTextView vodRegisterLoginButton;

  @NonNull
  public final AppCompatEditText vodRegisterName;

  @NonNull
  public final AppCompatEditText vodRegisterPassword;

  @NonNull
  public final AppCompatEditText vodRegisterPasswordAgain;

  @NonNull
  public final AppCompatTextView vodRegisterPasswordHint;

  @NonNull
  public final AppCompatEditText vodRegisterPhone;

  @NonNull
  public final AppCompatButton vodRegisterSendButton;

  @NonNull
  public final AppCompatTextView vodRegisterTitle;

  @NonNull
  public final AppCompatEditText vodRegisterUsername;

  /**
   * Private, so instances come only from bind, and that happens only after every argument has been
   * found and is non-null.
   */
  private VodRegisterBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatCheckBox vodRegisterAgreeTerm,
      @NonNull AppCompatTextView vodRegisterAgreeTermText,
      @NonNull AppCompatTextView vodRegisterLoginButton,
      @NonNull AppCompatEditText vodRegisterName, @NonNull AppCompatEditText vodRegisterPassword,
      @NonNull AppCompatEditText vodRegisterPasswordAgain,
      @NonNull AppCompatTextView vodRegisterPasswordHint,
      @NonNull AppCompatEditText vodRegisterPhone, @NonNull AppCompatButton vodRegisterSendButton,
      @NonNull AppCompatTextView vodRegisterTitle,
      @NonNull AppCompatEditText vodRegisterUsername) {
    this.rootView = rootView;
    this.vodRegisterAgreeTerm = vodRegisterAgreeTerm;
    this.vodRegisterAgreeTermText = vodRegisterAgreeTermText;
    this.vodRegisterLoginButton = vodRegisterLoginButton;
    this.vodRegisterName = vodRegisterName;
    this.vodRegisterPassword = vodRegisterPassword;
    this.vodRegisterPasswordAgain = vodRegisterPasswordAgain;
    this.vodRegisterPasswordHint = vodRegisterPasswordHint;
    this.vodRegisterPhone = vodRegisterPhone;
    this.vodRegisterSendButton = vodRegisterSendButton;
    this.vodRegisterTitle = vodRegisterTitle;
    this.vodRegisterUsername = vodRegisterUsername;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VodRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a parent and is attached to nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VodRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout root itself rather
    // than the parent. The parent, if given, still supplies the root's layout params.
    View root = inflater.inflate(R.layout.vod_register, parent, false);
    // With attachToParent true, parent must be non-null, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so a failed lookup throws with the view already added
    // to the parent.
    return bind(root);
  }

  @NonNull
  public static VodRegisterBinding bind(@NonNull View rootView) {
    // The id of the first missing view is kept for the error message.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw. For example, if both the name and phone views are absent, the break
    // happens at vod_register_name, so that id is the one reported.
    missingId: {
      id = R.id.vod_register_agree_term;
      // Each lookup casts to the declared widget type. An element with this id but of another type
      // throws ClassCastException instead of the NullPointerException below.
      AppCompatCheckBox vodRegisterAgreeTerm = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, R.id.vod_register_agree_term);
      if (vodRegisterAgreeTerm == null) {
        break missingId;
      }

      id = R.id.vod_register_agree_term_text;
      AppCompatTextView vodRegisterAgreeTermText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vod_register_agree_term_text);
      if (vodRegisterAgreeTermText == null) {
        break missingId;
      }

      id = R.id.vod_register_login_button;
      AppCompatTextView vodRegisterLoginButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vod_register_login_button);
      if (vodRegisterLoginButton == null) {
        break missingId;
      }

      id = R.id.vod_register_name;
      AppCompatEditText vodRegisterName = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.vod_register_name);
      if (vodRegisterName == null) {
        break missingId;
      }

      id = R.id.vod_register_password;
      AppCompatEditText vodRegisterPassword = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.vod_register_password);
      if (vodRegisterPassword == null) {
        break missingId;
      }

      id = R.id.vod_register_password_again;
      AppCompatEditText vodRegisterPasswordAgain = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.vod_register_password_again);
      if (vodRegisterPasswordAgain == null) {
        break missingId;
      }

      id = R.id.vod_register_password_hint;
      AppCompatTextView vodRegisterPasswordHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vod_register_password_hint);
      if (vodRegisterPasswordHint == null) {
        break missingId;
      }

      id = R.id.vod_register_phone;
      AppCompatEditText vodRegisterPhone = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.vod_register_phone);
      if (vodRegisterPhone == null) {
        break missingId;
      }

      id = R.id.vod_register_send_button;
      AppCompatButton vodRegisterSendButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, R.id.vod_register_send_button);
      if (vodRegisterSendButton == null) {
        break missingId;
      }

      id = R.id.vod_register_title;
      AppCompatTextView vodRegisterTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.vod_register_title);
      if (vodRegisterTitle == null) {
        break missingId;
      }

      id = R.id.vod_register_username;
      AppCompatEditText vodRegisterUsername = (AppCompatEditText) ViewBindings.findChildViewById(rootView, R.id.vod_register_username);
      if (vodRegisterUsername == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The cast throws ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new VodRegisterBinding((ConstraintLayout) rootView, vodRegisterAgreeTerm,
          vodRegisterAgreeTermText, vodRegisterLoginButton, vodRegisterName, vodRegisterPassword,
          vodRegisterPasswordAgain, vodRegisterPasswordHint, vodRegisterPhone, vodRegisterSendButton,
          vodRegisterTitle, vodRegisterUsername);
    }
    // getResourceName returns the full package:type/entry name, so the message points at the exact
    // layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
