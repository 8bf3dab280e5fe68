/*
 * Forwards a click to one of two static SubsFragment handlers, picked by the fixed action id,
 * passing the fragment and the clicked view.
 */
package tw.com.talrolor.sydavik.fragment.subs;

import android.view.View;

public final class SubsOptionClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final SubsFragment fragment;

    public SubsOptionClickListener(SubsFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        SubsFragment subsFragment = this.fragment;
        // Only 0 maps to the purchase-button handler; all other ids run the single-order handler.
        switch (action) {
            case 0:
                SubsFragment.onPurchaseButtonClick(subsFragment, view);
                return;
            default:
                SubsFragment.onSingleOrderClick(subsFragment, view);
                return;
        }
    }
}
