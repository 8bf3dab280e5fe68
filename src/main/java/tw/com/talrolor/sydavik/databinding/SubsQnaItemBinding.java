/*
 * Gives typed access to the title text, content text and extend icon of the subs_qna_item layout.
 * inflate creates the layout and passes it to bind, which looks up the three children in order,
 * content first, then icon, then title. It throws a NullPointerException naming the first id that
 * is missing; otherwise it returns an object that only holds the references.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class SubsQnaItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView premiumQnaItemContent;

  @NonNull
  public final AppCompatImageView premiumQnaItemExtendIcon;

  @NonNull
  public final AppCompatTextView premiumQnaItemTitle;

  /**
   * Private, so instances come only from bind after all three lookups succeed.
   */
  private SubsQnaItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView premiumQnaItemContent,
      @NonNull AppCompatImageView premiumQnaItemExtendIcon,
      @NonNull AppCompatTextView premiumQnaItemTitle) {
    this.rootView = rootView;
    this.premiumQnaItemContent = premiumQnaItemContent;
    this.premiumQnaItemExtendIcon = premiumQnaItemExtendIcon;
    this.premiumQnaItemTitle = premiumQnaItemTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsQnaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsQnaItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so parent only supplies layout parameters; the attach happens explicitly below
    // and needs a non-null parent.
    View root = inflater.inflate(R.layout.subs_qna_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsQnaItemBinding bind(@NonNull View rootView) {
    int id;
    // The first null result breaks here with id still set to that view. If the content view exists
    // but the extend icon does not, id is R.id.premium_qna_item_extend_icon, and the title is
    // never searched.
    missingId: {
      id = R.id.premium_qna_item_content;
      AppCompatTextView premiumQnaItemContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.premium_qna_item_content);
      if (premiumQnaItemContent == null) {
        break missingId;
      }

      id = R.id.premium_qna_item_extend_icon;
      AppCompatImageView premiumQnaItemExtendIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.premium_qna_item_extend_icon);
      if (premiumQnaItemExtendIcon == null) {
        break missingId;
      }

      id = R.id.premium_qna_item_title;
      AppCompatTextView premiumQnaItemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, R.id.premium_qna_item_title);
      if (premiumQnaItemTitle == null) {
        break missingId;
      }

      // rootView has to be a ConstraintLayout, or this cast throws a ClassCastException.
      return new SubsQnaItemBinding((ConstraintLayout) rootView, premiumQnaItemContent,
          premiumQnaItemExtendIcon, premiumQnaItemTitle);
    }
    // Reached only through a break; it turns the failed id into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
