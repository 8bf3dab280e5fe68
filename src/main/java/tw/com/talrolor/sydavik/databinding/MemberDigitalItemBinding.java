/*
 * Wraps the member_digital_item layout, a ConstraintLayout holding a button and a title text, in a
 * holder with direct typed fields. Either inflate overload loads the layout and calls bind. bind
 * can also be called on a view that is already inflated, and it checks that both children exist. A
 * missing child gives a NullPointerException naming its id, and a root that is not a
 * ConstraintLayout gives a ClassCastException.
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

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;

import tw.com.talrolor.sydavik.R;

public final class MemberDigitalItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton memberDigitalItemButton;

  @NonNull
  public final AppCompatTextView memberDigitalItemTitle;

  private MemberDigitalItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton memberDigitalItemButton,
      @NonNull AppCompatTextView memberDigitalItemTitle) {
    this.rootView = rootView;
    this.memberDigitalItemButton = memberDigitalItemButton;
    this.memberDigitalItemTitle = memberDigitalItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MemberDigitalItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MemberDigitalItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand after inflation, so bind always gets the item's root rather than
    // parent. attachToParent set to true needs a non-null parent.
    View root = inflater.inflate(R.layout.member_digital_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MemberDigitalItemBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // There are only two lookups. If the button is missing, the title is never searched, and the
    // message names member_digital_item_button even when both are absent.
    missingId: {
      id = R.id.member_digital_item_button;
      AppCompatButton memberDigitalItemButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (memberDigitalItemButton == null) {
        break missingId;
      }

      id = R.id.member_digital_item_title;
      AppCompatTextView memberDigitalItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (memberDigitalItemTitle == null) {
        break missingId;
      }

      // Both children were found; getRoot later returns this same ConstraintLayout.
      return new MemberDigitalItemBinding((ConstraintLayout) rootView, memberDigitalItemButton,
          memberDigitalItemTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
