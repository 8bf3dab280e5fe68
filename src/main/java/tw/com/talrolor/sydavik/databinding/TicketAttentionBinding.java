/*
 * Binds the ticket_attention layout to typed, non-null references for its ScrollView root and
 * eleven child views, so callers don't need their own findViewById calls. Both inflate overloads
 * inflate the layout and pass the root to bind. Callers can also call bind directly on a view
 * already inflated from this layout. bind looks up each required child by id and then either
 * builds the object through the private constructor or throws, naming the first missing id. The
 * object only holds references; it adds no listeners and keeps no other state.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot without
 * knowing this concrete type.
 */
public final class TicketAttentionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton ticketAttentionAgreeButton;

  @NonNull
  public final AppCompatCheckBox ticketAttentionCheckbox;

  @NonNull
  public final ConstraintLayout ticketAttentionContentLayout;

  @NonNull
  public final AppCompatTextView ticketAttentionIntroContent;

  @NonNull
  public final AppCompatTextView ticketAttentionIntroTitle;

  @NonNull
  public final AppCompatTextView ticketAttentionOrderContent;

  @NonNull
  public final AppCompatTextView ticketAttentionOrderTitle;

  @NonNull
  public final AppCompatTextView ticketAttentionRefundContent;

  @NonNull
  public final AppCompatTextView ticketAttentionRefundTitle;

  @NonNull
  public final AppCompatTextView ticketAttentionTitle;

  @NonNull
  public final View ticketAttentionTitleBar;

  /**
   * Private, so bind is its only caller. bind passes only references it has already null-checked,
   * which is what the NonNull annotations on the public fields depend on.
   */
  private TicketAttentionBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton ticketAttentionAgreeButton,
      @NonNull AppCompatCheckBox ticketAttentionCheckbox,
      @NonNull ConstraintLayout ticketAttentionContentLayout,
      @NonNull AppCompatTextView ticketAttentionIntroContent,
      @NonNull AppCompatTextView ticketAttentionIntroTitle,
      @NonNull AppCompatTextView ticketAttentionOrderContent,
      @NonNull AppCompatTextView ticketAttentionOrderTitle,
      @NonNull AppCompatTextView ticketAttentionRefundContent,
      @NonNull AppCompatTextView ticketAttentionRefundTitle,
      @NonNull AppCompatTextView ticketAttentionTitle, @NonNull View ticketAttentionTitleBar) {
    this.rootView = rootView;
    this.ticketAttentionAgreeButton = ticketAttentionAgreeButton;
    this.ticketAttentionCheckbox = ticketAttentionCheckbox;
    this.ticketAttentionContentLayout = ticketAttentionContentLayout;
    this.ticketAttentionIntroContent = ticketAttentionIntroContent;
    this.ticketAttentionIntroTitle = ticketAttentionIntroTitle;
    this.ticketAttentionOrderContent = ticketAttentionOrderContent;
    this.ticketAttentionOrderTitle = ticketAttentionOrderTitle;
    this.ticketAttentionRefundContent = ticketAttentionRefundContent;
    this.ticketAttentionRefundTitle = ticketAttentionRefundTitle;
    this.ticketAttentionTitle = ticketAttentionTitle;
    this.ticketAttentionTitleBar = ticketAttentionTitleBar;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView. bind casts the root before construction,
   * so no caller-side cast is needed.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketAttentionBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the root gets no container-specific layout params and stays detached until
    // the caller adds it.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static TicketAttentionBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params suited to the parent
    // while still returning the inflated root itself. With attach true it would return parent, and
    // bind would then search the wrong view.
    View root = layoutInflater.inflate(R.layout.ticket_attention, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketAttentionBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Every failed check breaks out of this labelled block and skips the return, so the code after
    // it runs with id still holding the lookup that failed. Lookups run in alphabetical order of
    // id name, so when several views are missing the earliest one is reported. For example, with
    // both ticket_attention_intro_title and ticket_attention_refund_title absent, the message
    // names intro_title.
    missingId: {
      id = R.id.ticket_attention_agree_button;
      // If a view exists under this id but is not an AppCompatButton, the cast throws
      // ClassCastException here instead of the missing-view exception below.
      AppCompatButton ticketAttentionAgreeButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionAgreeButton == null) {
        break missingId;
      }

      id = R.id.ticket_attention_checkbox;
      AppCompatCheckBox ticketAttentionCheckbox = (AppCompatCheckBox) ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionCheckbox == null) {
        break missingId;
      }

      id = R.id.ticket_attention_content_layout;
      ConstraintLayout ticketAttentionContentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionContentLayout == null) {
        break missingId;
      }

      id = R.id.ticket_attention_intro_content;
      AppCompatTextView ticketAttentionIntroContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionIntroContent == null) {
        break missingId;
      }

      id = R.id.ticket_attention_intro_title;
      AppCompatTextView ticketAttentionIntroTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionIntroTitle == null) {
        break missingId;
      }

      id = R.id.ticket_attention_order_content;
      AppCompatTextView ticketAttentionOrderContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionOrderContent == null) {
        break missingId;
      }

      id = R.id.ticket_attention_order_title;
      AppCompatTextView ticketAttentionOrderTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionOrderTitle == null) {
        break missingId;
      }

      id = R.id.ticket_attention_refund_content;
      AppCompatTextView ticketAttentionRefundContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionRefundContent == null) {
        break missingId;
      }

      id = R.id.ticket_attention_refund_title;
      AppCompatTextView ticketAttentionRefundTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionRefundTitle == null) {
        break missingId;
      }

      id = R.id.ticket_attention_title;
      AppCompatTextView ticketAttentionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionTitle == null) {
        break missingId;
      }

      id = R.id.ticket_attention_title_bar;
      // No cast is applied, matching the plain View field, so only absence can fail this lookup.
      View ticketAttentionTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketAttentionTitleBar == null) {
        break missingId;
      }

      // A root that is not a ScrollView fails this cast with ClassCastException, even after every
      // child was found.
      return new TicketAttentionBinding((ScrollView) rootView, ticketAttentionAgreeButton,
          ticketAttentionCheckbox, ticketAttentionContentLayout, ticketAttentionIntroContent,
          ticketAttentionIntroTitle, ticketAttentionOrderContent, ticketAttentionOrderTitle,
          ticketAttentionRefundContent, ticketAttentionRefundTitle, ticketAttentionTitle,
          ticketAttentionTitleBar);
    }
    // getResourceName returns the full package:type/entry form. The message therefore reads like
    // "Missing required view with ID: <package>:id/ticket_attention_checkbox" when the checkbox is
    // the first view missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
