/*
 * Lets one object take two callbacks for a BaseInAppFragment and send each to its own static
 * handler, passing the held fragment along with the callback's arguments.
 */
package tw.com.talrolor.sydavik.fragment;

import com.android.billingclient.api.l_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.s_2;

import java.util.ArrayList;

public final class BaseInAppBillingListener implements s_2, n_2 {
    public final BaseInAppFragment fragment;
    public BaseInAppBillingListener(BaseInAppFragment fragment) {
        this.fragment = fragment;
    }
    /**
     * Passes the result and list on unchanged to onProductDetailsResult, with no check or copy
     * made here.
     */
    @Override public void a(l_2 billingResult, ArrayList list) {
        BaseInAppFragment$fetchBillingData$1.onProductDetailsResult(this.fragment, billingResult, list);
    }
    @Override public void c(l_2 billingResult, String string) {
        BaseInAppFragment$performConsumeProduct$1.onConsumeResult(fragment, billingResult, string);
    }
}
