/*
 * Routes a click to one of two static TicketEzdingDetailFragment handlers based on the action id,
 * passing the fragment and the clicked view along.
 */
package tw.com.talrolor.sydavik.fragment.ticket.ezding;

import android.view.View;

public final class TicketEzdingDetailClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final TicketEzdingDetailFragment fragment;

    public TicketEzdingDetailClickListener(TicketEzdingDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        TicketEzdingDetailFragment ticketEzdingDetailFragment = this.fragment;
        // Id 0 goes to the middle-layout handler; all other ids, such as 1 or 5, go to the
        // trailer-button handler.
        switch (action) {
            case 0:
                TicketEzdingDetailFragment.onMiddleLayoutClick(ticketEzdingDetailFragment, view);
                return;
            default:
                TicketEzdingDetailFragment.onTrailerButtonClick(ticketEzdingDetailFragment, view);
                return;
        }
    }
}
