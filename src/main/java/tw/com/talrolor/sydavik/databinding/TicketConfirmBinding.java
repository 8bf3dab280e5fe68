/*
 * Holds direct, typed references to the views of the ticket_confirm layout, so callers can reach
 * them without doing their own id lookups. Either inflate overload builds the view tree from that
 * layout, optionally adds it to a parent, and passes the root to bind. bind looks up each child id
 * in a fixed order and casts each result to its declared type. It calls the private constructor
 * only after every lookup has returned a view. If any lookup comes back null, it stops at that id
 * and throws a NullPointerException naming it, so a caller never receives a partly filled
 * instance.
 */
package tw.com.talrolor.sydavik.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;

import androidx.viewbinding.ViewBinding;

import tw.com.talrolor.sydavik.R;

/**
 * Implements the androidx ViewBinding contract, whose one method is getRoot. The class is final
 * and its constructor private, so instances come only from bind, called directly or through
 * inflate.
 */
public final class TicketConfirmBinding implements ViewBinding {

    /**
     * Root of the bound hierarchy. It is stored as a ScrollView because bind casts the passed root
     * to that type before construction, and getRoot hands back this same reference.
     */
    private final ScrollView rootView;

    /**
     * Each public field holds the view bind found under the matching ticket_confirm id. None can
     * be null, because bind throws before construction if any lookup fails, so callers can use
     * these fields without null checks.
     */
    public final AppCompatTextView ticketConfirmAttentionContent;

    public final AppCompatTextView ticketConfirmAttentionTitle;

    /**
     * Typed AppCompatButton, so the view found under this id must be an AppCompatButton or a
     * subclass. Otherwise the cast in bind throws ClassCastException instead of the missing-view
     * error.
     */
    public final AppCompatButton ticketConfirmBackButton;

    public final AppCompatTextView ticketConfirmChtName;

    public final AppCompatTextView ticketConfirmDate;

    /**
     * Divider fields, like the title bar, are plain View. bind applies no cast for them, so a view
     * of any class under these ids is accepted and only its presence matters.
     */
    public final View ticketConfirmDateDivider;

    public final AppCompatTextView ticketConfirmDateTitle;

    public final AppCompatTextView ticketConfirmDuration;

    public final View ticketConfirmDurationDivider;

    public final AppCompatTextView ticketConfirmDurationTitle;

    public final AppCompatTextView ticketConfirmEngName;

    /**
     * The only ConstraintLayout field. Its cast in bind fails with ClassCastException if the view
     * under this id is another layout class.
     */
    public final ConstraintLayout ticketConfirmInfoLayout;

    public final AppCompatTextView ticketConfirmLocation;

    public final View ticketConfirmLocationDivider;

    public final AppCompatTextView ticketConfirmLocationTitle;

    public final View ticketConfirmNameDivider;

    public final AppCompatTextView ticketConfirmNameTitle;

    public final AppCompatTextView ticketConfirmPayBy;

    public final View ticketConfirmPayByDivider;

    public final AppCompatTextView ticketConfirmPayByInfo;

    public final AppCompatTextView ticketConfirmPayByTitle;

    /**
     * Bound by id only, like the back button. This class attaches no listeners, so any click
     * handling has to be set by the caller after bind returns.
     */
    public final AppCompatButton ticketConfirmPurchaseButton;

    public final AppCompatTextView ticketConfirmRanking;

    public final View ticketConfirmRankingDivider;

    public final AppCompatTextView ticketConfirmRankingTitle;

    public final AppCompatTextView ticketConfirmSeat;

    public final View ticketConfirmSeatDivider;

    public final AppCompatTextView ticketConfirmSeatTitle;

    public final AppCompatTextView ticketConfirmSum;

    public final View ticketConfirmSumDivider;

    public final AppCompatTextView ticketConfirmSumTitle;

    public final AppCompatTextView ticketConfirmTime;

    public final View ticketConfirmTimeDivider;

    public final AppCompatTextView ticketConfirmTimeTitle;

    public final AppCompatTextView ticketConfirmTitle;

    public final View ticketConfirmTitleBar;

    /**
     * A Barrier is a ConstraintLayout helper used for positioning rather than display. It is held
     * here because its id is one of those bind requires, so removing it from the layout makes bind
     * throw.
     */
    public final Barrier ticketConfirmTitleBarrier;

    /**
     * A covariant override that narrows ViewBinding's View return type to ScrollView, so callers
     * get the scroll container without a cast.
     */
    @Override // binding.BaseBinding
    public ScrollView getRoot() {
        // Returns the same root passed to bind; no new view is made.
        return this.rootView;
    }

    /**
     * Private, so only bind can call it, which means every argument has already been checked for
     * null. It only assigns and does no lookups or checks. The argument order must match the call
     * in bind exactly: many parameters share a type, so a swap would still compile.
     */
    private TicketConfirmBinding(ScrollView rootView, AppCompatTextView ticketConfirmAttentionContent, AppCompatTextView ticketConfirmAttentionTitle, AppCompatButton ticketConfirmBackButton, AppCompatTextView ticketConfirmChtName, AppCompatTextView ticketConfirmDate, View ticketConfirmDateDivider, AppCompatTextView ticketConfirmDateTitle, AppCompatTextView ticketConfirmDuration, View ticketConfirmDurationDivider, AppCompatTextView ticketConfirmDurationTitle, AppCompatTextView ticketConfirmEngName, ConstraintLayout ticketConfirmInfoLayout, AppCompatTextView ticketConfirmLocation, View ticketConfirmLocationDivider, AppCompatTextView ticketConfirmLocationTitle, View ticketConfirmNameDivider, AppCompatTextView ticketConfirmNameTitle, AppCompatTextView ticketConfirmPayBy, View ticketConfirmPayByDivider, AppCompatTextView ticketConfirmPayByInfo, AppCompatTextView ticketConfirmPayByTitle, AppCompatButton ticketConfirmPurchaseButton, AppCompatTextView ticketConfirmRanking, View ticketConfirmRankingDivider, AppCompatTextView ticketConfirmRankingTitle, AppCompatTextView ticketConfirmSeat, View ticketConfirmSeatDivider, AppCompatTextView ticketConfirmSeatTitle, AppCompatTextView ticketConfirmSum, View ticketConfirmSumDivider, AppCompatTextView ticketConfirmSumTitle, AppCompatTextView ticketConfirmTime, View ticketConfirmTimeDivider, AppCompatTextView ticketConfirmTimeTitle, AppCompatTextView ticketConfirmTitle, View ticketConfirmTitleBar, Barrier ticketConfirmTitleBarrier) {
        // rootView is assigned first, then each child in parameter order. Every field is final, so
        // these are their only assignments for the life of the instance.
        this.rootView = rootView;
        this.ticketConfirmAttentionContent = ticketConfirmAttentionContent;
        this.ticketConfirmAttentionTitle = ticketConfirmAttentionTitle;
        this.ticketConfirmBackButton = ticketConfirmBackButton;
        this.ticketConfirmChtName = ticketConfirmChtName;
        this.ticketConfirmDate = ticketConfirmDate;
        this.ticketConfirmDateDivider = ticketConfirmDateDivider;
        this.ticketConfirmDateTitle = ticketConfirmDateTitle;
        this.ticketConfirmDuration = ticketConfirmDuration;
        this.ticketConfirmDurationDivider = ticketConfirmDurationDivider;
        this.ticketConfirmDurationTitle = ticketConfirmDurationTitle;
        this.ticketConfirmEngName = ticketConfirmEngName;
        this.ticketConfirmInfoLayout = ticketConfirmInfoLayout;
        this.ticketConfirmLocation = ticketConfirmLocation;
        this.ticketConfirmLocationDivider = ticketConfirmLocationDivider;
        this.ticketConfirmLocationTitle = ticketConfirmLocationTitle;
        this.ticketConfirmNameDivider = ticketConfirmNameDivider;
        this.ticketConfirmNameTitle = ticketConfirmNameTitle;
        this.ticketConfirmPayBy = ticketConfirmPayBy;
        this.ticketConfirmPayByDivider = ticketConfirmPayByDivider;
        this.ticketConfirmPayByInfo = ticketConfirmPayByInfo;
        this.ticketConfirmPayByTitle = ticketConfirmPayByTitle;
        this.ticketConfirmPurchaseButton = ticketConfirmPurchaseButton;
        this.ticketConfirmRanking = ticketConfirmRanking;
        this.ticketConfirmRankingDivider = ticketConfirmRankingDivider;
        this.ticketConfirmRankingTitle = ticketConfirmRankingTitle;
        this.ticketConfirmSeat = ticketConfirmSeat;
        this.ticketConfirmSeatDivider = ticketConfirmSeatDivider;
        this.ticketConfirmSeatTitle = ticketConfirmSeatTitle;
        this.ticketConfirmSum = ticketConfirmSum;
        this.ticketConfirmSumDivider = ticketConfirmSumDivider;
        this.ticketConfirmSumTitle = ticketConfirmSumTitle;
        this.ticketConfirmTime = ticketConfirmTime;
        this.ticketConfirmTimeDivider = ticketConfirmTimeDivider;
        this.ticketConfirmTimeTitle = ticketConfirmTimeTitle;
        this.ticketConfirmTitle = ticketConfirmTitle;
        this.ticketConfirmTitleBar = ticketConfirmTitleBar;
        this.ticketConfirmTitleBarrier = ticketConfirmTitleBarrier;
    }

    /**
     * Convenience form for callers with no container. It passes a null parent and false, so the
     * root is inflated detached and has no parent from which to build its layout parameters. The
     * caller must add getRoot to a hierarchy itself.
     */
    public static TicketConfirmBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Precondition: when attachToParent is true, parent must be non-null, because addView is
     * called on it directly. When attachToParent is false, parent may be null and is only offered
     * to the inflater for layout parameters.
     */
    public static TicketConfirmBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Always passes false to the inflater, even when attaching. Inflating with true would
        // return the parent rather than the layout's own root, and bind and its ScrollView cast
        // need that root. A non-null parent still lets the inflater build layout parameters that
        // suit it.
        View root = inflater.inflate(R.layout.ticket_confirm, parent, false);
        if (attachToParent) {
            // Attaching happens before bind. If bind then throws for a missing view, the root has
            // already been added to parent and stays there.
            parent.addView(root);
        }
        // The result of bind is returned as is. Any NullPointerException or ClassCastException
        // from it reaches the caller of inflate unchanged.
        return bind(root);
    }

    /**
     * Takes the root of an already inflated ticket_confirm hierarchy. rootView must be a
     * ScrollView, and each child looked up below must exist under it with its declared type.
     */
    public static TicketConfirmBinding bind(View rootView) {
        // id always holds the id currently being looked up and is left unchanged when a lookup
        // fails. After the nested blocks fall through, it therefore names the first missing view.
        // Lookups run in alphabetical order of id name, so only the earliest missing one in that
        // order is reported, even when several are absent.
        int id = R.id.ticket_confirm_attention_content;
        // The cast is applied before the null check. A null result passes the cast, but a found
        // view of another class throws ClassCastException here, before the missing-view message
        // can be reached.
        AppCompatTextView ticketConfirmAttentionContent = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
        if (ticketConfirmAttentionContent != null) {
            id = R.id.ticket_confirm_attention_title;
            AppCompatTextView ticketConfirmAttentionTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (ticketConfirmAttentionTitle != null) {
                id = R.id.ticket_confirm_back_button;
                AppCompatButton ticketConfirmBackButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                if (ticketConfirmBackButton != null) {
                    id = R.id.ticket_confirm_cht_name;
                    AppCompatTextView ticketConfirmChtName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                    if (ticketConfirmChtName != null) {
                        id = R.id.ticket_confirm_date;
                        AppCompatTextView ticketConfirmDate = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (ticketConfirmDate != null) {
                            id = R.id.ticket_confirm_date_divider;
                            // No cast for dividers, so a divider of any View class satisfies this
                            // step; only its presence is checked.
                            View ticketConfirmDateDivider = ViewBindings.findChildViewById(rootView, id);
                            if (ticketConfirmDateDivider != null) {
                                id = R.id.ticket_confirm_date_title;
                                AppCompatTextView ticketConfirmDateTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                if (ticketConfirmDateTitle != null) {
                                    id = R.id.ticket_confirm_duration;
                                    AppCompatTextView ticketConfirmDuration = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                    if (ticketConfirmDuration != null) {
                                        id = R.id.ticket_confirm_duration_divider;
                                        // A failure here leaves id set to the duration divider and
                                        // skips every deeper lookup, the same pattern each step
                                        // follows.
                                        View ticketConfirmDurationDivider = ViewBindings.findChildViewById(rootView, id);
                                        if (ticketConfirmDurationDivider != null) {
                                            id = R.id.ticket_confirm_duration_title;
                                            AppCompatTextView ticketConfirmDurationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (ticketConfirmDurationTitle != null) {
                                                id = R.id.ticket_confirm_eng_name;
                                                AppCompatTextView ticketConfirmEngName = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (ticketConfirmEngName != null) {
                                                    id = R.id.ticket_confirm_info_layout;
                                                    // Every lookup starts from rootView rather than from
                                                    // this ConstraintLayout, so views placed inside it
                                                    // are still found. Only the id decides the match,
                                                    // and if an id repeats, the lookup returns whichever
                                                    // match the search reaches first.
                                                    ConstraintLayout ticketConfirmInfoLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                                                    if (ticketConfirmInfoLayout != null) {
                                                        id = R.id.ticket_confirm_location;
                                                        AppCompatTextView ticketConfirmLocation = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                        if (ticketConfirmLocation != null) {
                                                            id = R.id.ticket_confirm_location_divider;
                                                            View ticketConfirmLocationDivider = ViewBindings.findChildViewById(rootView, id);
                                                            if (ticketConfirmLocationDivider != null) {
                                                                id = R.id.ticket_confirm_location_title;
                                                                AppCompatTextView ticketConfirmLocationTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                if (ticketConfirmLocationTitle != null) {
                                                                    id = R.id.ticket_confirm_name_divider;
                                                                    View ticketConfirmNameDivider = ViewBindings.findChildViewById(rootView, id);
                                                                    if (ticketConfirmNameDivider != null) {
                                                                        id = R.id.ticket_confirm_name_title;
                                                                        AppCompatTextView ticketConfirmNameTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                        if (ticketConfirmNameTitle != null) {
                                                                            // The pay-by lookups follow the same rule: a missing
                                                                            // view stops the chain at its own id, and the later
                                                                            // lookups are never attempted.
                                                                            id = R.id.ticket_confirm_pay_by;
                                                                            AppCompatTextView ticketConfirmPayBy = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                            if (ticketConfirmPayBy != null) {
                                                                                id = R.id.ticket_confirm_pay_by_divider;
                                                                                View ticketConfirmPayByDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                if (ticketConfirmPayByDivider != null) {
                                                                                    id = R.id.ticket_confirm_pay_by_info;
                                                                                    AppCompatTextView ticketConfirmPayByInfo = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                    if (ticketConfirmPayByInfo != null) {
                                                                                        id = R.id.ticket_confirm_pay_by_title;
                                                                                        AppCompatTextView ticketConfirmPayByTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                        if (ticketConfirmPayByTitle != null) {
                                                                                            // If this lookup fails, it reports
                                                                                            // ticket_confirm_purchase_button and skips the
                                                                                            // fifteen lookups that follow it.
                                                                                            id = R.id.ticket_confirm_purchase_button;
                                                                                            AppCompatButton ticketConfirmPurchaseButton = (AppCompatButton) ViewBindings.findChildViewById(rootView, id);
                                                                                            if (ticketConfirmPurchaseButton != null) {
                                                                                                id = R.id.ticket_confirm_ranking;
                                                                                                AppCompatTextView ticketConfirmRanking = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                if (ticketConfirmRanking != null) {
                                                                                                    id = R.id.ticket_confirm_ranking_divider;
                                                                                                    View ticketConfirmRankingDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                    if (ticketConfirmRankingDivider != null) {
                                                                                                        id = R.id.ticket_confirm_ranking_title;
                                                                                                        AppCompatTextView ticketConfirmRankingTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                        if (ticketConfirmRankingTitle != null) {
                                                                                                            id = R.id.ticket_confirm_seat;
                                                                                                            AppCompatTextView ticketConfirmSeat = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                            if (ticketConfirmSeat != null) {
                                                                                                                // Worked case: if every lookup up to this one
                                                                                                                // succeeds but the seat divider is absent, id keeps
                                                                                                                // R.id.ticket_confirm_seat_divider. Every remaining
                                                                                                                // block is then skipped, and control drops to the
                                                                                                                // name lookup after the nested ifs, which reports
                                                                                                                // ticket_confirm_seat_divider.
                                                                                                                id = R.id.ticket_confirm_seat_divider;
                                                                                                                View ticketConfirmSeatDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                if (ticketConfirmSeatDivider != null) {
                                                                                                                    id = R.id.ticket_confirm_seat_title;
                                                                                                                    AppCompatTextView ticketConfirmSeatTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                    if (ticketConfirmSeatTitle != null) {
                                                                                                                        id = R.id.ticket_confirm_sum;
                                                                                                                        AppCompatTextView ticketConfirmSum = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                        if (ticketConfirmSum != null) {
                                                                                                                            id = R.id.ticket_confirm_sum_divider;
                                                                                                                            View ticketConfirmSumDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                            if (ticketConfirmSumDivider != null) {
                                                                                                                                id = R.id.ticket_confirm_sum_title;
                                                                                                                                AppCompatTextView ticketConfirmSumTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                if (ticketConfirmSumTitle != null) {
                                                                                                                                    id = R.id.ticket_confirm_time;
                                                                                                                                    AppCompatTextView ticketConfirmTime = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                    if (ticketConfirmTime != null) {
                                                                                                                                        id = R.id.ticket_confirm_time_divider;
                                                                                                                                        View ticketConfirmTimeDivider = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                        if (ticketConfirmTimeDivider != null) {
                                                                                                                                            id = R.id.ticket_confirm_time_title;
                                                                                                                                            AppCompatTextView ticketConfirmTimeTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                            if (ticketConfirmTimeTitle != null) {
                                                                                                                                                id = R.id.ticket_confirm_title;
                                                                                                                                                AppCompatTextView ticketConfirmTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                if (ticketConfirmTitle != null) {
                                                                                                                                                    // Another plain View with no cast; only its presence
                                                                                                                                                    // is required.
                                                                                                                                                    id = R.id.ticket_confirm_title_bar;
                                                                                                                                                    View ticketConfirmTitleBar = ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                    if (ticketConfirmTitleBar != null) {
                                                                                                                                                        id = R.id.ticket_confirm_title_barrier;
                                                                                                                                                        // The last lookup. The result is cast to Barrier, so
                                                                                                                                                        // this id must belong to a Barrier in the layout.
                                                                                                                                                        Barrier ticketConfirmTitleBarrier = (Barrier) ViewBindings.findChildViewById(rootView, id);
                                                                                                                                                        if (ticketConfirmTitleBarrier != null) {
                                                                                                                                                            // Reached only when every lookup above returned a
                                                                                                                                                            // non-null view. The cast of rootView to ScrollView
                                                                                                                                                            // happens here, after all child lookups. A root of
                                                                                                                                                            // the wrong class that has every child therefore
                                                                                                                                                            // fails with ClassCastException at this point, while
                                                                                                                                                            // a missing child is reported before that cast is
                                                                                                                                                            // ever tried.
                                                                                                                                                            return new TicketConfirmBinding((ScrollView) rootView, ticketConfirmAttentionContent, ticketConfirmAttentionTitle, ticketConfirmBackButton, ticketConfirmChtName, ticketConfirmDate, ticketConfirmDateDivider, ticketConfirmDateTitle, ticketConfirmDuration, ticketConfirmDurationDivider, ticketConfirmDurationTitle, ticketConfirmEngName, ticketConfirmInfoLayout, ticketConfirmLocation, ticketConfirmLocationDivider, ticketConfirmLocationTitle, ticketConfirmNameDivider, ticketConfirmNameTitle, ticketConfirmPayBy, ticketConfirmPayByDivider, ticketConfirmPayByInfo, ticketConfirmPayByTitle, ticketConfirmPurchaseButton, ticketConfirmRanking, ticketConfirmRankingDivider, ticketConfirmRankingTitle, ticketConfirmSeat, ticketConfirmSeatDivider, ticketConfirmSeatTitle, ticketConfirmSum, ticketConfirmSumDivider, ticketConfirmSumTitle, ticketConfirmTime, ticketConfirmTimeDivider, ticketConfirmTimeTitle, ticketConfirmTitle, ticketConfirmTitleBar, ticketConfirmTitleBarrier);
                                                                                                                                                        }
                                                                                                                                                    }
                                                                                                                                                }
                                                                                                                                            }
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only by falling out of the nested ifs, so id is the one that failed.
        // getResourceName turns it into its package:type/entry form, which ends in
        // id/ticket_confirm_seat_divider in the worked case above and reads more clearly in a
        // stack trace than the bare integer.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing rather than returning null means callers of bind and inflate never need a null
        // check on the result. The message is the fixed prefix followed by that resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
