/*
 * Ties a product id to a BaseInAppV2Fragment so that callbacks from two interfaces reach static
 * handlers that need both values. The two constructors differ only in parameter order and set the
 * same two fields.
 */
package tw.com.talrolor.sydavik.fragment;

import com.android.billingclient.api.c_2;
import com.android.billingclient.api.l_2;
import com.android.billingclient.api.t_2;

import java.util.List;

public final class BaseInAppV2PurchaseListener implements c_2, t_2 {
    public final String productId;
    public final BaseInAppV2Fragment fragment;
    public BaseInAppV2PurchaseListener(String productId, BaseInAppV2Fragment fragment) {
        this.productId = productId;
        this.fragment = fragment;
    }
    public BaseInAppV2PurchaseListener(BaseInAppV2Fragment fragment, String productId) {
        this.fragment = fragment;
        this.productId = productId;
    }
    @Override public void a(l_2 billingResult, List purchases) {
        // The product id comes first here, ahead of the fragment, to match this handler's
        // parameter order.
        BaseInAppV2Fragment$performUpdatePurchase$1.invokeUpdatePurchaseCallback(this.productId, this.fragment, billingResult, purchases);
    }
    @Override public void b(l_2 billingResult) {
        // Here the product id goes last, so argument order differs between the two handlers.
        BaseInAppV2Fragment$performAcknowledgeToGoogle$1.invokeAcknowledgeCallback(fragment, billingResult, productId);
    }
}
