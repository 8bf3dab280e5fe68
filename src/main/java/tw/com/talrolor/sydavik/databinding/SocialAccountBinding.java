/*
 * Wraps the social_account layout, whose ScrollView root holds a top area (layout, icon and
 * title), two more icons and seven included rows. Each row is bound as its own
 * SocialAccountItemBinding. Both inflate overloads end in bind, which finds every required child
 * by ID, wraps each included row in a nested binding and then builds the object in one constructor
 * call. If any lookup comes back null, bind throws before the constructor runs, so a returned
 * binding has all twelve child references set. The nested row bindings share no state with this
 * one beyond being views in the same tree.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class SocialAccountBinding implements ViewBinding {
  /**
   * The ScrollView root, returned by getRoot and otherwise private.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Fields of type SocialAccountItemBinding are nested bindings for included rows. Each row's own
   * arrow, icon and title views are reached through them, not through this class.
   */
  @NonNull
  public final SocialAccountItemBinding socialAccountGpFbLayout;

  @NonNull
  public final AppCompatImageView socialAccountGpIcon;

  @NonNull
  public final SocialAccountItemBinding socialAccountGpIgLayout;

  @NonNull
  public final SocialAccountItemBinding socialAccountGpTiktokLayout;

  @NonNull
  public final SocialAccountItemBinding socialAccountGpYtLayout;

  @NonNull
  public final SocialAccountItemBinding socialAccountGppFbLayout;

  @NonNull
  public final AppCompatImageView socialAccountGppIcon;

  @NonNull
  public final SocialAccountItemBinding socialAccountGppIgLayout;

  @NonNull
  public final SocialAccountItemBinding socialAccountGppYtLayout;

  @NonNull
  public final AppCompatImageView socialAccountTopIcon;

  @NonNull
  public final ConstraintLayout socialAccountTopLayout;

  @NonNull
  public final AppCompatTextView socialAccountTopTitle;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private SocialAccountBinding(@NonNull ScrollView rootView,
      @NonNull SocialAccountItemBinding socialAccountGpFbLayout,
      @NonNull AppCompatImageView socialAccountGpIcon,
      @NonNull SocialAccountItemBinding socialAccountGpIgLayout,
      @NonNull SocialAccountItemBinding socialAccountGpTiktokLayout,
      @NonNull SocialAccountItemBinding socialAccountGpYtLayout,
      @NonNull SocialAccountItemBinding socialAccountGppFbLayout,
      @NonNull AppCompatImageView socialAccountGppIcon,
      @NonNull SocialAccountItemBinding socialAccountGppIgLayout,
      @NonNull SocialAccountItemBinding socialAccountGppYtLayout,
      @NonNull AppCompatImageView socialAccountTopIcon,
      @NonNull ConstraintLayout socialAccountTopLayout,
      @NonNull AppCompatTextView socialAccountTopTitle) {
    this.rootView = rootView;
    this.socialAccountGpFbLayout = socialAccountGpFbLayout;
    this.socialAccountGpIcon = socialAccountGpIcon;
    this.socialAccountGpIgLayout = socialAccountGpIgLayout;
    this.socialAccountGpTiktokLayout = socialAccountGpTiktokLayout;
    this.socialAccountGpYtLayout = socialAccountGpYtLayout;
    this.socialAccountGppFbLayout = socialAccountGppFbLayout;
    this.socialAccountGppIcon = socialAccountGppIcon;
    this.socialAccountGppIgLayout = socialAccountGppIgLayout;
    this.socialAccountGppYtLayout = socialAccountGppYtLayout;
    this.socialAccountTopIcon = socialAccountTopIcon;
    this.socialAccountTopLayout = socialAccountTopLayout;
    this.socialAccountTopTitle = socialAccountTopTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SocialAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SocialAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here and the root is added by hand below, so with
    // attachToParent true, parent must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.social_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SocialAccountBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup; a break leaves it holding the first ID that was not found,
    // checked in the order written below.
    missingId: {
      id = R.id.social_account_gp_fb_layout;
      // Included rows are looked up as plain View, since their root type belongs to the row
      // layout, and are then handed to SocialAccountItemBinding.bind.
      View socialAccountGpFbLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountGpFbLayout == null) {
        break missingId;
      }
      // The nested bind runs right after its row is found. A row missing its arrow, icon or title
      // therefore throws from there with that inner ID, before any later IDs in this method are
      // checked.
      SocialAccountItemBinding binding_socialAccountGpFbLayout = SocialAccountItemBinding.bind(socialAccountGpFbLayout);

      id = R.id.social_account_gp_icon;
      AppCompatImageView socialAccountGpIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountGpIcon == null) {
        break missingId;
      }

      id = R.id.social_account_gp_ig_layout;
      View socialAccountGpIgLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountGpIgLayout == null) {
        break missingId;
      }
      SocialAccountItemBinding binding_socialAccountGpIgLayout = SocialAccountItemBinding.bind(socialAccountGpIgLayout);

      id = R.id.social_account_gp_tiktok_layout;
      View socialAccountGpTiktokLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountGpTiktokLayout == null) {
        break missingId;
      }
      SocialAccountItemBinding binding_socialAccountGpTiktokLayout = SocialAccountItemBinding.bind(socialAccountGpTiktokLayout);

      id = R.id.social_account_gp_yt_layout;
      View socialAccountGpYtLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountGpYtLayout == null) {
        break missingId;
      }
      SocialAccountItemBinding binding_socialAccountGpYtLayout = SocialAccountItemBinding.bind(socialAccountGpYtLayout);

      // The gpp rows repeat the gp pattern with their own IDs; only the gp group has a tiktok row.
      id = R.id.social_account_gpp_fb_layout;
      View socialAccountGppFbLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountGppFbLayout == null) {
        break missingId;
      }
      SocialAccountItemBinding binding_socialAccountGppFbLayout = SocialAccountItemBinding.bind(socialAccountGppFbLayout);

      id = R.id.social_account_gpp_icon;
      AppCompatImageView socialAccountGppIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountGppIcon == null) {
        break missingId;
      }

      id = R.id.social_account_gpp_ig_layout;
      View socialAccountGppIgLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountGppIgLayout == null) {
        break missingId;
      }
      SocialAccountItemBinding binding_socialAccountGppIgLayout = SocialAccountItemBinding.bind(socialAccountGppIgLayout);

      id = R.id.social_account_gpp_yt_layout;
      View socialAccountGppYtLayout = ViewBindings.findChildViewById(rootView, id);
      if (socialAccountGppYtLayout == null) {
        break missingId;
      }
      SocialAccountItemBinding binding_socialAccountGppYtLayout = SocialAccountItemBinding.bind(socialAccountGppYtLayout);

      id = R.id.social_account_top_icon;
      AppCompatImageView socialAccountTopIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountTopIcon == null) {
        break missingId;
      }

      // The top layout is cast to ConstraintLayout, so a different view type under this ID fails
      // with ClassCastException rather than the missing-view error.
      id = R.id.social_account_top_layout;
      ConstraintLayout socialAccountTopLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountTopLayout == null) {
        break missingId;
      }

      id = R.id.social_account_top_title;
      AppCompatTextView socialAccountTopTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (socialAccountTopTitle == null) {
        break missingId;
      }

      // Arguments follow the constructor's parameter order. Seven of them share the
      // SocialAccountItemBinding type, so swapping two would still compile but bind the wrong
      // rows.
      return new SocialAccountBinding((ScrollView) rootView, binding_socialAccountGpFbLayout,
          socialAccountGpIcon, binding_socialAccountGpIgLayout, binding_socialAccountGpTiktokLayout,
          binding_socialAccountGpYtLayout, binding_socialAccountGppFbLayout, socialAccountGppIcon,
          binding_socialAccountGppIgLayout, binding_socialAccountGppYtLayout, socialAccountTopIcon,
          socialAccountTopLayout, socialAccountTopTitle);
    }
    // Reached only by a break. getResourceName converts the stored ID into its resource name, for
    // example the social_account_gp_icon entry when that icon is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
