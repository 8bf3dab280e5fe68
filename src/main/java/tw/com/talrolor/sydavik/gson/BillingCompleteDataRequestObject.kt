/*
 * Holds a Play Billing purchase as flat fields; copy(purchase) fills them from the Purchase and
 * its original JSON, changing and returning this same instance.
 */
package tw.com.talrolor.sydavik.gson

import com.android.billingclient.api.Purchase
import org.json.JSONObject

data class BillingCompleteDataRequestObject(
    var orderId: String = "",
    var packageName: String = "",
    var productId: String = "",
    var purchaseTime: Long = 0,
    var purchaseState: Int = 0,
    var purchaseToken: String = "",
    var autoRenewing: Boolean = false,
    var acknowledged: Boolean = false,
    var signature: String = ""
) {
    fun copy(purchase: Purchase): BillingCompleteDataRequestObject {
        val json = JSONObject(purchase.originalJson)
        acknowledged = purchase.isAcknowledged
        autoRenewing = json.optBoolean("autoRenewing")
        orderId = purchase.orderId.toString()
        packageName = json.optString("packageName")
        // Only the first product is kept; an empty list leaves an empty string.
        productId = purchase.products.firstOrNull() ?: ""
        // A JSON purchaseState of 4 maps to 2; any other value, or a missing one, maps to 1.
        purchaseState = if (json.optInt("purchaseState", 1) == 4) 2 else 1
        purchaseTime = json.optLong("purchaseTime")
        purchaseToken = purchase.purchaseToken
        signature = purchase.signature

        return this
    }
}
