/*
 * Binds the member_modify layout, a ScrollView holding a profile form, to twenty typed child
 * views, one of them a custom SelectionViewV2 for the gender field. inflate loads the layout and
 * passes its root to bind. bind checks twenty ids in order and throws a NullPointerException
 * naming the first one that is missing. Two fields have root-like names: rootScrollView is the
 * ScrollView returned by getRoot, while the public rootView is an inner ConstraintLayout found by
 * the id root_view. Six inputs (dob, name, new password, old password, phone and username) each
 * come as a TextInputEditText plus its TextInputLayout, stored in separate fields.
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
import tw.com.talrolor.sydavik.custom.SelectionViewV2;

public final class MemberModifyBinding implements ViewBinding {
  /**
   * This is the top-level ScrollView of the layout and the value returned by getRoot. It is not
   * the same view as the public rootView field.
   */
  @NonNull
  private final ScrollView rootScrollView;

  @NonNull
  public final AppCompatButton modifyConfirmButton;

  @NonNull
  public final TextInputEditText modifyDob;

  @NonNull
  public final TextInputLayout modifyDobLayout;

  /**
   * This field is typed as the custom SelectionViewV2, so bind's cast fails with a
   * ClassCastException if the view with the id modify_gender_layout is of any other class.
   */
  @NonNull
  public final SelectionViewV2 modifyGenderLayout;

  @NonNull
  public final AppCompatImageView modifyIcon;

  @NonNull
  public final TextInputEditText modifyName;

  @NonNull
  public final TextInputLayout modifyNameLayout;

  @NonNull
  public final TextInputEditText modifyNewPassword;

  @NonNull
  public final TextInputLayout modifyNewPasswordLayout;

  /**
   * The old and new password inputs each have their own wrapper field, so text and wrapper are
   * reached separately for each password.
   */
  @NonNull
  public final TextInputEditText modifyOldPassword;

  @NonNull
  public final TextInputLayout modifyOldPasswordLayout;

  @NonNull
  public final AppCompatTextView modifyPasswordHint;

  @NonNull
  public final TextInputEditText modifyPhone;

  @NonNull
  public final TextInputLayout modifyPhoneLayout;

  @NonNull
  public final AppCompatTextView modifyPhoneVerified;

  @NonNull
  public final AppCompatTextView modifyTitle;

  @NonNull
  public final TextInputEditText modifyUsername;

  @NonNull
  public final TextInputLayout modifyUsernameLayout;

  @NonNull
  public final AppCompatTextView modifyUsernameVerified;

  /**
   * This is the ConstraintLayout with the id root_view inside the ScrollView. Callers who want the
   * binding's root must use getRoot instead.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * The parameter order follows the order of the lookups in bind, with the ScrollView first and
   * the inner ConstraintLayout last. Swapping two arguments of the same type, such as modifyDob
   * and modifyName, would still compile but would bind the wrong views.
   */
  private MemberModifyBinding(@NonNull ScrollView rootScrollView,
      @NonNull AppCompatButton modifyConfirmButton, @NonNull TextInputEditText modifyDob,
      @NonNull TextInputLayout modifyDobLayout, @NonNull SelectionViewV2 modifyGenderLayout,
      @NonNull AppCompatImageView modifyIcon, @NonNull TextInputEditText modifyName,
      @NonNull TextInputLayout modifyNameLayout, @NonNull TextInputEditText modifyNewPassword,
      @NonNull TextInputLayout modifyNewPasswordLayout,
      @NonNull TextInputEditText modifyOldPassword,
      @NonNull TextInputLayout modifyOldPasswordLayout, @NonNull AppCompatTextView modifyPasswordHint,
      @NonNull TextInputEditText modifyPhone, @NonNull TextInputLayout modifyPhoneLayout,
      @NonNull AppCompatTextView modifyPhoneVerified, @NonNull AppCompatTextView modifyTitle,
      @NonNull TextInputEditText modifyUsername, @NonNull TextInputLayout modifyUsernameLayout,
      @NonNull AppCompatTextView modifyUsernameVerified, @NonNull ConstraintLayout rootView) {
    this.rootScrollView = rootScrollView;
    this.modifyConfirmButton = modifyConfirmButton;
    this.modifyDob = modifyDob;
    this.modifyDobLayout = modifyDobLayout;
    this.modifyGenderLayout = modifyGenderLayout;
    this.modifyIcon = modifyIcon;
    this.modifyName = modifyName;
    this.modifyNameLayout = modifyNameLayout;
    this.modifyNewPassword = modifyNewPassword;
    this.modifyNewPasswordLayout = modifyNewPasswordLayout;
    this.modifyOldPassword = modifyOldPassword;
    this.modifyOldPasswordLayout = modifyOldPasswordLayout;
    this.modifyPasswordHint = modifyPasswordHint;
    this.modifyPhone = modifyPhone;
    this.modifyPhoneLayout = modifyPhoneLayout;
    this.modifyPhoneVerified = modifyPhoneVerified;
    this.modifyTitle = modifyTitle;
    this.modifyUsername = modifyUsername;
    this.modifyUsernameLayout = modifyUsernameLayout;
    this.modifyUsernameVerified = modifyUsernameVerified;
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // This returns rootScrollView, not the rootView field, because the ScrollView is the actual
    // top of the inflated layout.
    return rootScrollView;
  }

  @NonNull
  public static MemberModifyBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload has no parent, so the ScrollView comes back detached, with no layout params
    // taken from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberModifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps the ScrollView as the value handed to bind. With
    // true, the inflater would return parent instead, and the cast in bind would fail.
    // attachToParent set to true needs a non-null parent for addView.
    View root = inflater.inflate(R.layout.member_modify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberModifyBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // There are twenty lookups in a fixed order, and only the first failure is reported. For
    // example, if modify_phone and root_view are both absent, the message names modify_phone, and
    // root_view is never searched.
    missingId: {
      id = R.id.modify_confirm_button;
      AppCompatButton modifyConfirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (modifyConfirmButton == null) {
        break missingId;
      }

      id = R.id.modify_dob;
      TextInputEditText modifyDob = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (modifyDob == null) {
        break missingId;
      }

      id = R.id.modify_dob_layout;
      TextInputLayout modifyDobLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (modifyDobLayout == null) {
        break missingId;
      }

      id = R.id.modify_gender_layout;
      // A missing gender view breaks out like any other child, but a view with this id of the
      // wrong class throws from the cast here instead.
      SelectionViewV2 modifyGenderLayout = (SelectionViewV2) ViewBindings.findChildViewById(rootView, id);
      if (modifyGenderLayout == null) {
        break missingId;
      }

      id = R.id.modify_icon;
      AppCompatImageView modifyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (modifyIcon == null) {
        break missingId;
      }

      id = R.id.modify_name;
      TextInputEditText modifyName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (modifyName == null) {
        break missingId;
      }

      id = R.id.modify_name_layout;
      TextInputLayout modifyNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (modifyNameLayout == null) {
        break missingId;
      }

      id = R.id.modify_new_password;
      TextInputEditText modifyNewPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (modifyNewPassword == null) {
        break missingId;
      }

      id = R.id.modify_new_password_layout;
      TextInputLayout modifyNewPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (modifyNewPasswordLayout == null) {
        break missingId;
      }

      id = R.id.modify_old_password;
      TextInputEditText modifyOldPassword = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (modifyOldPassword == null) {
        break missingId;
      }

      id = R.id.modify_old_password_layout;
      TextInputLayout modifyOldPasswordLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (modifyOldPasswordLayout == null) {
        break missingId;
      }

      id = R.id.modify_password_hint;
      AppCompatTextView modifyPasswordHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (modifyPasswordHint == null) {
        break missingId;
      }

      id = R.id.modify_phone;
      TextInputEditText modifyPhone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (modifyPhone == null) {
        break missingId;
      }

      id = R.id.modify_phone_layout;
      TextInputLayout modifyPhoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (modifyPhoneLayout == null) {
        break missingId;
      }

      id = R.id.modify_phone_verified;
      AppCompatTextView modifyPhoneVerified = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (modifyPhoneVerified == null) {
        break missingId;
      }

      id = R.id.modify_title;
      AppCompatTextView modifyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (modifyTitle == null) {
        break missingId;
      }

      id = R.id.modify_username;
      TextInputEditText modifyUsername = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (modifyUsername == null) {
        break missingId;
      }

      id = R.id.modify_username_layout;
      TextInputLayout modifyUsernameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (modifyUsernameLayout == null) {
        break missingId;
      }

      id = R.id.modify_username_verified;
      AppCompatTextView modifyUsernameVerified = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (modifyUsernameVerified == null) {
        break missingId;
      }

      // Java does not allow a local variable named rootView here, because the parameter already
      // uses that name, so the found ConstraintLayout is held in rootView_. findChildViewById
      // skips rootView itself, so only a descendant with the id root_view can match.
      id = R.id.root_view;
      ConstraintLayout rootView_ = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      // The parameter rootView is cast to ScrollView and becomes rootScrollView, while rootView_
      // becomes the public rootView field.
      return new MemberModifyBinding((ScrollView) rootView, modifyConfirmButton, modifyDob,
          modifyDobLayout, modifyGenderLayout, modifyIcon, modifyName, modifyNameLayout,
          modifyNewPassword, modifyNewPasswordLayout, modifyOldPassword, modifyOldPasswordLayout,
          modifyPasswordHint, modifyPhone, modifyPhoneLayout, modifyPhoneVerified, modifyTitle,
          modifyUsername, modifyUsernameLayout, modifyUsernameVerified, rootView_);
    }
    // This runs only after a break. id still holds the last id assigned, which is the one whose
    // lookup returned null, and it is reported by its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
