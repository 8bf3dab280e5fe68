/*
 * Dispatches a click to TicketPreorderDetailFragment with the fragment, the binding stored at
 * construction and the clicked view, choosing between two cover handlers by action id. The binding
 * field holds a TicketPlusDetailBinding rather than a preorder-named type.
 */
package tw.com.talrolor.sydavik.fragment.ticket.preorder;

import android.view.View;

import tw.com.talrolor.sydavik.databinding.TicketPlusDetailBinding;

public final class TicketPreorderDetailBindingClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final TicketPlusDetailBinding binding;
    public final TicketPreorderDetailFragment fragment;

    public TicketPreorderDetailBindingClickListener(TicketPreorderDetailFragment fragment, TicketPlusDetailBinding binding, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        TicketPreorderDetailFragment ticketPreorderDetailFragment = this.fragment;
        TicketPlusDetailBinding ticketPlusDetailBinding = this.binding;
        // Id 0 calls the coming cover handler; any other id, such as 1, calls the ezding cover
        // handler.
        switch (action) {
            case 0:
                TicketPreorderDetailFragment.onComingCoverClick(ticketPreorderDetailFragment, ticketPlusDetailBinding, view);
                return;
            default:
                TicketPreorderDetailFragment.onEzdingCoverClick(ticketPreorderDetailFragment, ticketPlusDetailBinding, view);
                return;
        }
    }
}
