package tw.com.talrolor.sydavik.gson.subs

import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HashTool

/**
 * 購買訂閱-建立訂單
 * 參數
 */
data class SubsOrderRequestObject(
    val member_id: String,
    val cart: List<SubsOrderCartRequestObject>,
    val deliver_by: String = "NONE",
    var pay_by: String = "iap_android",
    val device: String = "android",
    var price: String? = null
) {
    /**
     * 取得 apiToken
     */
    fun apiToken(): String = HashTool.gpHash(postData())

    /**
     * 取得 postData
     */
    fun postData(): String = GsonTool.objectToString(this)
}
