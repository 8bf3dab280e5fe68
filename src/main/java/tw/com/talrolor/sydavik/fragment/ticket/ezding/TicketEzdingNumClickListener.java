/*
 * Dispatches a click to one of seven static TicketEzdingNumFragment handlers, selected by the
 * constructor's action id, covering plan selection, link, back and confirm actions. Each branch
 * returns at once, so one click runs exactly one handler.
 */
package tw.com.talrolor.sydavik.fragment.ticket.ezding;

import android.view.View;

public final class TicketEzdingNumClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final TicketEzdingNumFragment fragment;

    public TicketEzdingNumClickListener(TicketEzdingNumFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        TicketEzdingNumFragment ticketEzdingNumFragment = this.fragment;
        // Ids 0 to 5 are matched explicitly. Id 6 and any unmatched id, such as 7 or -1, fall to
        // the default and run the confirm handler.
        switch (action) {
            case 0:
                TicketEzdingNumFragment.onNonePlanSelected(ticketEzdingNumFragment, view);
                return;
            case 1:
                TicketEzdingNumFragment.onFreeLinkClick(ticketEzdingNumFragment, view);
                return;
            case 2:
                TicketEzdingNumFragment.onFreePlanSelected(ticketEzdingNumFragment, view);
                return;
            case 3:
                TicketEzdingNumFragment.onPaidLinkClick(ticketEzdingNumFragment, view);
                return;
            case 4:
                TicketEzdingNumFragment.onPaidPlanSelected(ticketEzdingNumFragment, view);
                return;
            case 5:
                TicketEzdingNumFragment.onBackClick(ticketEzdingNumFragment, view);
                return;
            default:
                TicketEzdingNumFragment.onConfirmClick(ticketEzdingNumFragment, view);
                return;
        }
    }
}
