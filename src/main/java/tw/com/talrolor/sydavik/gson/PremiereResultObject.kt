package tw.com.talrolor.sydavik.gson

/**
 * API 回應資料物件
 */
data class PremiereResultObject(
    val status: String?,  // "200": 成功
    val message: String?,
    val data: List<PremiereDataResultObject>?
) {
    /**
     * 檢查 API 調用是否成功
     */
    fun isSuccess(): Boolean = status == "200"
}
