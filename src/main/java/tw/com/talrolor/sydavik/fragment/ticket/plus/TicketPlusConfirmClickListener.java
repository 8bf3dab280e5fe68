/*
 * Forwards a click to TicketPlusConfirmFragment's back or purchase handler according to the fixed
 * action id, passing the fragment and the view.
 */
package tw.com.talrolor.sydavik.fragment.ticket.plus;

import android.view.View;

public final class TicketPlusConfirmClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final TicketPlusConfirmFragment fragment;

    public TicketPlusConfirmClickListener(TicketPlusConfirmFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        TicketPlusConfirmFragment ticketPlusConfirmFragment = this.fragment;
        // Id 0 alone means back; any other id, for example 1 or 3, starts the purchase handler.
        switch (action) {
            case 0:
                TicketPlusConfirmFragment.onBackButtonClick(ticketPlusConfirmFragment, view);
                return;
            default:
                TicketPlusConfirmFragment.onPurchaseButtonClick(ticketPlusConfirmFragment, view);
                return;
        }
    }
}
