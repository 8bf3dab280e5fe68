/*
 * Chooses one of eight static TicketPlusDetailFragment handlers from the action id set at
 * construction and calls it with the fragment and the clicked view. The switch returns after the
 * single matched call, so handlers never chain.
 */
package tw.com.talrolor.sydavik.fragment.ticket.plus;

import android.view.View;

public final class TicketPlusDetailClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final TicketPlusDetailFragment fragment;

    public TicketPlusDetailClickListener(TicketPlusDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        TicketPlusDetailFragment ticketPlusDetailFragment = this.fragment;
        // Ids 0 to 6 are listed; 7 and every id outside 0..7 reach the default, the next-button
        // handler. Two separate ids, 2 and 4, both lead to register-web handlers.
        switch (action) {
            case 0:
                TicketPlusDetailFragment.openSessionWeb(ticketPlusDetailFragment, view);
                return;
            case 1:
                TicketPlusDetailFragment.selectNonePlan(ticketPlusDetailFragment, view);
                return;
            case 2:
                TicketPlusDetailFragment.openRegisterWebFromSelector(ticketPlusDetailFragment, view);
                return;
            case 3:
                TicketPlusDetailFragment.selectFreePlan(ticketPlusDetailFragment, view);
                return;
            case 4:
                TicketPlusDetailFragment.openRegisterWeb(ticketPlusDetailFragment, view);
                return;
            case 5:
                TicketPlusDetailFragment.selectPaidPlan(ticketPlusDetailFragment, view);
                return;
            case 6:
                TicketPlusDetailFragment.onBackClick(ticketPlusDetailFragment, view);
                return;
            default:
                TicketPlusDetailFragment.onNextButtonClick(ticketPlusDetailFragment, view);
                return;
        }
    }
}
