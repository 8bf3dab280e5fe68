/*
 * Routes a view click to one of two static handlers on SingleOrderDetailFragment, chosen by the
 * action id fixed at construction. The clicked view is passed through unchanged.
 */
package tw.com.talrolor.sydavik.fragment.singleOrder;

import android.view.View;

public final class SingleOrderDetailClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final SingleOrderDetailFragment fragment;
    
    public SingleOrderDetailClickListener(SingleOrderDetailFragment fragment, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        SingleOrderDetailFragment singleOrderDetailFragment = this.fragment;
        // Only id 0 goes to the back handler. Every other id, such as 1 or 7, falls to the
        // purchase handler.
        switch (action) {
            case 0:
                SingleOrderDetailFragment.onBackClick(singleOrderDetailFragment, view);
                return;
            default:
                SingleOrderDetailFragment.onPurchaseClick(singleOrderDetailFragment, view);
                return;
        }
    }
}
