/*
 * Voucher-check request: Gson serializes the member, coupon and cart list to JSON, and apiToken
 * hashes that same JSON.
 */
package tw.com.talrolor.sydavik.gson.point

import com.google.gson.Gson
import com.google.gson.annotations.SerializedName
import tw.com.talrolor.sydavik.tool.HashTool
import tw.com.talrolor.sydavik.tool.LogTool

data class GiftVoucherCheckRequestObject(@field:SerializedName("member_id") val memberId: String,
                                         @field:SerializedName("coupon_sn") val couponSn: String,
                                         val cart: List<GiftVoucherCheckCartRequestObject>) {
    /**
     * Serializes again through postData, so a serialization failure hashes the empty result.
     */
    fun apiToken(): String {
        return HashTool.gpHash(this.postData())
    }

    fun postData(): String {
        return try {
            val jsonData = Gson().toJson(this)

            LogTool.printLog("GsonTool", jsonData)

            jsonData
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")

            ""
        }
    }
}
