/*
 * Dispatches a click to a static SubsFragment handler, passing the fragment, the SubsBinding
 * captured at construction and the clicked view.
 */
package tw.com.talrolor.sydavik.fragment.subs;

import android.view.View;

import tw.com.talrolor.sydavik.databinding.SubsBinding;

public final class SubsBindingClickListener implements View.OnClickListener {
    // Selects which fragment handler this listener dispatches to.
    public final int actionId;
    public final SubsBinding binding;
    public final SubsFragment fragment;

    public SubsBindingClickListener(SubsFragment fragment, SubsBinding binding, int actionId) {
        this.actionId = actionId;
        this.fragment = fragment;
        this.binding = binding;
    }

    @Override
    public final void onClick(View view) {
        int action = this.actionId;
        SubsFragment subsFragment = this.fragment;
        SubsBinding subsBinding = this.binding;
        // Id 0 selects the limit-sale handler. Any other id, for example 1 or -1, selects the
        // plan-more handler, so no id is ignored.
        switch (action) {
            case 0:
                SubsFragment.onLimitSaleClick(subsFragment, subsBinding, view);
                return;
            default:
                SubsFragment.onPlanMoreClick(subsFragment, subsBinding, view);
                return;
        }
    }
}
