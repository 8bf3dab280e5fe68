package tw.com.talrolor.sydavik.gson

/**
 * API 回應單一影片資料物件
 */
data class PremiereDataResultObject(
    val id: String?,
    val bank_id: String?,
    val cname: String?,
    val ename: String?,
    val ranking: String?,
    val duration: String?,
    val director: String?,
    val actor: String?,
    val digest: String?,
    val s_date: String?,
    val e_date: String?,
    val status: String?
)
