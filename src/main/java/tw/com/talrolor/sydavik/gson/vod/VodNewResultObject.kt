/*
 * Gson maps JSON keys to these snake_case property names directly, without renaming.
 */
package tw.com.talrolor.sydavik.gson.vod

data class VodNewResultObject(
    val id: String?,
    val bank_id: String?,
    val launched_time: String?
)
