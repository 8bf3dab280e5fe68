package tw.com.talrolor.sydavik.gson.inApp

import com.google.gson.annotations.SerializedName as b_2

data class InAppV2ResultObject(
    @b_2("data")
    val `data`: List<InAppV2DataResultObject>?,
    @b_2("message")
    val message: String?,
    @b_2("status")
    val status: String?
) {
    fun isSuccess(): Boolean {
        // Exact string match on "200"; null or any other status counts as failure.
        return status == "200"
    }
}
