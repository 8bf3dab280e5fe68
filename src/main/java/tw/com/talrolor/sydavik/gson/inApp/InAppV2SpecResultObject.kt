package tw.com.talrolor.sydavik.gson.inApp

import com.google.gson.annotations.SerializedName as b_2

/**
 * Name and value may each be null, so readers must handle absence.
 */
data class InAppV2SpecResultObject(
    @b_2("name")
    val name: String?,
    @b_2("value")
    val value: String?
)
