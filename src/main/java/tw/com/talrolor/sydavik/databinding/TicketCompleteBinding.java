/*
 * Binds the ticket_complete layout to typed, non-null references for its ScrollView root and each
 * required child, including a nested IbonCollectBinding for the ibon layout view. The inflate
 * overloads inflate the layout and hand the root to bind. bind looks up each child by id in a
 * fixed order and wraps the ibon layout view in its own binding. It then either constructs the
 * object through the private constructor or throws, naming the first missing id. All fields are
 * final and set once, so a binding keeps pointing at the views it was built from even if the tree
 * is later changed.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Implementing ViewBinding lets generic code reach the inflated tree through getRoot without
 * knowing this concrete type.
 */
public final class TicketCompleteBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatTextView ticketCompleteAttentionContent;

  @NonNull
  public final AppCompatTextView ticketCompleteAttentionTitle;

  @NonNull
  public final AppCompatButton ticketCompleteBackButton;

  @NonNull
  public final AppCompatTextView ticketCompleteChtName;

  @NonNull
  public final AppCompatTextView ticketCompleteDate;

  /**
   * Divider fields are plain View references; bind looks them up without a cast, so any widget
   * class under these ids is accepted.
   */
  @NonNull
  public final View ticketCompleteDateDivider;

  @NonNull
  public final AppCompatTextView ticketCompleteDateTitle;

  @NonNull
  public final AppCompatTextView ticketCompleteDuration;

  @NonNull
  public final View ticketCompleteDurationDivider;

  @NonNull
  public final AppCompatTextView ticketCompleteDurationTitle;

  /**
   * Each of the two codes comes as a value, title and divider group, and bind requires every
   * member of both groups separately.
   */
  @NonNull
  public final AppCompatTextView ticketCompleteIbonCode1;

  @NonNull
  public final View ticketCompleteIbonCode1Divider;

  @NonNull
  public final AppCompatTextView ticketCompleteIbonCode1Title;

  @NonNull
  public final AppCompatTextView ticketCompleteIbonCode2;

  @NonNull
  public final View ticketCompleteIbonCode2Divider;

  @NonNull
  public final AppCompatTextView ticketCompleteIbonCode2Title;

  /**
   * Holds a binding object rather than a view, so the included layout's own children are reached
   * through this nested binding, not directly from this class.
   */
  @NonNull
  public final IbonCollectBinding ticketCompleteIbonLayout;

  /**
   * Kept as a ConstraintLayout reference, so bind fails with ClassCastException if the layout puts
   * a different container class under this id.
   */
  @NonNull
  public final ConstraintLayout ticketCompleteInfoLayout;

  @NonNull
  public final AppCompatTextView ticketCompleteLocation;

  @NonNull
  public final View ticketCompleteLocationDivider;

  @NonNull
  public final AppCompatTextView ticketCompleteLocationTitle;

  @NonNull
  public final View ticketCompleteNameDivider;

  @NonNull
  public final AppCompatTextView ticketCompleteNameTitle;

  @NonNull
  public final AppCompatTextView ticketCompleteRecordAttention;

  @NonNull
  public final AppCompatTextView ticketCompleteSeat;

  @NonNull
  public final View ticketCompleteSeatDivider;

  @NonNull
  public final AppCompatTextView ticketCompleteSeatTitle;

  @NonNull
  public final AppCompatTextView ticketCompleteSerial;

  @NonNull
  public final AppCompatTextView ticketCompleteSum;

  @NonNull
  public final View ticketCompleteSumDivider;

  @NonNull
  public final AppCompatTextView ticketCompleteSumTitle;

  @NonNull
  public final AppCompatTextView ticketCompleteTime;

  @NonNull
  public final AppCompatTextView ticketCompleteTitle;

  @NonNull
  public final View ticketCompleteTitleBar;

  /**
   * Barrier is a ConstraintLayout helper, not a visible widget. It is still required like every
   * other view here, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Barrier ticketCompleteTitleBarrier;

  /**
   * Private, so bind is its only caller. Every argument has already passed bind's null check,
   * which is what the NonNull annotations on the public fields depend on.
   */
  private TicketCompleteBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatTextView ticketCompleteAttentionContent,
      @NonNull AppCompatTextView ticketCompleteAttentionTitle,
      @NonNull AppCompatButton ticketCompleteBackButton,
      @NonNull AppCompatTextView ticketCompleteChtName,
      @NonNull AppCompatTextView ticketCompleteDate, @NonNull View ticketCompleteDateDivider,
      @NonNull AppCompatTextView ticketCompleteDateTitle,
      @NonNull AppCompatTextView ticketCompleteDuration,
      @NonNull View ticketCompleteDurationDivider,
      @NonNull AppCompatTextView ticketCompleteDurationTitle,
      @NonNull AppCompatTextView ticketCompleteIbonCode1,
      @NonNull View ticketCompleteIbonCode1Divider,
      @NonNull AppCompatTextView ticketCompleteIbonCode1Title,
      @NonNull AppCompatTextView ticketCompleteIbonCode2,
      @NonNull View ticketCompleteIbonCode2Divider,
      @NonNull AppCompatTextView ticketCompleteIbonCode2Title,
      @NonNull IbonCollectBinding ticketCompleteIbonLayout,
      @NonNull ConstraintLayout ticketCompleteInfoLayout,
      @NonNull AppCompatTextView ticketCompleteLocation,
      @NonNull View ticketCompleteLocationDivider,
      @NonNull AppCompatTextView ticketCompleteLocationTitle,
      @NonNull View ticketCompleteNameDivider,
      @NonNull AppCompatTextView ticketCompleteNameTitle,
      @NonNull AppCompatTextView ticketCompleteRecordAttention,
      @NonNull AppCompatTextView ticketCompleteSeat, @NonNull View ticketCompleteSeatDivider,
      @NonNull AppCompatTextView ticketCompleteSeatTitle,
      @NonNull AppCompatTextView ticketCompleteSerial, @NonNull AppCompatTextView ticketCompleteSum,
      @NonNull View ticketCompleteSumDivider, @NonNull AppCompatTextView ticketCompleteSumTitle,
      @NonNull AppCompatTextView ticketCompleteTime, @NonNull AppCompatTextView ticketCompleteTitle,
      @NonNull View ticketCompleteTitleBar, @NonNull Barrier ticketCompleteTitleBarrier) {
    this.rootView = rootView;
    this.ticketCompleteAttentionContent = ticketCompleteAttentionContent;
    this.ticketCompleteAttentionTitle = ticketCompleteAttentionTitle;
    this.ticketCompleteBackButton = ticketCompleteBackButton;
    this.ticketCompleteChtName = ticketCompleteChtName;
    this.ticketCompleteDate = ticketCompleteDate;
    this.ticketCompleteDateDivider = ticketCompleteDateDivider;
    this.ticketCompleteDateTitle = ticketCompleteDateTitle;
    this.ticketCompleteDuration = ticketCompleteDuration;
    this.ticketCompleteDurationDivider = ticketCompleteDurationDivider;
    this.ticketCompleteDurationTitle = ticketCompleteDurationTitle;
    this.ticketCompleteIbonCode1 = ticketCompleteIbonCode1;
    this.ticketCompleteIbonCode1Divider = ticketCompleteIbonCode1Divider;
    this.ticketCompleteIbonCode1Title = ticketCompleteIbonCode1Title;
    this.ticketCompleteIbonCode2 = ticketCompleteIbonCode2;
    this.ticketCompleteIbonCode2Divider = ticketCompleteIbonCode2Divider;
    this.ticketCompleteIbonCode2Title = ticketCompleteIbonCode2Title;
    this.ticketCompleteIbonLayout = ticketCompleteIbonLayout;
    this.ticketCompleteInfoLayout = ticketCompleteInfoLayout;
    this.ticketCompleteLocation = ticketCompleteLocation;
    this.ticketCompleteLocationDivider = ticketCompleteLocationDivider;
    this.ticketCompleteLocationTitle = ticketCompleteLocationTitle;
    this.ticketCompleteNameDivider = ticketCompleteNameDivider;
    this.ticketCompleteNameTitle = ticketCompleteNameTitle;
    this.ticketCompleteRecordAttention = ticketCompleteRecordAttention;
    this.ticketCompleteSeat = ticketCompleteSeat;
    this.ticketCompleteSeatDivider = ticketCompleteSeatDivider;
    this.ticketCompleteSeatTitle = ticketCompleteSeatTitle;
    this.ticketCompleteSerial = ticketCompleteSerial;
    this.ticketCompleteSum = ticketCompleteSum;
    this.ticketCompleteSumDivider = ticketCompleteSumDivider;
    this.ticketCompleteSumTitle = ticketCompleteSumTitle;
    this.ticketCompleteTime = ticketCompleteTime;
    this.ticketCompleteTitle = ticketCompleteTitle;
    this.ticketCompleteTitleBar = ticketCompleteTitleBar;
    this.ticketCompleteTitleBarrier = ticketCompleteTitleBarrier;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView. bind casts the root before construction,
   * so callers need no cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static TicketCompleteBinding inflate(@NonNull LayoutInflater layoutInflater) {
    // With no parent, the root gets no container-specific layout params and stays detached until
    // the caller adds it.
    return inflate(layoutInflater, null, false);
  }

  @NonNull
  public static TicketCompleteBinding inflate(@NonNull LayoutInflater layoutInflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the inflater build layout params for the parent while
    // still returning the inflated root. With attach true it would return parent, and bind would
    // search the wrong view.
    View root = layoutInflater.inflate(R.layout.ticket_complete, parent, false);
    // attachToParent true requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TicketCompleteBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its resource name.
    int id;
    // Every failed check breaks out of this labelled block and skips the return, so the throw
    // below runs with id still holding the lookup that failed. Lookups run in alphabetical order
    // of id name, so the earliest missing view in that order is the one reported. For example,
    // with ticket_complete_seat and ticket_complete_date both absent, the message names
    // ticket_complete_date.
    missingId: {
      id = R.id.ticket_complete_attention_content;
      // If a view exists under this id but is not an AppCompatTextView, the cast throws
      // ClassCastException rather than the missing-view exception below.
      AppCompatTextView ticketCompleteAttentionContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteAttentionContent == null) {
        break missingId;
      }

      id = R.id.ticket_complete_attention_title;
      AppCompatTextView ticketCompleteAttentionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteAttentionTitle == null) {
        break missingId;
      }

      id = R.id.ticket_complete_back_button;
      AppCompatButton ticketCompleteBackButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteBackButton == null) {
        break missingId;
      }

      id = R.id.ticket_complete_cht_name;
      AppCompatTextView ticketCompleteChtName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteChtName == null) {
        break missingId;
      }

      id = R.id.ticket_complete_date;
      AppCompatTextView ticketCompleteDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteDate == null) {
        break missingId;
      }

      id = R.id.ticket_complete_date_divider;
      // No cast is applied, matching the plain View field, so only absence can fail this lookup.
      View ticketCompleteDateDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteDateDivider == null) {
        break missingId;
      }

      id = R.id.ticket_complete_date_title;
      AppCompatTextView ticketCompleteDateTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteDateTitle == null) {
        break missingId;
      }

      id = R.id.ticket_complete_duration;
      AppCompatTextView ticketCompleteDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteDuration == null) {
        break missingId;
      }

      id = R.id.ticket_complete_duration_divider;
      View ticketCompleteDurationDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteDurationDivider == null) {
        break missingId;
      }

      id = R.id.ticket_complete_duration_title;
      AppCompatTextView ticketCompleteDurationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteDurationTitle == null) {
        break missingId;
      }

      // The ibon code ids sort as value, then divider, then title, because the longer names share
      // the shorter one as a prefix.
      id = R.id.ticket_complete_ibon_code_1;
      AppCompatTextView ticketCompleteIbonCode1 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteIbonCode1 == null) {
        break missingId;
      }

      id = R.id.ticket_complete_ibon_code_1_divider;
      View ticketCompleteIbonCode1Divider = ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteIbonCode1Divider == null) {
        break missingId;
      }

      id = R.id.ticket_complete_ibon_code_1_title;
      AppCompatTextView ticketCompleteIbonCode1Title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteIbonCode1Title == null) {
        break missingId;
      }

      id = R.id.ticket_complete_ibon_code_2;
      AppCompatTextView ticketCompleteIbonCode2 = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteIbonCode2 == null) {
        break missingId;
      }

      id = R.id.ticket_complete_ibon_code_2_divider;
      View ticketCompleteIbonCode2Divider = ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteIbonCode2Divider == null) {
        break missingId;
      }

      id = R.id.ticket_complete_ibon_code_2_title;
      AppCompatTextView ticketCompleteIbonCode2Title = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteIbonCode2Title == null) {
        break missingId;
      }

      id = R.id.ticket_complete_ibon_layout;
      // The include's root is fetched as a plain View first, so a missing include is reported
      // under ticket_complete_ibon_layout by the same break path as any other view.
      View ticketCompleteIbonLayout = ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteIbonLayout == null) {
        break missingId;
      }
      // IbonCollectBinding.bind runs before the lookups that follow. Anything it throws leaves
      // this method at once, and views later in the order, such as ticket_complete_info_layout,
      // are never checked in that case.
      IbonCollectBinding binding_ticketCompleteIbonLayout = IbonCollectBinding.bind(ticketCompleteIbonLayout);

      id = R.id.ticket_complete_info_layout;
      // Lookups continue in order after the nested binding. A failure inside that nested call
      // therefore hides any missing view from here on.
      ConstraintLayout ticketCompleteInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteInfoLayout == null) {
        break missingId;
      }

      id = R.id.ticket_complete_location;
      AppCompatTextView ticketCompleteLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteLocation == null) {
        break missingId;
      }

      id = R.id.ticket_complete_location_divider;
      View ticketCompleteLocationDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteLocationDivider == null) {
        break missingId;
      }

      id = R.id.ticket_complete_location_title;
      AppCompatTextView ticketCompleteLocationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteLocationTitle == null) {
        break missingId;
      }

      // There is no lookup for a plain name view here. The name group uses
      // ticket_complete_cht_name, which sorts near the top with the other c-prefixed ids.
      id = R.id.ticket_complete_name_divider;
      View ticketCompleteNameDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteNameDivider == null) {
        break missingId;
      }

      id = R.id.ticket_complete_name_title;
      AppCompatTextView ticketCompleteNameTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteNameTitle == null) {
        break missingId;
      }

      id = R.id.ticket_complete_record_attention;
      AppCompatTextView ticketCompleteRecordAttention = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteRecordAttention == null) {
        break missingId;
      }

      id = R.id.ticket_complete_seat;
      AppCompatTextView ticketCompleteSeat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteSeat == null) {
        break missingId;
      }

      id = R.id.ticket_complete_seat_divider;
      View ticketCompleteSeatDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteSeatDivider == null) {
        break missingId;
      }

      id = R.id.ticket_complete_seat_title;
      AppCompatTextView ticketCompleteSeatTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteSeatTitle == null) {
        break missingId;
      }

      // The serial view has no matching title or divider lookup, so it is checked alone.
      id = R.id.ticket_complete_serial;
      AppCompatTextView ticketCompleteSerial = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteSerial == null) {
        break missingId;
      }

      id = R.id.ticket_complete_sum;
      AppCompatTextView ticketCompleteSum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteSum == null) {
        break missingId;
      }

      id = R.id.ticket_complete_sum_divider;
      View ticketCompleteSumDivider = ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteSumDivider == null) {
        break missingId;
      }

      id = R.id.ticket_complete_sum_title;
      AppCompatTextView ticketCompleteSumTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteSumTitle == null) {
        break missingId;
      }

      id = R.id.ticket_complete_time;
      AppCompatTextView ticketCompleteTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteTime == null) {
        break missingId;
      }

      // ticket_complete_title is checked before title_bar and title_barrier because it is a prefix
      // of both, which keeps these three last in the order.
      id = R.id.ticket_complete_title;
      AppCompatTextView ticketCompleteTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteTitle == null) {
        break missingId;
      }

      id = R.id.ticket_complete_title_bar;
      View ticketCompleteTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteTitleBar == null) {
        break missingId;
      }

      id = R.id.ticket_complete_title_barrier;
      // Casting to Barrier means a different view class under this id fails with
      // ClassCastException, not the missing-view message.
      Barrier ticketCompleteTitleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (ticketCompleteTitleBarrier == null) {
        break missingId;
      }

      // The arguments must follow the constructor's parameter order exactly. Many neighbouring
      // parameters share the AppCompatTextView type, so swapping two would still compile but bind
      // those fields to the wrong views. The ScrollView cast on the root throws ClassCastException
      // if the inflated root is another type.
      return new TicketCompleteBinding((ScrollView) rootView, ticketCompleteAttentionContent,
          ticketCompleteAttentionTitle, ticketCompleteBackButton, ticketCompleteChtName,
          ticketCompleteDate, ticketCompleteDateDivider, ticketCompleteDateTitle,
          ticketCompleteDuration, ticketCompleteDurationDivider, ticketCompleteDurationTitle,
          ticketCompleteIbonCode1, ticketCompleteIbonCode1Divider, ticketCompleteIbonCode1Title,
          ticketCompleteIbonCode2, ticketCompleteIbonCode2Divider, ticketCompleteIbonCode2Title,
          binding_ticketCompleteIbonLayout, ticketCompleteInfoLayout, ticketCompleteLocation,
          ticketCompleteLocationDivider, ticketCompleteLocationTitle, ticketCompleteNameDivider,
          ticketCompleteNameTitle, ticketCompleteRecordAttention, ticketCompleteSeat,
          ticketCompleteSeatDivider, ticketCompleteSeatTitle, ticketCompleteSerial,
          ticketCompleteSum, ticketCompleteSumDivider, ticketCompleteSumTitle, ticketCompleteTime,
          ticketCompleteTitle, ticketCompleteTitleBar, ticketCompleteTitleBarrier);
    }
    // getResourceName returns the full package:type/entry form. A missing barrier, for instance,
    // produces "Missing required view with ID: <package>:id/ticket_complete_title_barrier".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
