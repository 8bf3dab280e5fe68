/*
 * Lets one object take two callbacks for a BaseInAppV2Fragment and send each to its own static
 * handler, passing the held fragment along with the callback's arguments.
 */
package tw.com.talrolor.sydavik.fragment;

import com.android.billingclient.api.l_2;
import com.android.billingclient.api.n_2;
import com.android.billingclient.api.s_2;

import java.util.ArrayList;

public final class BaseInAppV2BillingListener implements n_2, s_2 {
    public final BaseInAppV2Fragment fragment;
    public BaseInAppV2BillingListener(BaseInAppV2Fragment fragment) {
        this.fragment = fragment;
    }
    @Override public void a(l_2 billingResult, ArrayList list) {
        // Passes the result and list on unchanged, with no check or copy made here.
        BaseInAppV2Fragment.invokeFetchBillingCallback(fragment, billingResult, list);
    }
    @Override public void c(l_2 billingResult, String string) {
        BaseInAppV2Fragment$performConsumeProduct$1.invokeConsumeCallback(fragment, billingResult, string);
    }
}
