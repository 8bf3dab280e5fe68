/*
 * Holds one subscription plan that Gson reads from JSON, with every field kept as a nullable
 * string, including prices and colours. Two flags are derived from raw string markers.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

data class SubsPlanResultObject(
        @SerializedName("give_info_android")
        val giveInfoAndroid: String?,
        @SerializedName("give_info_ios")
        val giveInfoIos: String?,
        @SerializedName("iap_product_id")
        val iapProductId: String?,
        @SerializedName("id")
        val id: String?,
        @SerializedName("month_info")
        val monthInfo: String?,
        @SerializedName("month_info_color")
        val monthInfoColor: String?,
        @SerializedName("month_info_color_dark")
        val monthInfoColorDark: String?,
        @SerializedName("name")
        val name: String?,
        @SerializedName("price")
        val price: String?,
        @SerializedName("price_ori")
        val priceOri: String?,
        @SerializedName("short_name")
        val shortName: String?,
        @SerializedName("subinfo")
        val subInfo: String?,
        @SerializedName("unit")
        val unit: String?,

        //是否為更多訂閱
        val more: String?,
        //是否為限時優惠
        val tag: String?){
        /**
         * This is true only when more is exactly "1". A null, "0" or any other text gives false,
         * so a missing key counts as not in more.
         */
        val isInMore : Boolean
                get() = more == "1"
        /**
         * The match is exact and case-sensitive: "promote" gives true, while "Promote", null or
         * any other tag gives false.
         */
        val isLimitTimeSale : Boolean
                get() = tag == "promote"
}
