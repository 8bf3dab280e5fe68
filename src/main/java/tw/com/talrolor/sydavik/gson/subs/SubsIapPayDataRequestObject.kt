/*
 * Builds the receipt data for a subscription purchase from a Play Billing Purchase. copy fills the
 * fields from the Purchase's getters and from its original JSON, then returns this same instance,
 * so the result can be passed straight into a request object.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.android.billingclient.api.Purchase

import org.json.JSONObject

data class SubsIapPayDataRequestObject(
    var orderId: String = "",               /* "GPA.1234-5678-9012-34567" */
    var packageName: String = "",           /* "com.some.thing" */
    var productId: String = "",             /* 將產品 ID 存在這個欄位裡面 */
    var purchaseTime: Long = 0L,            /* long 1501864755190 */
    var purchaseState: Int = 0,             /* 0: 未設定, 1: 購買成功, 2: 未完成訂單 */
    var purchaseToken: String = "",          /* "opaque-token-up-to-1000-characters" */
    var autoRenewing: Boolean = false,       /* true, false  autoRenewing: 是否為自動續扣訂閱 true 是  */
    var acknowledged: Boolean = false,       /* true, false  acknowledged: true:已完成確認購買流程, false:未完成購買確認 */
    var signature: String = ""               /* "opaque-token-up-to-1000-characters" 內容很長的一串 */
) {

    /**
     * 轉換 iap 取得的物件
     */
    fun copy(purchase: Purchase): SubsIapPayDataRequestObject {
        // This overload writes into the current object instead of creating a new instance, so any
        // earlier field values are overwritten.
        acknowledged = purchase.isAcknowledged

        val obj = JSONObject(purchase.originalJson)
        autoRenewing = obj.optBoolean("autoRenewing")                       /* true, false */
        orderId = purchase.orderId.toString()                                   /* "GPA.1234-5678-9012-34567" */
        packageName = obj.optString("packageName")                        /* "com.some.thing" */
        // Only the first product ID is kept, and an empty product list gives "".
        productId = purchase.products.firstOrNull() ?: ""                 /* "your_product_id" */
        // A JSON state of 4 becomes 2. Any other value becomes 1, and so does a missing key,
        // because the default is 1. For example, a JSON state of 0 stores 1, so this method never
        // stores 0.
        purchaseState = if (obj.optInt("purchaseState", 1) == 4) 2 else 1  /* 4: 未完成訂單 */
        purchaseTime = obj.optLong("purchaseTime")                          /* long 1501864755190 */
        purchaseToken = purchase.purchaseToken                                      /* "opaque-token-up-to-1000-characters" */
        signature = purchase.signature                                           /* "opaque-token-up-to-1000-characters" */

        return this
    }

}
