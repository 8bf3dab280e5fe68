/*
 * Wraps a response in which the status string is compared with "200", "401" and "403" to tell
 * success, unverified and paid-member-only apart; data carries the nested result.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName
import tw.com.talrolor.sydavik.data.ApiTool

data class DrmResultObject(
    val status: String?,
    val message: String?,
    val data: DrmDataResultObject?,

    @SerializedName("ad_url")
    val adUrl: String?,
    val title: String?,
    val content: String?,

    val button: String?,
    val url: String?
){
    /**
     * 註冊頁網址：domain 接上 url
     */
    fun registerUrl(): String = ApiTool.domain() + url

    /**
     * Only the exact string "200" counts, so a null status or "200 " gives false.
     */
    val isSuccess: Boolean get() = status == "200"

    /**
     * 取得status為401
     */
    val isInfoUnverified: Boolean get() = status == "401"

    /**
     * 取得status為403
     */
    val isPaidMemberOnly: Boolean get() = status == "403"
}
