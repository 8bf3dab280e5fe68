/*
 * Holds one point record as strings and signs its points by operation.
 */
package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName

data class PointDataResultObject(
    val balance: String?,
    val id: String?,
    @SerializedName("insert_time")
    val insertTime: String?,
    @SerializedName("member_id")
    val memberId: String?,
    val name: String?,
    val operation: String?,
    val points: String?,
    val source: String?
) {
    val isGain
        get() = operation == "2"

    /**
     * Operation "2" and points "50" give "+50"; any other operation, even null, gives "-50".
     */
    fun numText() = "${if (isGain) "+" else "-"}$points"
}
