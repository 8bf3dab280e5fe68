/*
 * Gson model for one hashtag item, with property names matching JSON keys exactly.
 */
package tw.com.talrolor.sydavik.gson.vod

data class VodHashtagItemResultObject(
    val id: String?,
    val bank_id: String?,
    val cname: String?,
    val ename: String?
)
