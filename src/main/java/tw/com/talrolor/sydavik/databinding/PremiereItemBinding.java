/*
 * Wraps the premiere_item layout by collecting its ConstraintLayout root and thirteen descendants
 * into final public fields. The inflate overloads create the view tree and then pass it to bind,
 * which is the only route to an instance. bind looks up each id in a fixed order, casts each found
 * view to its field's class, and builds the object only when all thirteen are present. If any id
 * is absent, the lookup stops there and a NullPointerException reports that id's resource name. A
 * view of an unexpected class fails its cast with ClassCastException instead.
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

/**
 * All fields are final and the constructor is private, so each binding holds one fixed set of
 * views that were looked up together from the same root.
 */
public final class PremiereItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView premiereItemChtTitle;

  /**
   * Two nested ConstraintLayouts, this one and premiereItemDateLayout, are held as fields. Each is
   * found by the same descendant search from the root as the leaf views.
   */
  @NonNull
  public final ConstraintLayout premiereItemContentLayout;

  @NonNull
  public final AppCompatImageView premiereItemCover;

  @NonNull
  public final AppCompatTextView premiereItemDateDay;

  @NonNull
  public final ConstraintLayout premiereItemDateLayout;

  @NonNull
  public final AppCompatTextView premiereItemDateMonth;

  @NonNull
  public final AppCompatTextView premiereItemDuration;

  @NonNull
  public final AppCompatTextView premiereItemEngTitle;

  @NonNull
  public final AppCompatTextView premiereItemIntro;

  /**
   * Unlike the plain View mask in PremiereDetailBinding, this mask is cast to AppCompatImageView,
   * so the layout must use that class or a subclass for this id.
   */
  @NonNull
  public final AppCompatImageView premiereItemMask;

  /**
   * Typed as a text view rather than a button class, so the cast succeeds only if this id is on an
   * AppCompatTextView or a subclass.
   */
  @NonNull
  public final AppCompatTextView premiereItemMoreDetailButton;

  @NonNull
  public final AppCompatTextView premiereItemRanking;

  /**
   * Kept as a plain View with no cast, so the divider may be a view of any class.
   */
  @NonNull
  public final View premiereItemTitleDivider;

  /**
   * Reached only from bind after all thirteen lookups have succeeded, so every argument here is
   * non-null.
   */
  private PremiereItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView premiereItemChtTitle,
      @NonNull ConstraintLayout premiereItemContentLayout,
      @NonNull AppCompatImageView premiereItemCover,
      @NonNull AppCompatTextView premiereItemDateDay,
      @NonNull ConstraintLayout premiereItemDateLayout,
      @NonNull AppCompatTextView premiereItemDateMonth,
      @NonNull AppCompatTextView premiereItemDuration,
      @NonNull AppCompatTextView premiereItemEngTitle, @NonNull AppCompatTextView premiereItemIntro,
      @NonNull AppCompatImageView premiereItemMask,
      @NonNull AppCompatTextView premiereItemMoreDetailButton,
      @NonNull AppCompatTextView premiereItemRanking, @NonNull View premiereItemTitleDivider) {
    this.rootView = rootView;
    this.premiereItemChtTitle = premiereItemChtTitle;
    this.premiereItemContentLayout = premiereItemContentLayout;
    this.premiereItemCover = premiereItemCover;
    this.premiereItemDateDay = premiereItemDateDay;
    this.premiereItemDateLayout = premiereItemDateLayout;
    this.premiereItemDateMonth = premiereItemDateMonth;
    this.premiereItemDuration = premiereItemDuration;
    this.premiereItemEngTitle = premiereItemEngTitle;
    this.premiereItemIntro = premiereItemIntro;
    this.premiereItemMask = premiereItemMask;
    this.premiereItemMoreDetailButton = premiereItemMoreDetailButton;
    this.premiereItemRanking = premiereItemRanking;
    this.premiereItemTitleDivider = premiereItemTitleDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PremiereItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PremiereItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.premiere_item, parent, false);
    if (attachToParent) {
      // This runs before bind, so a missing child is reported only after the root has already been
      // added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PremiereItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Only a break can leave this block normally, because success returns inside it. The lines
    // after the block therefore handle just the missing-view case.
    missingId: {
      // The order of these checks decides the error message: if cover and intro are both absent,
      // cover is reported because it is checked first and the search stops there.
      id = R.id.premiere_item_cht_title;
      AppCompatTextView premiereItemChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemChtTitle == null) {
        break missingId;
      }

      id = R.id.premiere_item_content_layout;
      ConstraintLayout premiereItemContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemContentLayout == null) {
        break missingId;
      }

      id = R.id.premiere_item_cover;
      AppCompatImageView premiereItemCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemCover == null) {
        break missingId;
      }

      id = R.id.premiere_item_date_day;
      AppCompatTextView premiereItemDateDay = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemDateDay == null) {
        break missingId;
      }

      id = R.id.premiere_item_date_layout;
      ConstraintLayout premiereItemDateLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemDateLayout == null) {
        break missingId;
      }

      id = R.id.premiere_item_date_month;
      AppCompatTextView premiereItemDateMonth = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemDateMonth == null) {
        break missingId;
      }

      id = R.id.premiere_item_duration;
      AppCompatTextView premiereItemDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemDuration == null) {
        break missingId;
      }

      id = R.id.premiere_item_eng_title;
      AppCompatTextView premiereItemEngTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemEngTitle == null) {
        break missingId;
      }

      id = R.id.premiere_item_intro;
      AppCompatTextView premiereItemIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemIntro == null) {
        break missingId;
      }

      id = R.id.premiere_item_mask;
      AppCompatImageView premiereItemMask = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemMask == null) {
        break missingId;
      }

      id = R.id.premiere_item_more_detail_button;
      AppCompatTextView premiereItemMoreDetailButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemMoreDetailButton == null) {
        break missingId;
      }

      id = R.id.premiere_item_ranking;
      AppCompatTextView premiereItemRanking = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (premiereItemRanking == null) {
        break missingId;
      }

      id = R.id.premiere_item_title_divider;
      View premiereItemTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (premiereItemTitleDivider == null) {
        break missingId;
      }

      // The root is cast last, so a non-ConstraintLayout root is detected only after all thirteen
      // children have been found.
      return new PremiereItemBinding((ConstraintLayout) rootView, premiereItemChtTitle,
          premiereItemContentLayout, premiereItemCover, premiereItemDateDay, premiereItemDateLayout,
          premiereItemDateMonth, premiereItemDuration, premiereItemEngTitle, premiereItemIntro,
          premiereItemMask, premiereItemMoreDetailButton, premiereItemRanking,
          premiereItemTitleDivider);
    }
    // id still holds the last id tried, which is the missing one, and getResourceName gives its
    // full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Surfaces through both inflate overloads too, because each of them ends in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
