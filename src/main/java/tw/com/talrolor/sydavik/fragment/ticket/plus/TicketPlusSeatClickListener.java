/*
 * Routes a click to TicketPlusSeatFragment's back or confirm handler, chosen by the action id
 * captured at construction, with the fragment and view passed on.
 */
package tw.com.talrolor.sydavik.fragment.ticket.plus;

import android.view.View;

public final class TicketPlusSeatClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final TicketPlusSeatFragment fragment;

    public TicketPlusSeatClickListener(TicketPlusSeatFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        TicketPlusSeatFragment ticketPlusSeatFragment = this.fragment;
        // Only 0 selects back; any other id, such as 1, runs confirm.
        switch (action) {
            case 0:
                TicketPlusSeatFragment.onBackClick(ticketPlusSeatFragment, view);
                return;
            default:
                TicketPlusSeatFragment.onConfirmClick(ticketPlusSeatFragment, view);
                return;
        }
    }
}
