package tw.com.talrolor.sydavik.gson

/**
 * 電話認證 API 請求資料物件
 */
data class PhoneVerifyRequestObject(
    val memberId: String,
    val token: String
) {
    /**
     * 將物件轉換為 POST 請求所需的 HashMap
     */
    fun postData(): HashMap<String, String> = hashMapOf(
        "member_id" to memberId,
        "token" to token,
        "type" to "plus" // 固定值
    )
}
