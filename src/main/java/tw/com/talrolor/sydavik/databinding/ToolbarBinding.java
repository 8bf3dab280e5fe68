/*
 * Holds direct references to the views of the toolbar layout, all under a ConstraintLayout root.
 * These are an appcompat Toolbar, four image views for back, center logo, left logo and member
 * icon, and a title text view. inflate builds the tree and passes it to bind, which finds the six
 * views in a set order and either returns the binding or throws a NullPointerException naming the
 * first missing id. The Toolbar here is only a found view; nothing in this code sets it as an
 * action bar.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up by the id toolbar, which is a different resource from the layout R.layout.toolbar
   * used by inflate; the two share a name but not a type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final AppCompatImageView toolbarBack;

  @NonNull
  public final AppCompatImageView toolbarCenterLogo;

  @NonNull
  public final AppCompatImageView toolbarLeftLogo;

  @NonNull
  public final AppCompatImageView toolbarMemberIcon;

  @NonNull
  public final AppCompatTextView toolbarTitle;

  private ToolbarBinding(@NonNull ConstraintLayout rootView, @NonNull Toolbar toolbar,
      @NonNull AppCompatImageView toolbarBack, @NonNull AppCompatImageView toolbarCenterLogo,
      @NonNull AppCompatImageView toolbarLeftLogo, @NonNull AppCompatImageView toolbarMemberIcon,
      @NonNull AppCompatTextView toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarBack = toolbarBack;
    this.toolbarCenterLogo = toolbarCenterLogo;
    this.toolbarLeftLogo = toolbarLeftLogo;
    this.toolbarMemberIcon = toolbarMemberIcon;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent supplies layout params while false keeps the root detached. If attachToParent is
    // true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // The six lookups run in order from toolbar to toolbar_title. If toolbar_back and
    // toolbar_title are both missing, id stops at toolbar_back and that is the name reported.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = (Toolbar) ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      AppCompatImageView toolbarBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }

      id = R.id.toolbar_center_logo;
      AppCompatImageView toolbarCenterLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarCenterLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_left_logo;
      AppCompatImageView toolbarLeftLogo = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarLeftLogo == null) {
        break missingId;
      }

      id = R.id.toolbar_member_icon;
      AppCompatImageView toolbarMemberIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarMemberIcon == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      AppCompatTextView toolbarTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's root is not a ConstraintLayout.
      return new ToolbarBinding((ConstraintLayout) rootView, toolbar, toolbarBack, toolbarCenterLogo,
          toolbarLeftLogo, toolbarMemberIcon, toolbarTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
