package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName as b_2

/**
 * Every field is nullable, so a response missing any key still builds; check each value, including
 * statuses, before use.
 */
data class SubsOrderAccountResultObject(
    @field:b_2(value = "available_status") val availableStatus: String?,
    @field:b_2(value = "email") val email: String?,
    @field:b_2(value = "email_status") val emailStatus: String?,
    @field:b_2(value = "id") val id: String?,
    @field:b_2(value = "mobile") val mobile: String?,
    @field:b_2(value = "mobile_status") val mobileStatus: String?,
    @field:b_2(value = "name") val name: String?,
    @field:b_2(value = "plus_type") val plusType: String?,
    @field:b_2(value = "type") val type: String?,
)
