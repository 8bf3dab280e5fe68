/*
 * Sends a click to one of two static TicketPreorderConfirmFragment handlers, selected by the
 * immutable action id, passing the fragment and the clicked view.
 */
package tw.com.talrolor.sydavik.fragment.ticket.preorder;

import android.view.View;

public final class TicketPreorderConfirmClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final TicketPreorderConfirmFragment fragment;

    public TicketPreorderConfirmClickListener(TicketPreorderConfirmFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        TicketPreorderConfirmFragment ticketPreorderConfirmFragment = this.fragment;
        // Id 0 runs the back-button handler; every other value, for example 1 or 2, runs the
        // purchase-button handler.
        switch (action) {
            case 0:
                TicketPreorderConfirmFragment.onBackButtonClick(ticketPreorderConfirmFragment, view);
                return;
            default:
                TicketPreorderConfirmFragment.onPurchaseButtonClick(ticketPreorderConfirmFragment, view);
                return;
        }
    }
}
