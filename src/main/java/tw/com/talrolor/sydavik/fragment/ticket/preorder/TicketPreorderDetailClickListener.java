/*
 * Maps the constructor's action id to one of fourteen static TicketPreorderDetailFragment handlers
 * and calls it with the fragment and the clicked view. Handlers come in ezding and coming variants
 * of plan selection, register, back and next actions, and each branch returns after its one call.
 */
package tw.com.talrolor.sydavik.fragment.ticket.preorder;

import android.view.View;

public final class TicketPreorderDetailClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final TicketPreorderDetailFragment fragment;

    public TicketPreorderDetailClickListener(TicketPreorderDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        TicketPreorderDetailFragment ticketPreorderDetailFragment = this.fragment;
        // Ids 0 to 12 are listed explicitly. Id 13 and any id outside 0..12, such as 14 or -1,
        // reach the default, the ezding none-plan handler, so that option sits at the end rather
        // than beside the other ezding cases.
        switch (action) {
            case 0:
                TicketPreorderDetailFragment.onEzdingRegisterClick(ticketPreorderDetailFragment, view);
                return;
            case 1:
                TicketPreorderDetailFragment.onEzdingFreePlanClick(ticketPreorderDetailFragment, view);
                return;
            case 2:
                TicketPreorderDetailFragment.onEzdingRegisterLinkClick(ticketPreorderDetailFragment, view);
                return;
            case 3:
                TicketPreorderDetailFragment.onEzdingPaidPlanClick(ticketPreorderDetailFragment, view);
                return;
            case 4:
                TicketPreorderDetailFragment.onEzdingBackClick(ticketPreorderDetailFragment, view);
                return;
            case 5:
                TicketPreorderDetailFragment.onEzdingNextClick(ticketPreorderDetailFragment, view);
                return;
            // From 6 onward the cases cover the coming variants in this order: none plan,
            // register, free plan, register link, paid plan, back, next.
            case 6:
                TicketPreorderDetailFragment.onComingNonePlanClick(ticketPreorderDetailFragment, view);
                return;
            case 7:
                TicketPreorderDetailFragment.onComingRegisterClick(ticketPreorderDetailFragment, view);
                return;
            case 8:
                TicketPreorderDetailFragment.onComingFreePlanClick(ticketPreorderDetailFragment, view);
                return;
            case 9:
                TicketPreorderDetailFragment.onComingRegisterLinkClick(ticketPreorderDetailFragment, view);
                return;
            case 10:
                TicketPreorderDetailFragment.onComingPaidPlanClick(ticketPreorderDetailFragment, view);
                return;
            case 11:
                TicketPreorderDetailFragment.onComingBackClick(ticketPreorderDetailFragment, view);
                return;
            case 12:
                TicketPreorderDetailFragment.onComingNextClick(ticketPreorderDetailFragment, view);
                return;
            // Ids are plain ints, so renumbering any case changes which handler every listener
            // built with that id fires.
            default:
                TicketPreorderDetailFragment.onEzdingNonePlanClick(ticketPreorderDetailFragment, view);
                return;
        }
    }
}
