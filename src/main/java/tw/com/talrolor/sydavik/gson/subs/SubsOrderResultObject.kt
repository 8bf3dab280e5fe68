/*
 * Gson maps the create-order response here; success is judged from the status text alone.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

/**
 * 購買訂閱-建立訂單
 * 回傳資料
 * 狀態碼
 */
data class SubsOrderResultObject(
    @SerializedName("data") val data: SubsOrderDataResultObject?,
    @SerializedName("message") val message: String?,
    @SerializedName("status") val status: String?
) {

    /**
     * 取得回傳結果是否成功
     * @return Boolean
     */
    fun isSuccess(): Boolean {
        // Plain string equality, so a null or missing status gives false.
        return status == "200"
    }
}
