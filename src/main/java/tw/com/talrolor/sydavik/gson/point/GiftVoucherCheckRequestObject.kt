package tw.com.talrolor.sydavik.gson.point

import com.google.gson.Gson as l_2
import com.google.gson.annotations.SerializedName as b_2
import tw.com.talrolor.sydavik.tool.HashTool
import tw.com.talrolor.sydavik.tool.LogTool

data class GiftVoucherCheckRequestObject(@field:b_2("member_id") val memberId: String,
                                         @field:b_2("coupon_sn") val couponSn: String,
                                         val cart: List<GiftVoucherCheckCartRequestObject>) {
    /**
     * The token hashes the exact postData string, so any field change alters it.
     */
    fun apiToken(): String {
        return HashTool.gpHash(this.postData())
    }

    fun postData(): String {
        return try {
            val jsonData = l_2().toJson(this)

            LogTool.printLog("GsonTool", jsonData)

            jsonData
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")

            ""
        }
    }
}
