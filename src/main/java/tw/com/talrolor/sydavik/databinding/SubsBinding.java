/*
 * Wraps the subs layout, whose SwipeRefreshLayout root contains plan, redeem and qna sections
 * along with icons, text views and containers. Both inflate overloads hand the inflated view to
 * bind. Bind resolves fifteen children by ID, takes the root itself as subsSwipeRefreshLayout and
 * passes all sixteen references to the private constructor. A missing child stops bind with a
 * NullPointerException naming that ID, so callers never receive a partly filled binding.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class SubsBinding implements ViewBinding {
  /**
   * Private root, reachable through getRoot and also stored as subsSwipeRefreshLayout.
   */
  @NonNull
  private final SwipeRefreshLayout rootView;

  @NonNull
  public final AppCompatImageView subsBannerIcon;

  @NonNull
  public final AppCompatImageView subsBenefitIcon;

  @NonNull
  public final AppCompatTextView subsPlanAttention;

  @NonNull
  public final LinearLayoutCompat subsPlanLayout;

  /**
   * Names do not imply view types here. subsPlanMoreButton is a text view, subsPlanPurchaseButton
   * an image view and subsSinglePointButton a ConstraintLayout, and the casts in bind require
   * exactly these types under those IDs.
   */
  @NonNull
  public final AppCompatTextView subsPlanMoreButton;

  @NonNull
  public final AppCompatImageView subsPlanPurchaseButton;

  @NonNull
  public final AppCompatImageView subsQnaIcon;

  @NonNull
  public final LinearLayoutCompat subsQnaLayout;

  @NonNull
  public final AppCompatTextView subsRedeemContent;

  @NonNull
  public final ConstraintLayout subsRedeemLayout;

  @NonNull
  public final AppCompatTextView subsRedeemTitle;

  @NonNull
  public final ConstraintLayout subsSinglePointButton;

  /**
   * Always the same object as rootView, since bind assigns the root to it rather than looking it
   * up.
   */
  @NonNull
  public final SwipeRefreshLayout subsSwipeRefreshLayout;

  @NonNull
  public final AppCompatImageView subsTopIcon;

  @NonNull
  public final AppCompatTextView subsUnavailableHint;

  /**
   * Checked last, so its ID is reported only when every earlier child was found.
   */
  @NonNull
  public final AppCompatTextView vodDetailPlayText;

  /**
   * Private; only bind calls it, after every looked-up child has been checked for null.
   */
  private SubsBinding(@NonNull SwipeRefreshLayout rootView,
      @NonNull AppCompatImageView subsBannerIcon,
      @NonNull AppCompatImageView subsBenefitIcon,
      @NonNull AppCompatTextView subsPlanAttention,
      @NonNull LinearLayoutCompat subsPlanLayout,
      @NonNull AppCompatTextView subsPlanMoreButton,
      @NonNull AppCompatImageView subsPlanPurchaseButton,
      @NonNull AppCompatImageView subsQnaIcon,
      @NonNull LinearLayoutCompat subsQnaLayout,
      @NonNull AppCompatTextView subsRedeemContent,
      @NonNull ConstraintLayout subsRedeemLayout,
      @NonNull AppCompatTextView subsRedeemTitle,
      @NonNull ConstraintLayout subsSinglePointButton,
      @NonNull SwipeRefreshLayout subsSwipeRefreshLayout,
      @NonNull AppCompatImageView subsTopIcon,
      @NonNull AppCompatTextView subsUnavailableHint,
      @NonNull AppCompatTextView vodDetailPlayText) {
    this.rootView = rootView;
    this.subsBannerIcon = subsBannerIcon;
    this.subsBenefitIcon = subsBenefitIcon;
    this.subsPlanAttention = subsPlanAttention;
    this.subsPlanLayout = subsPlanLayout;
    this.subsPlanMoreButton = subsPlanMoreButton;
    this.subsPlanPurchaseButton = subsPlanPurchaseButton;
    this.subsQnaIcon = subsQnaIcon;
    this.subsQnaLayout = subsQnaLayout;
    this.subsRedeemContent = subsRedeemContent;
    this.subsRedeemLayout = subsRedeemLayout;
    this.subsRedeemTitle = subsRedeemTitle;
    this.subsSinglePointButton = subsSinglePointButton;
    this.subsSwipeRefreshLayout = subsSwipeRefreshLayout;
    this.subsTopIcon = subsTopIcon;
    this.subsUnavailableHint = subsUnavailableHint;
    this.vodDetailPlayText = vodDetailPlayText;
  }

  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SubsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SubsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Attaching is done by hand after inflating, so attachToParent true needs a non-null parent.
    // Passing parent still lets the inflater make layout parameters for it.
    View root = inflater.inflate(R.layout.subs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SubsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves it on the first missing ID, checked in the
    // order written, from subs_banner_icon to vod_detail_play_text.
    missingId: {
      id = R.id.subs_banner_icon;
      AppCompatImageView subsBannerIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (subsBannerIcon == null) {
        break missingId;
      }

      id = R.id.subs_benefit_icon;
      AppCompatImageView subsBenefitIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (subsBenefitIcon == null) {
        break missingId;
      }

      id = R.id.subs_plan_attention;
      AppCompatTextView subsPlanAttention = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subsPlanAttention == null) {
        break missingId;
      }

      id = R.id.subs_plan_layout;
      // A view under this ID that is not a LinearLayoutCompat throws ClassCastException rather
      // than the missing-view error.
      LinearLayoutCompat subsPlanLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (subsPlanLayout == null) {
        break missingId;
      }

      id = R.id.subs_plan_more_button;
      AppCompatTextView subsPlanMoreButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subsPlanMoreButton == null) {
        break missingId;
      }

      id = R.id.subs_plan_purchase_button;
      AppCompatImageView subsPlanPurchaseButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (subsPlanPurchaseButton == null) {
        break missingId;
      }

      id = R.id.subs_qna_icon;
      AppCompatImageView subsQnaIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (subsQnaIcon == null) {
        break missingId;
      }

      id = R.id.subs_qna_layout;
      LinearLayoutCompat subsQnaLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (subsQnaLayout == null) {
        break missingId;
      }

      id = R.id.subs_redeem_content;
      AppCompatTextView subsRedeemContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subsRedeemContent == null) {
        break missingId;
      }

      id = R.id.subs_redeem_layout;
      ConstraintLayout subsRedeemLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subsRedeemLayout == null) {
        break missingId;
      }

      id = R.id.subs_redeem_title;
      AppCompatTextView subsRedeemTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subsRedeemTitle == null) {
        break missingId;
      }

      id = R.id.subs_single_point_button;
      ConstraintLayout subsSinglePointButton = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (subsSinglePointButton == null) {
        break missingId;
      }

      // The root needs no lookup and id is not changed here, so a later break still reports the ID
      // that was actually missing.
      SwipeRefreshLayout subsSwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      id = R.id.subs_top_icon;
      AppCompatImageView subsTopIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (subsTopIcon == null) {
        break missingId;
      }

      id = R.id.subs_unavailable_hint;
      AppCompatTextView subsUnavailableHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (subsUnavailableHint == null) {
        break missingId;
      }

      id = R.id.vod_detail_play_text;
      AppCompatTextView vodDetailPlayText = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (vodDetailPlayText == null) {
        break missingId;
      }

      // Arguments follow the constructor order. Several share a type, such as the
      // AppCompatTextView and AppCompatImageView groups, so misordering two would compile but wire
      // the wrong views.
      return new SubsBinding((SwipeRefreshLayout) rootView, subsBannerIcon, subsBenefitIcon,
          subsPlanAttention, subsPlanLayout, subsPlanMoreButton, subsPlanPurchaseButton,
          subsQnaIcon, subsQnaLayout, subsRedeemContent, subsRedeemLayout, subsRedeemTitle,
          subsSinglePointButton, subsSwipeRefreshLayout, subsTopIcon, subsUnavailableHint,
          vodDetailPlayText);
    }
    // Runs only after a break. getResourceName converts the stored ID into the name placed in the
    // message, for example subs_redeem_title when that text view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
