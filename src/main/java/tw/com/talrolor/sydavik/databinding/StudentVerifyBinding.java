/*
 * Gives typed, final references to the views of the student_verify layout, whose top-level view is
 * a SwipeRefreshLayout. An instance comes only from bind, either called directly on an
 * already-inflated view or reached through inflate, which inflates R.layout.student_verify,
 * optionally adds it to a parent, and then binds it. bind looks up every required child by ID in
 * one fixed order and wraps the banner and billing sub-trees in their own nested bindings. It then
 * passes everything to the private constructor, and the first ID not found stops the walk with a
 * NullPointerException that names it. Fields are final, so they keep pointing to the views found
 * at bind time.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot. Every
 * public field is non-null by construction, because bind only builds an instance after each of its
 * lookups has succeeded.
 */
public final class StudentVerifyBinding implements ViewBinding {
  /**
   * The layout's top-level view, the same object as the View passed to bind. getRoot returns it,
   * and it is kept private so that the public name rootView can refer to a different view.
   */
  @NonNull
  private final SwipeRefreshLayout rootView_;

  /**
   * Not the binding root: this is the ConstraintLayout child whose ID is root_view, found below
   * the SwipeRefreshLayout. Use getRoot for the top-level view.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding built from the sub-tree with ID student_verify_banner_layout. The banner's own
   * views are reached through this object, not through fields of this class.
   */
  @NonNull
  public final BannerBinding studentVerifyBannerLayout;

  @NonNull
  public final AppCompatTextView studentVerifyPromoAttention;

  /**
   * Typed as plain View because bind does not cast it, so only View methods are available without
   * a cast; studentVerifyPromoTitleUnderline is handled the same way.
   */
  @NonNull
  public final View studentVerifyPromoContentDivider;

  @NonNull
  public final LinearLayoutCompat studentVerifyPromoContentLayout;

  @NonNull
  public final ConstraintLayout studentVerifyPromoLayout;

  @NonNull
  public final AppCompatTextView studentVerifyPromoTitle;

  @NonNull
  public final View studentVerifyPromoTitleUnderline;

  /**
   * Fields prefixed studentVerifyStep1 through studentVerifyStep4 follow the step number in their
   * IDs. Their order here, in the constructor and in bind follows the alphabetical order of those
   * IDs.
   */
  @NonNull
  public final ConstraintLayout studentVerifyStep1InfoLayout;

  @NonNull
  public final AppCompatButton studentVerifyStep1LoginButton;

  @NonNull
  public final AppCompatTextView studentVerifyStep1Mail;

  @NonNull
  public final AppCompatTextView studentVerifyStep1MailTitle;

  @NonNull
  public final AppCompatTextView studentVerifyStep1Name;

  @NonNull
  public final AppCompatTextView studentVerifyStep1NameTitle;

  @NonNull
  public final AppCompatTextView studentVerifyStep1Subtitle;

  @NonNull
  public final AppCompatTextView studentVerifyStep1Title;

  /**
   * The Fb and Ig inputs are plain AppCompatEditText, while the mail, phone, school name and
   * student ID inputs are TextInputEditText, each with a separate TextInputLayout field whose ID
   * adds _layout.
   */
  @NonNull
  public final AppCompatEditText studentVerifyStep2Fb;

  @NonNull
  public final AppCompatTextView studentVerifyStep2FbTitle;

  @NonNull
  public final AppCompatEditText studentVerifyStep2Ig;

  @NonNull
  public final AppCompatTextView studentVerifyStep2IgTitle;

  @NonNull
  public final TextInputEditText studentVerifyStep2Mail;

  @NonNull
  public final AppCompatButton studentVerifyStep2MailButton;

  @NonNull
  public final TextInputLayout studentVerifyStep2MailLayout;

  @NonNull
  public final TextInputEditText studentVerifyStep2Phone;

  @NonNull
  public final AppCompatButton studentVerifyStep2PhoneButton;

  @NonNull
  public final TextInputLayout studentVerifyStep2PhoneLayout;

  @NonNull
  public final AppCompatButton studentVerifyStep2SendButton;

  @NonNull
  public final AppCompatTextView studentVerifyStep2Subtitle;

  @NonNull
  public final AppCompatTextView studentVerifyStep2Title;

  @NonNull
  public final TextInputEditText studentVerifyStep3SchoolName;

  @NonNull
  public final TextInputLayout studentVerifyStep3SchoolNameLayout;

  /**
   * The back and front card each come as four views: the image, a camera hint text, a camera icon
   * and a ConstraintLayout with the matching _layout ID, each found by its own lookup.
   */
  @NonNull
  public final AppCompatImageView studentVerifyStep3StudentCardBack;

  @NonNull
  public final AppCompatTextView studentVerifyStep3StudentCardBackCameraHint;

  @NonNull
  public final AppCompatImageView studentVerifyStep3StudentCardBackCameraIcon;

  @NonNull
  public final ConstraintLayout studentVerifyStep3StudentCardBackLayout;

  @NonNull
  public final AppCompatImageView studentVerifyStep3StudentCardFront;

  @NonNull
  public final AppCompatTextView studentVerifyStep3StudentCardFrontCameraHint;

  @NonNull
  public final AppCompatImageView studentVerifyStep3StudentCardFrontCameraIcon;

  @NonNull
  public final ConstraintLayout studentVerifyStep3StudentCardFrontLayout;

  @NonNull
  public final TextInputEditText studentVerifyStep3StudentId;

  @NonNull
  public final TextInputLayout studentVerifyStep3StudentIdLayout;

  @NonNull
  public final AppCompatTextView studentVerifyStep3Subtitle;

  @NonNull
  public final AppCompatTextView studentVerifyStep3Title;

  @NonNull
  public final AppCompatButton studentVerifyStep3UploadButton;

  @NonNull
  public final AppCompatTextView studentVerifyStep3UploadTitle;

  @NonNull
  public final AppCompatTextView studentVerifyStep4AttentionContent;

  @NonNull
  public final ConstraintLayout studentVerifyStep4AttentionLayout;

  @NonNull
  public final AppCompatTextView studentVerifyStep4AttentionTitle;

  /**
   * Nested binding for the student_verify_step_4_billing_layout sub-tree, built by
   * BillingStudentBinding.bind in the same way as the banner.
   */
  @NonNull
  public final BillingStudentBinding studentVerifyStep4BillingLayout;

  @NonNull
  public final AppCompatButton studentVerifyStep4ConfirmButton;

  @NonNull
  public final AppCompatTextView studentVerifyStep4Title;

  @NonNull
  public final AppCompatTextView studentVerifyStep4TopTitle;

  /**
   * Same object as rootView_, because bind takes it by casting the root instead of looking up an
   * ID, so this field and getRoot give the same SwipeRefreshLayout.
   */
  @NonNull
  public final SwipeRefreshLayout studentVerifySwipeRefreshLayout;

  @NonNull
  public final AppCompatTextView studentVerifyTitle;

  /**
   * Private, so bind is the only way to get an instance, and every argument has already passed its
   * null check there. Arguments are positional and many share a type, so adding a view means
   * changing the parameter list, the assignments and the call in bind in the same order. A swap
   * between two same-typed arguments would still compile.
   */
  private StudentVerifyBinding(@NonNull SwipeRefreshLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull BannerBinding studentVerifyBannerLayout,
      @NonNull AppCompatTextView studentVerifyPromoAttention,
      @NonNull View studentVerifyPromoContentDivider,
      @NonNull LinearLayoutCompat studentVerifyPromoContentLayout,
      @NonNull ConstraintLayout studentVerifyPromoLayout,
      @NonNull AppCompatTextView studentVerifyPromoTitle,
      @NonNull View studentVerifyPromoTitleUnderline,
      @NonNull ConstraintLayout studentVerifyStep1InfoLayout,
      @NonNull AppCompatButton studentVerifyStep1LoginButton,
      @NonNull AppCompatTextView studentVerifyStep1Mail,
      @NonNull AppCompatTextView studentVerifyStep1MailTitle,
      @NonNull AppCompatTextView studentVerifyStep1Name,
      @NonNull AppCompatTextView studentVerifyStep1NameTitle,
      @NonNull AppCompatTextView studentVerifyStep1Subtitle,
      @NonNull AppCompatTextView studentVerifyStep1Title,
      @NonNull AppCompatEditText studentVerifyStep2Fb,
      @NonNull AppCompatTextView studentVerifyStep2FbTitle,
      @NonNull AppCompatEditText studentVerifyStep2Ig,
      @NonNull AppCompatTextView studentVerifyStep2IgTitle,
      @NonNull TextInputEditText studentVerifyStep2Mail,
      @NonNull AppCompatButton studentVerifyStep2MailButton,
      @NonNull TextInputLayout studentVerifyStep2MailLayout,
      @NonNull TextInputEditText studentVerifyStep2Phone,
      @NonNull AppCompatButton studentVerifyStep2PhoneButton,
      @NonNull TextInputLayout studentVerifyStep2PhoneLayout,
      @NonNull AppCompatButton studentVerifyStep2SendButton,
      @NonNull AppCompatTextView studentVerifyStep2Subtitle,
      @NonNull AppCompatTextView studentVerifyStep2Title,
      @NonNull TextInputEditText studentVerifyStep3SchoolName,
      @NonNull TextInputLayout studentVerifyStep3SchoolNameLayout,
      @NonNull AppCompatImageView studentVerifyStep3StudentCardBack,
      @NonNull AppCompatTextView studentVerifyStep3StudentCardBackCameraHint,
      @NonNull AppCompatImageView studentVerifyStep3StudentCardBackCameraIcon,
      @NonNull ConstraintLayout studentVerifyStep3StudentCardBackLayout,
      @NonNull AppCompatImageView studentVerifyStep3StudentCardFront,
      @NonNull AppCompatTextView studentVerifyStep3StudentCardFrontCameraHint,
      @NonNull AppCompatImageView studentVerifyStep3StudentCardFrontCameraIcon,
      @NonNull ConstraintLayout studentVerifyStep3StudentCardFrontLayout,
      @NonNull TextInputEditText studentVerifyStep3StudentId,
      @NonNull TextInputLayout studentVerifyStep3StudentIdLayout,
      @NonNull AppCompatTextView studentVerifyStep3Subtitle,
      @NonNull AppCompatTextView studentVerifyStep3Title,
      @NonNull AppCompatButton studentVerifyStep3UploadButton,
      @NonNull AppCompatTextView studentVerifyStep3UploadTitle,
      @NonNull AppCompatTextView studentVerifyStep4AttentionContent,
      @NonNull ConstraintLayout studentVerifyStep4AttentionLayout,
      @NonNull AppCompatTextView studentVerifyStep4AttentionTitle,
      @NonNull BillingStudentBinding studentVerifyStep4BillingLayout,
      @NonNull AppCompatButton studentVerifyStep4ConfirmButton,
      @NonNull AppCompatTextView studentVerifyStep4Title,
      @NonNull AppCompatTextView studentVerifyStep4TopTitle,
      @NonNull SwipeRefreshLayout studentVerifySwipeRefreshLayout,
      @NonNull AppCompatTextView studentVerifyTitle) {
    // The first two parameters differ: rootView_ is the top-level SwipeRefreshLayout and rootView
    // is the inner ConstraintLayout, matching the first two arguments passed by bind.
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.studentVerifyBannerLayout = studentVerifyBannerLayout;
    this.studentVerifyPromoAttention = studentVerifyPromoAttention;
    this.studentVerifyPromoContentDivider = studentVerifyPromoContentDivider;
    this.studentVerifyPromoContentLayout = studentVerifyPromoContentLayout;
    this.studentVerifyPromoLayout = studentVerifyPromoLayout;
    this.studentVerifyPromoTitle = studentVerifyPromoTitle;
    this.studentVerifyPromoTitleUnderline = studentVerifyPromoTitleUnderline;
    this.studentVerifyStep1InfoLayout = studentVerifyStep1InfoLayout;
    this.studentVerifyStep1LoginButton = studentVerifyStep1LoginButton;
    this.studentVerifyStep1Mail = studentVerifyStep1Mail;
    this.studentVerifyStep1MailTitle = studentVerifyStep1MailTitle;
    this.studentVerifyStep1Name = studentVerifyStep1Name;
    this.studentVerifyStep1NameTitle = studentVerifyStep1NameTitle;
    this.studentVerifyStep1Subtitle = studentVerifyStep1Subtitle;
    this.studentVerifyStep1Title = studentVerifyStep1Title;
    this.studentVerifyStep2Fb = studentVerifyStep2Fb;
    this.studentVerifyStep2FbTitle = studentVerifyStep2FbTitle;
    this.studentVerifyStep2Ig = studentVerifyStep2Ig;
    this.studentVerifyStep2IgTitle = studentVerifyStep2IgTitle;
    this.studentVerifyStep2Mail = studentVerifyStep2Mail;
    this.studentVerifyStep2MailButton = studentVerifyStep2MailButton;
    this.studentVerifyStep2MailLayout = studentVerifyStep2MailLayout;
    this.studentVerifyStep2Phone = studentVerifyStep2Phone;
    this.studentVerifyStep2PhoneButton = studentVerifyStep2PhoneButton;
    this.studentVerifyStep2PhoneLayout = studentVerifyStep2PhoneLayout;
    this.studentVerifyStep2SendButton = studentVerifyStep2SendButton;
    this.studentVerifyStep2Subtitle = studentVerifyStep2Subtitle;
    this.studentVerifyStep2Title = studentVerifyStep2Title;
    this.studentVerifyStep3SchoolName = studentVerifyStep3SchoolName;
    this.studentVerifyStep3SchoolNameLayout = studentVerifyStep3SchoolNameLayout;
    this.studentVerifyStep3StudentCardBack = studentVerifyStep3StudentCardBack;
    this.studentVerifyStep3StudentCardBackCameraHint = studentVerifyStep3StudentCardBackCameraHint;
    this.studentVerifyStep3StudentCardBackCameraIcon = studentVerifyStep3StudentCardBackCameraIcon;
    this.studentVerifyStep3StudentCardBackLayout = studentVerifyStep3StudentCardBackLayout;
    this.studentVerifyStep3StudentCardFront = studentVerifyStep3StudentCardFront;
    this.studentVerifyStep3StudentCardFrontCameraHint = studentVerifyStep3StudentCardFrontCameraHint;
    this.studentVerifyStep3StudentCardFrontCameraIcon = studentVerifyStep3StudentCardFrontCameraIcon;
    this.studentVerifyStep3StudentCardFrontLayout = studentVerifyStep3StudentCardFrontLayout;
    this.studentVerifyStep3StudentId = studentVerifyStep3StudentId;
    this.studentVerifyStep3StudentIdLayout = studentVerifyStep3StudentIdLayout;
    this.studentVerifyStep3Subtitle = studentVerifyStep3Subtitle;
    this.studentVerifyStep3Title = studentVerifyStep3Title;
    this.studentVerifyStep3UploadButton = studentVerifyStep3UploadButton;
    this.studentVerifyStep3UploadTitle = studentVerifyStep3UploadTitle;
    this.studentVerifyStep4AttentionContent = studentVerifyStep4AttentionContent;
    this.studentVerifyStep4AttentionLayout = studentVerifyStep4AttentionLayout;
    this.studentVerifyStep4AttentionTitle = studentVerifyStep4AttentionTitle;
    // Stores the nested binding, not the bare View that bind found for this ID.
    this.studentVerifyStep4BillingLayout = studentVerifyStep4BillingLayout;
    this.studentVerifyStep4ConfirmButton = studentVerifyStep4ConfirmButton;
    this.studentVerifyStep4Title = studentVerifyStep4Title;
    this.studentVerifyStep4TopTitle = studentVerifyStep4TopTitle;
    this.studentVerifySwipeRefreshLayout = studentVerifySwipeRefreshLayout;
    this.studentVerifyTitle = studentVerifyTitle;
  }

  /**
   * Returns the view the binding was made from, which is the one to attach or hand to the host.
   * The override narrows ViewBinding's View return type to SwipeRefreshLayout, so callers need no
   * cast.
   */
  @Override
  @NonNull
  public SwipeRefreshLayout getRoot() {
    return rootView_;
  }

  /**
   * Inflates without a parent, so LayoutInflater gives the root no parent-generated layout params,
   * and the caller must add the returned root somewhere itself.
   */
  @NonNull
  public static StudentVerifyBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false, so the attach branch in the
    // three-argument form is never taken from here.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudentVerifyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the layout's root, and bind needs the root. Attaching is done afterwards by hand,
    // so getRoot on the result is the inflated view in both cases.
    View root = inflater.inflate(R.layout.student_verify, parent, false);
    // When attachToParent is true, parent is dereferenced, so callers passing true must also pass
    // a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    // If the layout lacks one of the expected IDs, bind throws here, after the view may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * Takes the top of a student_verify tree. That view must be a SwipeRefreshLayout and must
   * contain every required ID below it, otherwise no binding is returned.
   */
  @NonNull
  public static StudentVerifyBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed, which the code after the block reports.
    int id;
    // Each lookup assigns id first and breaks out on null. The only normal exit from the block is
    // the return at its end, so reaching the code after it always means a required view was
    // missing. Lookups run in a fixed order, root_view first and then the other IDs
    // alphabetically, so when several are missing the message names the earliest: with both
    // student_verify_step_2_mail and student_verify_title absent, it reports
    // student_verify_step_2_mail.
    missingId: {
      id = R.id.root_view;
      // ViewBindings.findChildViewById searches below rootView's children and returns null when
      // rootView is not a ViewGroup, so such a root fails right here and the error names
      // root_view. Casting null succeeds, so the null check after the cast still catches a missing
      // view. A view of another class under this ID throws ClassCastException instead of the
      // missing-view error.
      ConstraintLayout rootView_ = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rootView_ == null) {
        break missingId;
      }

      id = R.id.student_verify_banner_layout;
      View studentVerifyBannerLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyBannerLayout == null) {
        break missingId;
      }
      // The banner view is located only to check that it exists. Its contents are bound by
      // BannerBinding, and that result replaces the bare View in the constructor call.
      BannerBinding binding_studentVerifyBannerLayout = BannerBinding.bind(studentVerifyBannerLayout);

      id = R.id.student_verify_promo_attention;
      AppCompatTextView studentVerifyPromoAttention = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyPromoAttention == null) {
        break missingId;
      }

      // No cast because the divider is stored as a plain View, but the null check is still needed
      // since the field must be non-null.
      id = R.id.student_verify_promo_content_divider;
      View studentVerifyPromoContentDivider = ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyPromoContentDivider == null) {
        break missingId;
      }

      id = R.id.student_verify_promo_content_layout;
      LinearLayoutCompat studentVerifyPromoContentLayout = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyPromoContentLayout == null) {
        break missingId;
      }

      id = R.id.student_verify_promo_layout;
      ConstraintLayout studentVerifyPromoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyPromoLayout == null) {
        break missingId;
      }

      id = R.id.student_verify_promo_title;
      AppCompatTextView studentVerifyPromoTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyPromoTitle == null) {
        break missingId;
      }

      id = R.id.student_verify_promo_title_underline;
      View studentVerifyPromoTitleUnderline = ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyPromoTitleUnderline == null) {
        break missingId;
      }

      id = R.id.student_verify_step_1_info_layout;
      ConstraintLayout studentVerifyStep1InfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep1InfoLayout == null) {
        break missingId;
      }

      id = R.id.student_verify_step_1_login_button;
      AppCompatButton studentVerifyStep1LoginButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep1LoginButton == null) {
        break missingId;
      }

      id = R.id.student_verify_step_1_mail;
      AppCompatTextView studentVerifyStep1Mail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep1Mail == null) {
        break missingId;
      }

      id = R.id.student_verify_step_1_mail_title;
      AppCompatTextView studentVerifyStep1MailTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep1MailTitle == null) {
        break missingId;
      }

      id = R.id.student_verify_step_1_name;
      AppCompatTextView studentVerifyStep1Name = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep1Name == null) {
        break missingId;
      }

      id = R.id.student_verify_step_1_name_title;
      AppCompatTextView studentVerifyStep1NameTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep1NameTitle == null) {
        break missingId;
      }

      id = R.id.student_verify_step_1_subtitle;
      AppCompatTextView studentVerifyStep1Subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep1Subtitle == null) {
        break missingId;
      }

      id = R.id.student_verify_step_1_title;
      AppCompatTextView studentVerifyStep1Title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep1Title == null) {
        break missingId;
      }

      // This input and the Ig input are cast to AppCompatEditText, unlike the TextInputEditText
      // inputs below, so each ID must resolve to a view of its matching class or the cast throws.
      id = R.id.student_verify_step_2_fb;
      AppCompatEditText studentVerifyStep2Fb = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2Fb == null) {
        break missingId;
      }

      id = R.id.student_verify_step_2_fb_title;
      AppCompatTextView studentVerifyStep2FbTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2FbTitle == null) {
        break missingId;
      }

      id = R.id.student_verify_step_2_ig;
      AppCompatEditText studentVerifyStep2Ig = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2Ig == null) {
        break missingId;
      }

      id = R.id.student_verify_step_2_ig_title;
      AppCompatTextView studentVerifyStep2IgTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2IgTitle == null) {
        break missingId;
      }

      // The input and its TextInputLayout are separate lookups by separate IDs, so each must exist
      // on its own for binding to succeed.
      id = R.id.student_verify_step_2_mail;
      TextInputEditText studentVerifyStep2Mail = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2Mail == null) {
        break missingId;
      }

      id = R.id.student_verify_step_2_mail_button;
      AppCompatButton studentVerifyStep2MailButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2MailButton == null) {
        break missingId;
      }

      id = R.id.student_verify_step_2_mail_layout;
      TextInputLayout studentVerifyStep2MailLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2MailLayout == null) {
        break missingId;
      }

      id = R.id.student_verify_step_2_phone;
      TextInputEditText studentVerifyStep2Phone = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2Phone == null) {
        break missingId;
      }

      id = R.id.student_verify_step_2_phone_button;
      AppCompatButton studentVerifyStep2PhoneButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2PhoneButton == null) {
        break missingId;
      }

      id = R.id.student_verify_step_2_phone_layout;
      TextInputLayout studentVerifyStep2PhoneLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2PhoneLayout == null) {
        break missingId;
      }

      id = R.id.student_verify_step_2_send_button;
      AppCompatButton studentVerifyStep2SendButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2SendButton == null) {
        break missingId;
      }

      id = R.id.student_verify_step_2_subtitle;
      AppCompatTextView studentVerifyStep2Subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2Subtitle == null) {
        break missingId;
      }

      id = R.id.student_verify_step_2_title;
      AppCompatTextView studentVerifyStep2Title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep2Title == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_school_name;
      TextInputEditText studentVerifyStep3SchoolName = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3SchoolName == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_school_name_layout;
      TextInputLayout studentVerifyStep3SchoolNameLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3SchoolNameLayout == null) {
        break missingId;
      }

      // The back side is looked up before the front only because of alphabetical ID order. All
      // four views of each side are required.
      id = R.id.student_verify_step_3_student_card_back;
      AppCompatImageView studentVerifyStep3StudentCardBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3StudentCardBack == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_student_card_back_camera_hint;
      AppCompatTextView studentVerifyStep3StudentCardBackCameraHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3StudentCardBackCameraHint == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_student_card_back_camera_icon;
      AppCompatImageView studentVerifyStep3StudentCardBackCameraIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3StudentCardBackCameraIcon == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_student_card_back_layout;
      ConstraintLayout studentVerifyStep3StudentCardBackLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3StudentCardBackLayout == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_student_card_front;
      AppCompatImageView studentVerifyStep3StudentCardFront = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3StudentCardFront == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_student_card_front_camera_hint;
      AppCompatTextView studentVerifyStep3StudentCardFrontCameraHint = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3StudentCardFrontCameraHint == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_student_card_front_camera_icon;
      AppCompatImageView studentVerifyStep3StudentCardFrontCameraIcon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3StudentCardFrontCameraIcon == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_student_card_front_layout;
      ConstraintLayout studentVerifyStep3StudentCardFrontLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3StudentCardFrontLayout == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_student_id;
      TextInputEditText studentVerifyStep3StudentId = (TextInputEditText) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3StudentId == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_student_id_layout;
      TextInputLayout studentVerifyStep3StudentIdLayout = (TextInputLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3StudentIdLayout == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_subtitle;
      AppCompatTextView studentVerifyStep3Subtitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3Subtitle == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_title;
      AppCompatTextView studentVerifyStep3Title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3Title == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_upload_button;
      AppCompatButton studentVerifyStep3UploadButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3UploadButton == null) {
        break missingId;
      }

      id = R.id.student_verify_step_3_upload_title;
      AppCompatTextView studentVerifyStep3UploadTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep3UploadTitle == null) {
        break missingId;
      }

      // Step 4 attention views come before the billing layout and the confirm button here purely
      // because of ID order.
      id = R.id.student_verify_step_4_attention_content;
      AppCompatTextView studentVerifyStep4AttentionContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep4AttentionContent == null) {
        break missingId;
      }

      id = R.id.student_verify_step_4_attention_layout;
      ConstraintLayout studentVerifyStep4AttentionLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep4AttentionLayout == null) {
        break missingId;
      }

      id = R.id.student_verify_step_4_attention_title;
      AppCompatTextView studentVerifyStep4AttentionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep4AttentionTitle == null) {
        break missingId;
      }

      // Like the banner, a missing billing ID gives the usual error. Once found, the sub-tree goes
      // to BillingStudentBinding.bind, and only the nested binding is kept.
      id = R.id.student_verify_step_4_billing_layout;
      View studentVerifyStep4BillingLayout = ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep4BillingLayout == null) {
        break missingId;
      }
      BillingStudentBinding binding_studentVerifyStep4BillingLayout = BillingStudentBinding.bind(studentVerifyStep4BillingLayout);

      id = R.id.student_verify_step_4_confirm_button;
      AppCompatButton studentVerifyStep4ConfirmButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep4ConfirmButton == null) {
        break missingId;
      }

      id = R.id.student_verify_step_4_title;
      AppCompatTextView studentVerifyStep4Title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep4Title == null) {
        break missingId;
      }

      id = R.id.student_verify_step_4_top_title;
      AppCompatTextView studentVerifyStep4TopTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyStep4TopTitle == null) {
        break missingId;
      }

      // Taken from the root by cast, not by ID, because findChildViewById never returns the root
      // itself, which is why the root must be a SwipeRefreshLayout. This runs after the step 4
      // lookups, so a root of another class that lacks an earlier ID fails with the missing-view
      // error before this cast is reached. A root of another class with every ID present throws
      // ClassCastException here.
      SwipeRefreshLayout studentVerifySwipeRefreshLayout = (SwipeRefreshLayout) rootView;

      // Last required lookup; once it passes, every field has a non-null value.
      id = R.id.student_verify_title;
      AppCompatTextView studentVerifyTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (studentVerifyTitle == null) {
        break missingId;
      }

      // The root is cast again for the first argument, so it and studentVerifySwipeRefreshLayout
      // refer to the same object. The local rootView_ here is the ConstraintLayout and goes to the
      // constructor's rootView parameter, the reverse of the field names.
      return new StudentVerifyBinding((SwipeRefreshLayout) rootView, rootView_,
          binding_studentVerifyBannerLayout, studentVerifyPromoAttention,
          studentVerifyPromoContentDivider, studentVerifyPromoContentLayout,
          studentVerifyPromoLayout, studentVerifyPromoTitle, studentVerifyPromoTitleUnderline,
          studentVerifyStep1InfoLayout, studentVerifyStep1LoginButton, studentVerifyStep1Mail,
          studentVerifyStep1MailTitle, studentVerifyStep1Name, studentVerifyStep1NameTitle,
          studentVerifyStep1Subtitle, studentVerifyStep1Title, studentVerifyStep2Fb,
          studentVerifyStep2FbTitle, studentVerifyStep2Ig, studentVerifyStep2IgTitle,
          studentVerifyStep2Mail, studentVerifyStep2MailButton, studentVerifyStep2MailLayout,
          studentVerifyStep2Phone, studentVerifyStep2PhoneButton, studentVerifyStep2PhoneLayout,
          studentVerifyStep2SendButton, studentVerifyStep2Subtitle, studentVerifyStep2Title,
          studentVerifyStep3SchoolName, studentVerifyStep3SchoolNameLayout,
          studentVerifyStep3StudentCardBack, studentVerifyStep3StudentCardBackCameraHint,
          studentVerifyStep3StudentCardBackCameraIcon, studentVerifyStep3StudentCardBackLayout,
          studentVerifyStep3StudentCardFront, studentVerifyStep3StudentCardFrontCameraHint,
          studentVerifyStep3StudentCardFrontCameraIcon, studentVerifyStep3StudentCardFrontLayout,
          studentVerifyStep3StudentId, studentVerifyStep3StudentIdLayout,
          studentVerifyStep3Subtitle, studentVerifyStep3Title, studentVerifyStep3UploadButton,
          studentVerifyStep3UploadTitle, studentVerifyStep4AttentionContent,
          studentVerifyStep4AttentionLayout, studentVerifyStep4AttentionTitle,
          binding_studentVerifyStep4BillingLayout, studentVerifyStep4ConfirmButton,
          studentVerifyStep4Title, studentVerifyStep4TopTitle, studentVerifySwipeRefreshLayout,
          studentVerifyTitle);
    }
    // Only reached after a break, so id holds a resource ID declared in R, and getResourceName
    // resolves it to package:type/entry form, for example a name ending in
    // id/student_verify_title.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so callers of inflate and bind get no compile-time signal. The message carries
    // the resource name rather than the numeric ID.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
