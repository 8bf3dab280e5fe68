/*
 * Outer response envelope, where isSuccess() is true only if status is exactly the string "200".
 */
package tw.com.talrolor.sydavik.gson

data class AppConfigResultObject(
    val data: AppConfigDataResultObject?,
    val message: String?,
    val status: String?
) {
    fun isSuccess(): Boolean {
        return status == "200"
    }
}
