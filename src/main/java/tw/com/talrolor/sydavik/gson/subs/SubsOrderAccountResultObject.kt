/*
 * Describes an account record decoded from JSON by Gson, mapping each snake_case key such as
 * "email_status" onto a camelCase property.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

/**
 * Every property is nullable, so a key absent from the JSON stays null rather than failing the
 * decode.
 */
data class SubsOrderAccountResultObject(
    @field:SerializedName(value = "available_status") val availableStatus: String?,
    @field:SerializedName(value = "email") val email: String?,
    @field:SerializedName(value = "email_status") val emailStatus: String?,
    @field:SerializedName(value = "id") val id: String?,
    @field:SerializedName(value = "mobile") val mobile: String?,
    @field:SerializedName(value = "mobile_status") val mobileStatus: String?,
    @field:SerializedName(value = "name") val name: String?,
    @field:SerializedName(value = "plus_type") val plusType: String?,
    @field:SerializedName(value = "type") val type: String?,
)
