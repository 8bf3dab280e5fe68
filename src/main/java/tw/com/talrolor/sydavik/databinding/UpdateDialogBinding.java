/*
 * Holds direct references to the update_dialog layout's button, message text and title text under
 * a ConstraintLayout root. The inflate overloads build the tree from the layout and pass it to
 * bind. bind finds the three views and returns a binding only when all exist; otherwise it throws
 * with the first missing id. Setting text, handling clicks and showing any dialog are left to
 * callers.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class UpdateDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as AppCompatButton; the cast in bind throws ClassCastException if the layout declares
   * this id on a different view class.
   */
  @NonNull
  public final AppCompatButton updateDialogButton;

  @NonNull
  public final AppCompatTextView updateDialogMessage;

  @NonNull
  public final AppCompatTextView updateDialogTitle;

  private UpdateDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton updateDialogButton,
      @NonNull AppCompatTextView updateDialogMessage,
      @NonNull AppCompatTextView updateDialogTitle) {
    this.rootView = rootView;
    this.updateDialogButton = updateDialogButton;
    this.updateDialogMessage = updateDialogMessage;
    this.updateDialogTitle = updateDialogTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UpdateDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout params. If attachToParent is true and parent is null, addView
    // throws NullPointerException.
    View root = inflater.inflate(R.layout.update_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UpdateDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Views are checked in the order button, message, title. With message and title both missing,
    // id stops at update_dialog_message and that name goes into the exception text.
    missingId: {
      id = R.id.update_dialog_button;
      AppCompatButton updateDialogButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (updateDialogButton == null) {
        break missingId;
      }

      id = R.id.update_dialog_message;
      AppCompatTextView updateDialogMessage = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateDialogMessage == null) {
        break missingId;
      }

      id = R.id.update_dialog_title;
      AppCompatTextView updateDialogTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (updateDialogTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new UpdateDialogBinding((ConstraintLayout) rootView, updateDialogButton,
          updateDialogMessage, updateDialogTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
