/*
 * Binds the item_manage_card layout, whose root element is itself an AppCompatTextView. Because
 * the root is the only view, bind searches for no children and stores the same view as both
 * rootView and tvManageCard.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class ItemManageCardBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  /**
   * The same object as rootView, so changes through either field affect the one text view.
   */
  @NonNull
  public final AppCompatTextView tvManageCard;

  private ItemManageCardBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvManageCard) {
    this.rootView = rootView;
    this.tvManageCard = tvManageCard;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemManageCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemManageCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_manage_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemManageCardBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at run time, so a null root is rejected here with a
    // NullPointerException whose message is "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast throws ClassCastException if the layout's root is not an AppCompatTextView; no id
    // lookup takes place.
    AppCompatTextView tvManageCard = (AppCompatTextView) rootView;

    return new ItemManageCardBinding((AppCompatTextView) rootView, tvManageCard);
  }
}
