/*
 * Binds the coming_detail layout, whose root is a NestedScrollView, to typed fields for its
 * images, text views and inner layouts, plus a nested VimeoEmbedBinding for the embed area.
 * Callers go through either inflate overload or call bind on an existing view. bind looks up each
 * child in a fixed order, stops at the first one that is absent and throws, so a returned instance
 * has every field set. The private constructor only stores what bind has already found and
 * checked.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class ComingDetailBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final AppCompatImageView comingDetailCover;

  @NonNull
  public final AppCompatTextView comingDetailInfoChtTitle;

  @NonNull
  public final AppCompatTextView comingDetailInfoDurationAndRank;

  @NonNull
  public final AppCompatTextView comingDetailInfoEngTitle;

  @NonNull
  public final AppCompatTextView comingDetailInfoIntro;

  @NonNull
  public final CardView comingDetailInfoLayout;

  @NonNull
  public final AppCompatTextView comingDetailInfoSpec;

  @NonNull
  public final ConstraintLayout comingDetailLayout;

  @NonNull
  public final ConstraintLayout comingDetailTopLayout;

  /**
   * This field holds a binding object, not a view: its own fields give typed access to the views
   * under the coming_detail_vimeo_embed_layout child.
   */
  @NonNull
  public final VimeoEmbedBinding comingDetailVimeoEmbedLayout;

  private ComingDetailBinding(@NonNull NestedScrollView rootView,
      @NonNull AppCompatImageView comingDetailCover,
      @NonNull AppCompatTextView comingDetailInfoChtTitle,
      @NonNull AppCompatTextView comingDetailInfoDurationAndRank,
      @NonNull AppCompatTextView comingDetailInfoEngTitle,
      @NonNull AppCompatTextView comingDetailInfoIntro, @NonNull CardView comingDetailInfoLayout,
      @NonNull AppCompatTextView comingDetailInfoSpec,
      @NonNull ConstraintLayout comingDetailLayout,
      @NonNull ConstraintLayout comingDetailTopLayout,
      @NonNull VimeoEmbedBinding comingDetailVimeoEmbedLayout) {
    this.rootView = rootView;
    this.comingDetailCover = comingDetailCover;
    this.comingDetailInfoChtTitle = comingDetailInfoChtTitle;
    this.comingDetailInfoDurationAndRank = comingDetailInfoDurationAndRank;
    this.comingDetailInfoEngTitle = comingDetailInfoEngTitle;
    this.comingDetailInfoIntro = comingDetailInfoIntro;
    this.comingDetailInfoLayout = comingDetailInfoLayout;
    this.comingDetailInfoSpec = comingDetailInfoSpec;
    this.comingDetailLayout = comingDetailLayout;
    this.comingDetailTopLayout = comingDetailTopLayout;
    this.comingDetailVimeoEmbedLayout = comingDetailVimeoEmbedLayout;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ComingDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout attributes are not applied; use the three-argument overload when they must take
    // effect.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComingDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return the layout's own root; with true it would return
    // parent instead, and bind would then cast and search the wrong view.
    View root = inflater.inflate(R.layout.coming_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComingDetailBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so when a lookup returns null and breaks out of this block,
    // id still names that child for the message below; only the first absent child in this order
    // is ever reported.
    missingId: {
      id = R.id.coming_detail_cover;
      // Each cast assumes the layout declares that exact widget class under the id; a different
      // class raises ClassCastException instead of the missing-view exception.
      AppCompatImageView comingDetailCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (comingDetailCover == null) {
        break missingId;
      }

      id = R.id.coming_detail_info_cht_title;
      AppCompatTextView comingDetailInfoChtTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingDetailInfoChtTitle == null) {
        break missingId;
      }

      id = R.id.coming_detail_info_duration_and_rank;
      AppCompatTextView comingDetailInfoDurationAndRank = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingDetailInfoDurationAndRank == null) {
        break missingId;
      }

      id = R.id.coming_detail_info_eng_title;
      AppCompatTextView comingDetailInfoEngTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingDetailInfoEngTitle == null) {
        break missingId;
      }

      id = R.id.coming_detail_info_intro;
      AppCompatTextView comingDetailInfoIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingDetailInfoIntro == null) {
        break missingId;
      }

      id = R.id.coming_detail_info_layout;
      CardView comingDetailInfoLayout = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (comingDetailInfoLayout == null) {
        break missingId;
      }

      id = R.id.coming_detail_info_spec;
      AppCompatTextView comingDetailInfoSpec = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (comingDetailInfoSpec == null) {
        break missingId;
      }

      id = R.id.coming_detail_layout;
      ConstraintLayout comingDetailLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (comingDetailLayout == null) {
        break missingId;
      }

      id = R.id.coming_detail_top_layout;
      ConstraintLayout comingDetailTopLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (comingDetailTopLayout == null) {
        break missingId;
      }

      id = R.id.coming_detail_vimeo_embed_layout;
      // The embed container is fetched as a plain View and handed to VimeoEmbedBinding.bind, so
      // the nested fields are resolved against that subtree rather than against rootView.
      View comingDetailVimeoEmbedLayout = ViewBindings.findChildViewById(rootView, id);
      if (comingDetailVimeoEmbedLayout == null) {
        break missingId;
      }
      VimeoEmbedBinding binding_comingDetailVimeoEmbedLayout = VimeoEmbedBinding.bind(comingDetailVimeoEmbedLayout);

      // The root cast requires a NestedScrollView at the top of the layout; the field checks above
      // do not cover the root itself.
      return new ComingDetailBinding((NestedScrollView) rootView, comingDetailCover,
          comingDetailInfoChtTitle, comingDetailInfoDurationAndRank, comingDetailInfoEngTitle,
          comingDetailInfoIntro, comingDetailInfoLayout, comingDetailInfoSpec, comingDetailLayout,
          comingDetailTopLayout, binding_comingDetailVimeoEmbedLayout);
    }
    // Reached only through a break. getResourceName turns the int id into a readable
    // package:type/name string for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
