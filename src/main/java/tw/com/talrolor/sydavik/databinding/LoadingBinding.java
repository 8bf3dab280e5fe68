/*
 * Binds the loading layout, a ConstraintLayout that holds a hint text and an
 * AVLoadingIndicatorView from the com.wang.avi library. inflate builds the tree from
 * R.layout.loading and passes it to bind. bind finds both children by id and stores them with the
 * root in final fields. If either child is missing, bind throws a NullPointerException naming its
 * id.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import com.wang.avi.AVLoadingIndicatorView;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class LoadingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView loadingHint;

  /**
   * The indicator view from the com.wang.avi library. bind casts the found view to this class, so
   * the layout must use it for loading_icon, or bind throws ClassCastException.
   */
  @NonNull
  public final AVLoadingIndicatorView loadingIcon;

  private LoadingBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView loadingHint, @NonNull AVLoadingIndicatorView loadingIcon) {
    this.rootView = rootView;
    this.loadingHint = loadingHint;
    this.loadingIcon = loadingIcon;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is not done by the inflater. addView below adds the root only when attachToParent
    // is true, and then parent must be non-null.
    View root = inflater.inflate(R.layout.loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoadingBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its id below.
    int id;
    // The hint is checked before the icon, so when both are missing the id reported is
    // loading_hint.
    missingId: {
      id = R.id.loading_hint;
      AppCompatTextView loadingHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (loadingHint == null) {
        break missingId;
      }

      id = R.id.loading_icon;
      // A view with this id of another class passes the null check and then fails at the cast, so
      // the error is a ClassCastException rather than the missing-view message.
      AVLoadingIndicatorView loadingIcon = (AVLoadingIndicatorView) ViewBindings.findChildViewById(rootView, id);
      if (loadingIcon == null) {
        break missingId;
      }

      return new LoadingBinding((ConstraintLayout) rootView, loadingHint, loadingIcon);
    }
    // Only reached after a break. getResourceName gives the package:type/entry name of the failed
    // id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
