/*
 * Holds a rent offer parsed from JSON. Prices stay as strings, so callers must parse them before
 * any arithmetic, and any field may be null when its key is absent.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

data class SubsRentResultObject(
        //應用商店商品編號
        @SerializedName("iap_product_id")
        val iapProductId: String?,
        //編號
        @SerializedName("id")
        val id: String?,
        //名稱  
        @SerializedName("name")
        val name: String?,
        //價格  
        @SerializedName("price")
        val price: String?,
        //原售價格  
        @SerializedName("price_ori")
        val priceOri: String?,
        //短名稱
        @SerializedName("short_name")
        val shortName: String?
)
