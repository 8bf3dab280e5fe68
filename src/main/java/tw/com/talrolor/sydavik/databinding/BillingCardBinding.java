/*
 * Binds the billing_card layout: a ConstraintLayout root holding one CardView, six
 * AppCompatTextViews and four AppCompatImageViews, eleven views in all. bind resolves each view by
 * id in a fixed order and builds the binding only when every one exists, so each public field is
 * non-null for the binding's lifetime. The inflate overloads create the view tree first; bind
 * alone serves a tree that was already inflated elsewhere.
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

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

public final class BillingCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found among the root's descendants, so this CardView sits below the ConstraintLayout root
   * rather than being the root itself.
   */
  @NonNull
  public final CardView billingCard;

  /**
   * Declared as AppCompatTextView, so the layout must use that class or a subclass for this id, or
   * bind fails with a ClassCastException.
   */
  @NonNull
  public final AppCompatTextView billingCardButton;

  /**
   * Each check image and its title text are looked up separately and do not depend on each other.
   * Removing a view from the layout therefore means removing its field, constructor argument and
   * lookup together.
   */
  @NonNull
  public final AppCompatImageView billingCardExclusiveCheck;

  @NonNull
  public final AppCompatTextView billingCardExclusiveTitle;

  @NonNull
  public final AppCompatImageView billingCardNoLimitCheck;

  @NonNull
  public final AppCompatTextView billingCardNoLimitTitle;

  @NonNull
  public final AppCompatImageView billingCardSingleOrderCheck;

  @NonNull
  public final AppCompatTextView billingCardSingleOrderTitle;

  @NonNull
  public final AppCompatImageView billingCardTicketCheck;

  @NonNull
  public final AppCompatTextView billingCardTicketTitle;

  @NonNull
  public final AppCompatTextView billingCardTitle;

  /**
   * Private: instances come only from bind, which has already made sure that every argument is
   * non-null.
   */
  private BillingCardBinding(@NonNull ConstraintLayout rootView, @NonNull CardView billingCard,
      @NonNull AppCompatTextView billingCardButton,
      @NonNull AppCompatImageView billingCardExclusiveCheck,
      @NonNull AppCompatTextView billingCardExclusiveTitle,
      @NonNull AppCompatImageView billingCardNoLimitCheck,
      @NonNull AppCompatTextView billingCardNoLimitTitle,
      @NonNull AppCompatImageView billingCardSingleOrderCheck,
      @NonNull AppCompatTextView billingCardSingleOrderTitle,
      @NonNull AppCompatImageView billingCardTicketCheck,
      @NonNull AppCompatTextView billingCardTicketTitle,
      @NonNull AppCompatTextView billingCardTitle) {
    this.rootView = rootView;
    this.billingCard = billingCard;
    this.billingCardButton = billingCardButton;
    this.billingCardExclusiveCheck = billingCardExclusiveCheck;
    this.billingCardExclusiveTitle = billingCardExclusiveTitle;
    this.billingCardNoLimitCheck = billingCardNoLimitCheck;
    this.billingCardNoLimitTitle = billingCardNoLimitTitle;
    this.billingCardSingleOrderCheck = billingCardSingleOrderCheck;
    this.billingCardSingleOrderTitle = billingCardSingleOrderTitle;
    this.billingCardTicketCheck = billingCardTicketCheck;
    this.billingCardTicketTitle = billingCardTicketTitle;
    this.billingCardTitle = billingCardTitle;
  }

  /**
   * Returns the exact view passed to bind, so after inflate it is the freshly inflated layout
   * root.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingCardBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout attributes are not turned into layout parameters until
    // the view is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BillingCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes LayoutInflater return the layout root. When
    // attachToParent is true, the root is then added by hand, which throws if parent is null.
    View root = inflater.inflate(R.layout.billing_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingCardBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Views are checked in alphabetical order of id. If both billing_card_button and
    // billing_card_title are absent, the error names billing_card_button, because its check runs
    // first.
    missingId: {
      id = R.id.billing_card;
      CardView billingCard = (CardView) ViewBindings.findChildViewById(rootView, id);
      if (billingCard == null) {
        break missingId;
      }

      id = R.id.billing_card_button;
      AppCompatTextView billingCardButton = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardButton == null) {
        break missingId;
      }

      id = R.id.billing_card_exclusive_check;
      AppCompatImageView billingCardExclusiveCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardExclusiveCheck == null) {
        break missingId;
      }

      id = R.id.billing_card_exclusive_title;
      AppCompatTextView billingCardExclusiveTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardExclusiveTitle == null) {
        break missingId;
      }

      id = R.id.billing_card_no_limit_check;
      AppCompatImageView billingCardNoLimitCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardNoLimitCheck == null) {
        break missingId;
      }

      id = R.id.billing_card_no_limit_title;
      AppCompatTextView billingCardNoLimitTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardNoLimitTitle == null) {
        break missingId;
      }

      id = R.id.billing_card_single_order_check;
      AppCompatImageView billingCardSingleOrderCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardSingleOrderCheck == null) {
        break missingId;
      }

      id = R.id.billing_card_single_order_title;
      AppCompatTextView billingCardSingleOrderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardSingleOrderTitle == null) {
        break missingId;
      }

      id = R.id.billing_card_ticket_check;
      AppCompatImageView billingCardTicketCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardTicketCheck == null) {
        break missingId;
      }

      id = R.id.billing_card_ticket_title;
      AppCompatTextView billingCardTicketTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardTicketTitle == null) {
        break missingId;
      }

      id = R.id.billing_card_title;
      AppCompatTextView billingCardTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (billingCardTitle == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed. The root cast throws a ClassCastException
      // if the layout root is not a ConstraintLayout.
      return new BillingCardBinding((ConstraintLayout) rootView, billingCard, billingCardButton,
          billingCardExclusiveCheck, billingCardExclusiveTitle, billingCardNoLimitCheck,
          billingCardNoLimitTitle, billingCardSingleOrderCheck, billingCardSingleOrderTitle,
          billingCardTicketCheck, billingCardTicketTitle, billingCardTitle);
    }
    // The resource name is resolved only on failure, turning the numeric id into a readable
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
