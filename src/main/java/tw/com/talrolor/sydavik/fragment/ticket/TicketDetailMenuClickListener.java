/*
 * Maps an action id, fixed when the listener is built, to one of nine static TicketDetailFragment
 * click handlers and calls it with the fragment and the clicked view. Each case returns straight
 * away, so exactly one handler runs per click.
 */
package tw.com.talrolor.sydavik.fragment.ticket;

import android.view.View;

public final class TicketDetailMenuClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final TicketDetailFragment fragment;

    public TicketDetailMenuClickListener(TicketDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        TicketDetailFragment ticketDetailFragment = this.fragment;
        // Ids 0 through 7 each pick a named handler. Id 8 and every id outside 0..8, such as 9 or
        // -1, reach the default and run the coming movie URL handler.
        switch (action) {
            case 0:
                TicketDetailFragment.openComingPreorderDetail(ticketDetailFragment, view);
                return;
            case 1:
                TicketDetailFragment.toggleEzdingMidSpec(ticketDetailFragment, view);
                return;
            case 2:
                TicketDetailFragment.playEzdingTrailer(ticketDetailFragment, view);
                return;
            case 3:
                TicketDetailFragment.openEzdingMovieUrl(ticketDetailFragment, view);
                return;
            case 4:
                TicketDetailFragment.openEzdingPreorderDetail(ticketDetailFragment, view);
                return;
            case 5:
                TicketDetailFragment.openEzdingDetail(ticketDetailFragment, view);
                return;
            case 6:
                TicketDetailFragment.toggleComingMidSpec(ticketDetailFragment, view);
                return;
            case 7:
                TicketDetailFragment.playComingTrailer(ticketDetailFragment, view);
                return;
            default:
                TicketDetailFragment.openComingMovieUrl(ticketDetailFragment, view);
                return;
        }
    }
}
