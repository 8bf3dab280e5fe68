/*
 * Binds the custom_card_view layout to typed fields, but its inflate has no attach flag and no
 * parent-free overload. The layout is inflated straight into the supplied parent, and that parent
 * becomes the binding's root. So getRoot returns the container the caller passed in, and bind
 * searches it for the card's text, image and layout children.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class CustomCardViewBinding implements ViewBinding {
  /**
   * Typed as a plain View, and bind stores rootView without any cast, so any container type is
   * accepted as the root.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView customCardContent;

  @NonNull
  public final ImageView customCardCover;

  @NonNull
  public final ImageView customCardExclusiveIcon;

  @NonNull
  public final ConstraintLayout customCardInfoLayout;

  @NonNull
  public final TextView customCardSingleOrderTag;

  @NonNull
  public final TextView customCardTitle;

  private CustomCardViewBinding(@NonNull View rootView, @NonNull TextView customCardContent,
      @NonNull ImageView customCardCover, @NonNull ImageView customCardExclusiveIcon,
      @NonNull ConstraintLayout customCardInfoLayout, @NonNull TextView customCardSingleOrderTag,
      @NonNull TextView customCardTitle) {
    this.rootView = rootView;
    this.customCardContent = customCardContent;
    this.customCardCover = customCardCover;
    this.customCardExclusiveIcon = customCardExclusiveIcon;
    this.customCardInfoLayout = customCardInfoLayout;
    this.customCardSingleOrderTag = customCardSingleOrderTag;
    this.customCardTitle = customCardTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomCardViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // @NonNull is not enforced at run time, so this explicit check throws a NullPointerException
    // naming parent before any inflation starts.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated views to parent itself, so the lookups below
    // run on parent rather than on a returned layout root.
    inflater.inflate(R.layout.custom_card_view, parent);
    return bind(parent);
  }

  @NonNull
  public static CustomCardViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.custom_card_content;
      TextView customCardContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customCardContent == null) {
        break missingId;
      }

      id = R.id.custom_card_cover;
      ImageView customCardCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customCardCover == null) {
        break missingId;
      }

      id = R.id.custom_card_exclusive_icon;
      ImageView customCardExclusiveIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (customCardExclusiveIcon == null) {
        break missingId;
      }

      id = R.id.custom_card_info_layout;
      ConstraintLayout customCardInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (customCardInfoLayout == null) {
        break missingId;
      }

      id = R.id.custom_card_single_order_tag;
      TextView customCardSingleOrderTag = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customCardSingleOrderTag == null) {
        break missingId;
      }

      id = R.id.custom_card_title;
      TextView customCardTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (customCardTitle == null) {
        break missingId;
      }

      // rootView is stored as given, so a binding made through inflate holds the caller's
      // container, not a view from the card layout.
      return new CustomCardViewBinding(rootView, customCardContent, customCardCover,
          customCardExclusiveIcon, customCardInfoLayout, customCardSingleOrderTag, customCardTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
