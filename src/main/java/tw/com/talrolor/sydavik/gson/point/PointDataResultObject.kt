package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName as b_2

data class PointDataResultObject(
    val balance: String?,
    val id: String?,
    @b_2("insert_time")
    val insertTime: String?,
    @b_2("member_id")
    val memberId: String?,
    val name: String?,
    val operation: String?,
    val points: String?,
    val source: String?
) {
    val isGain
        get() = operation == "2"

    /**
     * Operation "2" with points "30" gives "+30"; any other operation, null included, gives "-30".
     */
    fun numText() = "${if (isGain) "+" else "-"}$points"
}
