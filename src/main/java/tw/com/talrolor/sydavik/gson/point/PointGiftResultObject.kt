/*
 * Describes one gift entry; every field is a nullable string.
 */
package tw.com.talrolor.sydavik.gson.point

data class PointGiftResultObject(
    val id: String?,
    val name: String?,
    val text: String?,
    val icon: String?,
    val type: String?
)
