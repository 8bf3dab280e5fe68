/*
 * Holds typed references to the phone_sms_verify layout: a ScrollView root and six children below
 * it, namely an AppCompatEditText, three AppCompatTextViews, an AppCompatImageView and an
 * AppCompatButton. An instance comes from either inflate overload, which inflates the layout and
 * passes the result to bind, or from bind on a view the caller already has. bind finds each child
 * by id in a fixed order and throws at the first one missing; only when all six are found does it
 * call the private constructor.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class PhoneSmsVerifyBinding implements ViewBinding {
  /**
   * Outer view handed to bind and returned by getRoot; it is the view a caller adds to a window or
   * parent.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatEditText phoneSmsVerifyCode;

  @NonNull
  public final AppCompatTextView phoneSmsVerifyContent;

  @NonNull
  public final AppCompatImageView phoneSmsVerifyIcon;

  @NonNull
  public final AppCompatTextView phoneSmsVerifyNotReceiveSms;

  @NonNull
  public final AppCompatButton phoneSmsVerifySendButton;

  @NonNull
  public final AppCompatTextView phoneSmsVerifyTitle;

  /**
   * Private, so every instance passes through bind's null checks first.
   */
  private PhoneSmsVerifyBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatEditText phoneSmsVerifyCode,
      @NonNull AppCompatTextView phoneSmsVerifyContent,
      @NonNull AppCompatImageView phoneSmsVerifyIcon,
      @NonNull AppCompatTextView phoneSmsVerifyNotReceiveSms,
      @NonNull AppCompatButton phoneSmsVerifySendButton,
      @NonNull AppCompatTextView phoneSmsVerifyTitle) {
    this.rootView = rootView;
    this.phoneSmsVerifyCode = phoneSmsVerifyCode;
    this.phoneSmsVerifyContent = phoneSmsVerifyContent;
    this.phoneSmsVerifyIcon = phoneSmsVerifyIcon;
    this.phoneSmsVerifyNotReceiveSms = phoneSmsVerifyNotReceiveSms;
    this.phoneSmsVerifySendButton = phoneSmsVerifySendButton;
    this.phoneSmsVerifyTitle = phoneSmsVerifyTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PhoneSmsVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attach, so the root gets default layout params until the
    // caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PhoneSmsVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout params of the parent's type, while false keeps the
    // inflater from attaching it.
    View root = inflater.inflate(R.layout.phone_sms_verify, parent, false);
    // With attachToParent true, parent must be non-null; the view is added before bind runs, so it
    // stays in parent even when bind throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PhoneSmsVerifyBinding bind(@NonNull View rootView) {
    // Every child view is required; the first one missing is reported by its resource name.
    int id;
    // A null lookup breaks out of this block, skipping the return; id then still holds the id that
    // was not found, for example R.id.phone_sms_verify_icon if the first two children exist but
    // the icon does not.
    missingId: {
      id = R.id.phone_sms_verify_code;
      // findChildViewById searches below rootView, and a view with this id but another type makes
      // the cast throw ClassCastException rather than the exception at the end.
      AppCompatEditText phoneSmsVerifyCode = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifyCode == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_content;
      AppCompatTextView phoneSmsVerifyContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifyContent == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_icon;
      AppCompatImageView phoneSmsVerifyIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifyIcon == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_not_receive_sms;
      AppCompatTextView phoneSmsVerifyNotReceiveSms = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifyNotReceiveSms == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_send_button;
      AppCompatButton phoneSmsVerifySendButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifySendButton == null) {
        break missingId;
      }

      id = R.id.phone_sms_verify_title;
      AppCompatTextView phoneSmsVerifyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (phoneSmsVerifyTitle == null) {
        break missingId;
      }

      // The root is cast to ScrollView only after all six lookups succeed; a root of another type
      // throws ClassCastException here.
      return new PhoneSmsVerifyBinding((ScrollView) rootView, phoneSmsVerifyCode,
          phoneSmsVerifyContent, phoneSmsVerifyIcon, phoneSmsVerifyNotReceiveSms,
          phoneSmsVerifySendButton, phoneSmsVerifyTitle);
    }
    // The full resource name of the failed id goes into the message, so the missing view is named
    // rather than given as a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
