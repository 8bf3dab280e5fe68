/*
 * Plain Gson holder for one perk; all four values are nullable strings.
 */
package tw.com.talrolor.sydavik.gson.point

data class PointPerkResultObject(
    val name: String?,
    val text: String?,
    val icon: String?,
    val type: String?
)
