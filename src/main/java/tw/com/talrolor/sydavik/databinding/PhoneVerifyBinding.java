/*
 * Holds typed references to the views of the phone_verify layout, so callers can use them without
 * repeated ID lookups. The constructor is private, so instances come only from inflate or bind.
 * inflate builds the view tree from R.layout.phone_verify and passes its root to bind. bind looks
 * up all seventeen child views by ID, casts each to its widget type and passes them to the
 * constructor. The references are final, so a binding refers to the tree it was made from for its
 * whole life, and getRoot returns the ScrollView at the top of that tree.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PhoneVerifyBinding implements ViewBinding {
  /**
   * The inflated root, kept private and exposed only through getRoot; it is the same object that
   * was passed to bind, cast to ScrollView.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Views with IDs starting phone_sms_verify_ and phone_verify_ are kept in separate fields, so
   * the two send buttons, titles, icons, layouts and content texts are different views and must
   * not be mixed up when wiring listeners.
   */
  @NonNull
  public final AppCompatTextView phoneSmsVerifyContent;

  @NonNull
  public final AppCompatImageView phoneSmsVerifyIcon;

  @NonNull
  public final ConstraintLayout phoneSmsVerifyLayout;

  @NonNull
  public final AppCompatButton phoneSmsVerifySendButton;

  /**
   * The declared type here comes from the cast in bind, so a different widget under this ID in the
   * layout makes bind throw ClassCastException.
   */
  @NonNull
  public final AppCompatEditText phoneSmsVerifySmsCode;

  @NonNull
  public final AppCompatTextView phoneSmsVerifySmsNotReceive;

  @NonNull
  public final AppCompatTextView phoneSmsVerifySmsWaitTooLong;

  @NonNull
  public final AppCompatTextView phoneSmsVerifyTitle;

  @NonNull
  public final AppCompatTextView phoneVerifyContent;

  @NonNull
  public final AppCompatTextView phoneVerifyCountDown;

  @NonNull
  public final AppCompatImageView phoneVerifyIcon;

  @NonNull
  public final ConstraintLayout phoneVerifyLayout;

  @NonNull
  public final AppCompatTextView phoneVerifyPhoneModify;

  @NonNull
  public final AppCompatEditText phoneVerifyPhoneNumber;

  @NonNull
  public final AppCompatButton phoneVerifySendButton;

  @NonNull
  public final AppCompatTextView phoneVerifySmsWaitTooLong;

  @NonNull
  public final AppCompatTextView phoneVerifyTitle;

  /**
   * Only bind calls this, after every lookup has returned a view, so no argument arrives as null;
   * it only stores each reference.
   */
  private PhoneVerifyBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView phoneSmsVerifyContent,
      @NonNull AppCompatImageView phoneSmsVerifyIcon,
      @NonNull ConstraintLayout phoneSmsVerifyLayout,
      @NonNull AppCompatButton phoneSmsVerifySendButton,
      @NonNull AppCompatEditText phoneSmsVerifySmsCode,
      @NonNull AppCompatTextView phoneSmsVerifySmsNotReceive,
      @NonNull AppCompatTextView phoneSmsVerifySmsWaitTooLong,
      @NonNull AppCompatTextView phoneSmsVerifyTitle, @NonNull AppCompatTextView phoneVerifyContent,
      @NonNull AppCompatTextView phoneVerifyCountDown, @NonNull AppCompatImageView phoneVerifyIcon,
      @NonNull ConstraintLayout phoneVerifyLayout,
      @NonNull AppCompatTextView phoneVerifyPhoneModify,
      @NonNull AppCompatEditText phoneVerifyPhoneNumber,
      @NonNull AppCompatButton phoneVerifySendButton,
      @NonNull AppCompatTextView phoneVerifySmsWaitTooLong,
      @NonNull AppCompatTextView phoneVerifyTitle) {
    this.rootView = rootView;
    this.phoneSmsVerifyContent = phoneSmsVerifyContent;
    this.phoneSmsVerifyIcon = phoneSmsVerifyIcon;
    this.phoneSmsVerifyLayout = phoneSmsVerifyLayout;
    this.phoneSmsVerifySendButton = phoneSmsVerifySendButton;
    this.phoneSmsVerifySmsCode = phoneSmsVerifySmsCode;
    this.phoneSmsVerifySmsNotReceive = phoneSmsVerifySmsNotReceive;
    this.phoneSmsVerifySmsWaitTooLong = phoneSmsVerifySmsWaitTooLong;
    this.phoneSmsVerifyTitle = phoneSmsVerifyTitle;
    this.phoneVerifyContent = phoneVerifyContent;
    this.phoneVerifyCountDown = phoneVerifyCountDown;
    this.phoneVerifyIcon = phoneVerifyIcon;
    this.phoneVerifyLayout = phoneVerifyLayout;
    this.phoneVerifyPhoneModify = phoneVerifyPhoneModify;
    this.phoneVerifyPhoneNumber = phoneVerifyPhoneNumber;
    this.phoneVerifySendButton = phoneVerifySendButton;
    this.phoneVerifySmsWaitTooLong = phoneVerifySmsWaitTooLong;
    this.phoneVerifyTitle = phoneVerifyTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes the inflater return the layout's own root rather than parent, which is
    // the view bind needs.
    View root = inflater.inflate(R.layout.phone_verify, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneVerifyBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A null lookup leaves the block by break with id still holding that lookup's ID. For example,
    // if phone_sms_verify_content is found but phone_sms_verify_icon is not, id equals
    // R.id.phone_sms_verify_icon after the break, and the remaining fifteen IDs are never
    // examined.
    missingId: {
      id = R.id.phone_sms_verify_content;
      // findChildViewById returns null when no view under rootView carries the ID; a null result
      // is the only condition that triggers the break.
      AppCompatTextView phoneSmsVerifyContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifyContent == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_icon;
      AppCompatImageView phoneSmsVerifyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifyIcon == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_layout;
      ConstraintLayout phoneSmsVerifyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifyLayout == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_send_button;
      AppCompatButton phoneSmsVerifySendButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifySendButton == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_sms_code;
      AppCompatEditText phoneSmsVerifySmsCode = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifySmsCode == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_sms_not_receive;
      AppCompatTextView phoneSmsVerifySmsNotReceive = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifySmsNotReceive == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_sms_wait_too_long;
      AppCompatTextView phoneSmsVerifySmsWaitTooLong = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifySmsWaitTooLong == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_title;
      AppCompatTextView phoneSmsVerifyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifyTitle == null) {
        break missingId;
      }

      id = R.id.phone_verify_content;
      AppCompatTextView phoneVerifyContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyContent == null) {
        break missingId;
      }

      id = R.id.phone_verify_count_down;
      AppCompatTextView phoneVerifyCountDown = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyCountDown == null) {
        break missingId;
      }

      id = R.id.phone_verify_icon;
      AppCompatImageView phoneVerifyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyIcon == null) {
        break missingId;
      }

      id = R.id.phone_verify_layout;
      ConstraintLayout phoneVerifyLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyLayout == null) {
        break missingId;
      }

      id = R.id.phone_verify_phone_modify;
      AppCompatTextView phoneVerifyPhoneModify = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyPhoneModify == null) {
        break missingId;
      }

      id = R.id.phone_verify_phone_number;
      AppCompatEditText phoneVerifyPhoneNumber = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyPhoneNumber == null) {
        break missingId;
      }

      id = R.id.phone_verify_send_button;
      AppCompatButton phoneVerifySendButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifySendButton == null) {
        break missingId;
      }

      id = R.id.phone_verify_sms_wait_too_long;
      AppCompatTextView phoneVerifySmsWaitTooLong = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifySmsWaitTooLong == null) {
        break missingId;
      }

      id = R.id.phone_verify_title;
      AppCompatTextView phoneVerifyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneVerifyTitle == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; the arguments follow the constructor's
      // parameter order, which matches the lookup order above.
      return new PhoneVerifyBinding((ScrollView) rootView, phoneSmsVerifyContent, phoneSmsVerifyIcon,
          phoneSmsVerifyLayout, phoneSmsVerifySendButton, phoneSmsVerifySmsCode,
          phoneSmsVerifySmsNotReceive, phoneSmsVerifySmsWaitTooLong, phoneSmsVerifyTitle,
          phoneVerifyContent, phoneVerifyCountDown, phoneVerifyIcon, phoneVerifyLayout,
          phoneVerifyPhoneModify, phoneVerifyPhoneNumber, phoneVerifySendButton,
          phoneVerifySmsWaitTooLong, phoneVerifyTitle);
    }
    // Reached only through a break; getResourceName turns the integer ID into its full resource
    // name, so the message names the missing view instead of giving a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout mismatch surfaces as NullPointerException, so only handlers for that type, or a
    // supertype of it, will catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
