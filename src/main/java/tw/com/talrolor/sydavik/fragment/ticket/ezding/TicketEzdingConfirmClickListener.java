/*
 * Sends a click to TicketEzdingConfirmFragment's back or purchase handler, chosen by the action id
 * set at construction, with the fragment and view as arguments.
 */
package tw.com.talrolor.sydavik.fragment.ticket.ezding;

import android.view.View;

public final class TicketEzdingConfirmClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final TicketEzdingConfirmFragment fragment;

    public TicketEzdingConfirmClickListener(TicketEzdingConfirmFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        TicketEzdingConfirmFragment ticketEzdingConfirmFragment = this.fragment;
        // Only 0 means back; every other id, for example 1, triggers the purchase handler.
        switch (action) {
            case 0:
                TicketEzdingConfirmFragment.onBackButtonClick(ticketEzdingConfirmFragment, view);
                return;
            default:
                TicketEzdingConfirmFragment.onPurchaseButtonClick(ticketEzdingConfirmFragment, view);
                return;
        }
    }
}
