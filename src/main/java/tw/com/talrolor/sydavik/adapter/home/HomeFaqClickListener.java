/*
 * Routes clicks on an FAQ entry to one of three HomeAdapter handlers, each given the adapter, the
 * entry's binding and the clicked view. The kind fixed at construction decides the handler: 0
 * calls the toggle handler, 1 the title handler, and any other value, for example 2, the icon
 * handler.
 */
package tw.com.talrolor.sydavik.adapter.home;

import android.view.View;

import tw.com.talrolor.sydavik.databinding.FaqBinding;

public final class HomeFaqClickListener implements View.OnClickListener {

    // Selects which adapter method onClick() calls.
    public final int kind;
    public final FaqBinding binding;
    public final HomeAdapter adapter;

    public HomeFaqClickListener(HomeAdapter homeAdapter, FaqBinding faqBinding, int n) {
        this.kind = n;
        this.adapter = homeAdapter;
        this.binding = faqBinding;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            default: {
                HomeAdapter.onFaqIconClick(this.adapter, this.binding, view);
                break;
            }
            case 1: {
                HomeAdapter.onFaqTitleClick(this.adapter, this.binding, view);
                break;
            }
            case 0: {
                HomeAdapter.onFaqToggleClick(this.adapter, this.binding, view);
            }
        }
    }
}
