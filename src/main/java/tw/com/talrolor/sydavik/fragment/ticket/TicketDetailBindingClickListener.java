/*
 * Turns a click into a call to one of two static TicketDetailFragment methods, handing them the
 * fragment, the TicketDetailV2Binding held since construction and the clicked view.
 */
package tw.com.talrolor.sydavik.fragment.ticket;

import android.view.View;

import tw.com.talrolor.sydavik.databinding.TicketDetailV2Binding;

public final class TicketDetailBindingClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final TicketDetailV2Binding binding;
    public final TicketDetailFragment fragment;

    public TicketDetailBindingClickListener(TicketDetailFragment fragment, TicketDetailV2Binding binding, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        TicketDetailFragment ticketDetailFragment = this.fragment;
        TicketDetailV2Binding ticketDetailV2Binding = this.binding;
        // Id 0 runs the ezding cover handler. Any other value runs the coming cover handler, so an
        // id outside 0 and 1 still acts as 1.
        switch (action) {
            case 0:
                TicketDetailFragment.showEzdingCoverImage(ticketDetailFragment, ticketDetailV2Binding, view);
                return;
            default:
                TicketDetailFragment.showComingCoverImage(ticketDetailFragment, ticketDetailV2Binding, view);
                return;
        }
    }
}
