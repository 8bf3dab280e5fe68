package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

/**
 * Prices are kept as strings, so parse them before comparing or adding; every field may be null.
 */
data class SubsRentResultObject(
        //應用商店商品編號
        @JsonNameAnnotation("iap_product_id")
        val iapProductId: String?,
        //編號
        @JsonNameAnnotation("id")
        val id: String?,
        //名稱  
        @JsonNameAnnotation("name")
        val name: String?,
        //價格  
        @JsonNameAnnotation("price")
        val price: String?,
        //原售價格  
        @JsonNameAnnotation("price_ori")
        val priceOri: String?,
        //短名稱
        @JsonNameAnnotation("short_name")
        val shortName: String?
)
