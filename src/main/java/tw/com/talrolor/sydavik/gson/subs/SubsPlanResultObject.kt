package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

data class SubsPlanResultObject(
        @JsonNameAnnotation("give_info_android")
        val giveInfoAndroid: String?,
        @JsonNameAnnotation("give_info_ios")
        val giveInfoIos: String?,
        @JsonNameAnnotation("iap_product_id")
        val iapProductId: String?,
        @JsonNameAnnotation("id")
        val id: String?,
        @JsonNameAnnotation("month_info")
        val monthInfo: String?,
        @JsonNameAnnotation("month_info_color")
        val monthInfoColor: String?,
        @JsonNameAnnotation("month_info_color_dark")
        val monthInfoColorDark: String?,
        @JsonNameAnnotation("name")
        val name: String?,
        @JsonNameAnnotation("price")
        val price: String?,
        @JsonNameAnnotation("price_ori")
        val priceOri: String?,
        @JsonNameAnnotation("short_name")
        val shortName: String?,
        @JsonNameAnnotation("subinfo")
        val subInfo: String?,
        @JsonNameAnnotation("unit")
        val unit: String?,

        //是否為更多訂閱
        val more: String?,
        //是否為限時優惠
        val tag: String?){
        /**
         * True only when more is exactly the string "1"; null, "0" or any other text counts as
         * false.
         */
        val isInMore : Boolean
                get() = more == "1"
        /**
         * True only for the exact, case-sensitive string "promote"; a null tag or any other value
         * is not a limited-time sale.
         */
        val isLimitTimeSale : Boolean
                get() = tag == "promote"
}
