/*
 * Adapts three callback interfaces to SubsFragment by forwarding each callback, with its
 * arguments, to a static fragment method that takes the fragment first. Because one class
 * implements all three interfaces, a single instance can serve every callback.
 */
package tw.com.talrolor.sydavik.fragment.subs;

import com.android.billingclient.api.l_2;
import com.android.billingclient.api.s_2;

import h5.ProductsLoadedListener;

import java.util.ArrayList;

public final class SubsBillingListener implements com.android.billingclient.api.c_2, s_2, ProductsLoadedListener {
    public final SubsFragment fragment;

    public SubsBillingListener(SubsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onProductsLoaded(l_2 result, ArrayList arrayList) {
        SubsFragment.onBillingProductsLoaded(this.fragment, result, arrayList);
    }

    @Override
    public void b(l_2 result) {
        SubsFragment.onAcknowledgeDone(this.fragment, result);
    }

    @Override
    public void e() {
        SubsFragment.onSubsRefresh(this.fragment);
    }
}
