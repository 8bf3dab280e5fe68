package tw.com.talrolor.sydavik.gson

/**
 * 電話認證 API 回應資料物件
 */
data class PhoneVerifyResultObject(
    val status: String?,  // "200": 成功
    val msg: String?,     // 回應訊息
    val state: String?
) {
    /**
     * 檢查 API 調用是否成功
     */
    fun isSuccess(): Boolean = status == "200"
}
