/*
 * Binds the views of the R.layout.exclusive_detail layout, whose root is a ScrollView, into one
 * object with a typed final field for each child id. Either inflate overload inflates the layout
 * and hands the root to bind. bind can also be called directly on a view inflated elsewhere. It
 * looks up every required child by id in a fixed order and throws a NullPointerException naming
 * the first id it cannot find. The private constructor is reached only through bind, so a returned
 * binding has every field filled for its whole lifetime, and callers reach the tree through those
 * fields and getRoot.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBindings;
import com.chahinem.pageindicator.PageIndicator;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;
import tw.com.talrolor.sydavik.custom.SelectionView;

/**
 * Implements ViewBinding so generic code can ask for getRoot; it holds no state besides the root
 * and the child references taken in bind.
 */
public final class ExclusiveDetailBinding implements ViewBinding {
  /**
   * The inflated layout's top view; it is private and exposed through getRoot, which keeps the
   * ScrollView type for callers.
   */
  @NonNull
  private final ScrollView rootView;

  /**
   * Each public field below holds the view bind found under the id of the same name. Being final
   * and set only by the constructor, they all point into the one tree under rootView and never
   * change after construction.
   */
  @NonNull
  public final View exclusiveDetailContentDivider;

  @NonNull
  public final ConstraintLayout exclusiveDetailContentLayout;

  @NonNull
  public final AppCompatImageView exclusiveDetailCover;

  @NonNull
  public final ConstraintLayout exclusiveDetailCoverLayout;

  @NonNull
  public final RecyclerView exclusiveDetailCoverRecyclerView;

  /**
   * This type comes from the com.chahinem.pageindicator library, so the cast in bind requires the
   * layout to use that class for this id.
   */
  @NonNull
  public final PageIndicator exclusiveDetailGalleryIndicator;

  @NonNull
  public final ConstraintLayout exclusiveDetailGalleryLayout;

  @NonNull
  public final AppCompatImageView exclusiveDetailGalleryNextButton;

  @NonNull
  public final AppCompatImageView exclusiveDetailGalleryPreButton;

  @NonNull
  public final RecyclerView exclusiveDetailGalleryRecyclerView;

  @NonNull
  public final AppCompatTextView exclusiveDetailGalleryTitle;

  @NonNull
  public final AppCompatImageView exclusiveDetailIntroArrow;

  @NonNull
  public final AppCompatTextView exclusiveDetailIntroContent;

  @NonNull
  public final ConstraintLayout exclusiveDetailIntroLayout;

  @NonNull
  public final AppCompatTextView exclusiveDetailIntroTitle;

  /**
   * A view class from the project's custom package; bind casts to it, so putting another class
   * under this id in the layout gives a ClassCastException during bind.
   */
  @NonNull
  public final SelectionView exclusiveDetailNum;

  @NonNull
  public final AppCompatImageView exclusiveDetailNumArrow;

  @NonNull
  public final AppCompatTextView exclusiveDetailNumIntro;

  @NonNull
  public final AppCompatTextView exclusiveDetailNumTitle;

  @NonNull
  public final AppCompatTextView exclusiveDetailPrice;

  @NonNull
  public final AppCompatButton exclusiveDetailPurchaseButton;

  @NonNull
  public final LinearLayoutCompat exclusiveDetailSpecLayout;

  @NonNull
  public final AppCompatTextView exclusiveDetailTitle;

  @NonNull
  public final View exclusiveDetailTitleDivider;

  /**
   * Private, so only bind creates instances, and only after it has checked every argument for
   * null; the constructor just stores the references.
   */
  private ExclusiveDetailBinding(@NonNull ScrollView rootView,
      @NonNull View exclusiveDetailContentDivider,
      @NonNull ConstraintLayout exclusiveDetailContentLayout,
      @NonNull AppCompatImageView exclusiveDetailCover,
      @NonNull ConstraintLayout exclusiveDetailCoverLayout,
      @NonNull RecyclerView exclusiveDetailCoverRecyclerView,
      @NonNull PageIndicator exclusiveDetailGalleryIndicator,
      @NonNull ConstraintLayout exclusiveDetailGalleryLayout,
      @NonNull AppCompatImageView exclusiveDetailGalleryNextButton,
      @NonNull AppCompatImageView exclusiveDetailGalleryPreButton,
      @NonNull RecyclerView exclusiveDetailGalleryRecyclerView,
      @NonNull AppCompatTextView exclusiveDetailGalleryTitle,
      @NonNull AppCompatImageView exclusiveDetailIntroArrow,
      @NonNull AppCompatTextView exclusiveDetailIntroContent,
      @NonNull ConstraintLayout exclusiveDetailIntroLayout,
      @NonNull AppCompatTextView exclusiveDetailIntroTitle,
      @NonNull SelectionView exclusiveDetailNum,
      @NonNull AppCompatImageView exclusiveDetailNumArrow,
      @NonNull AppCompatTextView exclusiveDetailNumIntro,
      @NonNull AppCompatTextView exclusiveDetailNumTitle,
      @NonNull AppCompatTextView exclusiveDetailPrice,
      @NonNull AppCompatButton exclusiveDetailPurchaseButton,
      @NonNull LinearLayoutCompat exclusiveDetailSpecLayout,
      @NonNull AppCompatTextView exclusiveDetailTitle,
      @NonNull View exclusiveDetailTitleDivider) {
    this.rootView = rootView;
    this.exclusiveDetailContentDivider = exclusiveDetailContentDivider;
    this.exclusiveDetailContentLayout = exclusiveDetailContentLayout;
    this.exclusiveDetailCover = exclusiveDetailCover;
    this.exclusiveDetailCoverLayout = exclusiveDetailCoverLayout;
    this.exclusiveDetailCoverRecyclerView = exclusiveDetailCoverRecyclerView;
    this.exclusiveDetailGalleryIndicator = exclusiveDetailGalleryIndicator;
    this.exclusiveDetailGalleryLayout = exclusiveDetailGalleryLayout;
    this.exclusiveDetailGalleryNextButton = exclusiveDetailGalleryNextButton;
    this.exclusiveDetailGalleryPreButton = exclusiveDetailGalleryPreButton;
    this.exclusiveDetailGalleryRecyclerView = exclusiveDetailGalleryRecyclerView;
    this.exclusiveDetailGalleryTitle = exclusiveDetailGalleryTitle;
    this.exclusiveDetailIntroArrow = exclusiveDetailIntroArrow;
    this.exclusiveDetailIntroContent = exclusiveDetailIntroContent;
    this.exclusiveDetailIntroLayout = exclusiveDetailIntroLayout;
    this.exclusiveDetailIntroTitle = exclusiveDetailIntroTitle;
    this.exclusiveDetailNum = exclusiveDetailNum;
    this.exclusiveDetailNumArrow = exclusiveDetailNumArrow;
    this.exclusiveDetailNumIntro = exclusiveDetailNumIntro;
    this.exclusiveDetailNumTitle = exclusiveDetailNumTitle;
    this.exclusiveDetailPrice = exclusiveDetailPrice;
    this.exclusiveDetailPurchaseButton = exclusiveDetailPurchaseButton;
    this.exclusiveDetailSpecLayout = exclusiveDetailSpecLayout;
    this.exclusiveDetailTitle = exclusiveDetailTitle;
    this.exclusiveDetailTitleDivider = exclusiveDetailTitleDivider;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView, so callers can use scrolling methods
   * without a cast.
   */
  @NonNull
  @Override
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root's layout_ attributes are not turned into
   * layout params; the caller has to add getRoot to a container itself.
   */
  @NonNull
  public static ExclusiveDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root from the parent's type even
   * when the root is not attached. When attachToParent is true, parent must be non-null because
   * addView is called on it.
   */
  @NonNull
  public static ExclusiveDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflate is told not to attach because it would then return the parent instead of the
    // inflated root, and bind needs the root; attaching is done by addView below.
    View root = inflater.inflate(R.layout.exclusive_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // If a child is missing, bind throws here, after the root may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Looks up each child id under rootView and casts the result to the field's type; rootView
   * itself must be a ScrollView, since the constructor call casts it. The first id that is not
   * found ends the search and raises the error below, so later ids are never looked up.
   */
  @NonNull
  public static ExclusiveDetailBinding bind(@NonNull View rootView) {
    // Updated before each lookup so that, after a break, it still holds the id that was not found.
    int id;
    // A labeled block used as a jump target: a break skips straight to the error code after it,
    // while success returns from inside the block.
    missingId: {
      id = R.id.exclusive_detail_content_divider;
      // Lookups run in alphabetical order of the id names; if both the content divider and the
      // cover were absent, only exclusive_detail_content_divider would be reported.
      View exclusiveDetailContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailContentDivider == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_content_layout;
      // Each cast throws ClassCastException if the layout declares a different class for that id;
      // a plain View, as used for the dividers, needs no cast.
      ConstraintLayout exclusiveDetailContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailContentLayout == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_cover;
      AppCompatImageView exclusiveDetailCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailCover == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_cover_layout;
      ConstraintLayout exclusiveDetailCoverLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailCoverLayout == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_cover_recycler_view;
      RecyclerView exclusiveDetailCoverRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailCoverRecyclerView == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_gallery_indicator;
      PageIndicator exclusiveDetailGalleryIndicator = (PageIndicator) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailGalleryIndicator == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_gallery_layout;
      ConstraintLayout exclusiveDetailGalleryLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailGalleryLayout == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_gallery_next_button;
      AppCompatImageView exclusiveDetailGalleryNextButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailGalleryNextButton == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_gallery_pre_button;
      AppCompatImageView exclusiveDetailGalleryPreButton = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailGalleryPreButton == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_gallery_recycler_view;
      RecyclerView exclusiveDetailGalleryRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailGalleryRecyclerView == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_gallery_title;
      AppCompatTextView exclusiveDetailGalleryTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailGalleryTitle == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_intro_arrow;
      AppCompatImageView exclusiveDetailIntroArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailIntroArrow == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_intro_content;
      AppCompatTextView exclusiveDetailIntroContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailIntroContent == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_intro_layout;
      ConstraintLayout exclusiveDetailIntroLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailIntroLayout == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_intro_title;
      AppCompatTextView exclusiveDetailIntroTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailIntroTitle == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_num;
      SelectionView exclusiveDetailNum = (SelectionView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailNum == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_num_arrow;
      AppCompatImageView exclusiveDetailNumArrow = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailNumArrow == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_num_intro;
      AppCompatTextView exclusiveDetailNumIntro = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailNumIntro == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_num_title;
      AppCompatTextView exclusiveDetailNumTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailNumTitle == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_price;
      AppCompatTextView exclusiveDetailPrice = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailPrice == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_purchase_button;
      AppCompatButton exclusiveDetailPurchaseButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailPurchaseButton == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_spec_layout;
      LinearLayoutCompat exclusiveDetailSpecLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailSpecLayout == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_title;
      AppCompatTextView exclusiveDetailTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailTitle == null) {
        break missingId;
      }

      id = R.id.exclusive_detail_title_divider;
      View exclusiveDetailTitleDivider = ViewBindings.findChildViewById(rootView, id);
      if (exclusiveDetailTitleDivider == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded, so every argument is non-null. The argument
      // order must match the constructor's parameters; many share a type, so swapping two
      // same-typed views would still compile.
      return new ExclusiveDetailBinding((ScrollView) rootView, exclusiveDetailContentDivider,
          exclusiveDetailContentLayout, exclusiveDetailCover, exclusiveDetailCoverLayout,
          exclusiveDetailCoverRecyclerView, exclusiveDetailGalleryIndicator,
          exclusiveDetailGalleryLayout, exclusiveDetailGalleryNextButton,
          exclusiveDetailGalleryPreButton, exclusiveDetailGalleryRecyclerView,
          exclusiveDetailGalleryTitle, exclusiveDetailIntroArrow, exclusiveDetailIntroContent,
          exclusiveDetailIntroLayout, exclusiveDetailIntroTitle, exclusiveDetailNum,
          exclusiveDetailNumArrow, exclusiveDetailNumIntro, exclusiveDetailNumTitle,
          exclusiveDetailPrice, exclusiveDetailPurchaseButton, exclusiveDetailSpecLayout,
          exclusiveDetailTitle, exclusiveDetailTitleDivider);
    }
    // Turns the failing id into its full resource name so the message says which view is missing;
    // for example, breaking at exclusive_detail_cover gives a name ending in
    // id/exclusive_detail_cover.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout lacking any required id fails here, at bind time, rather than later when a field is
    // used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
