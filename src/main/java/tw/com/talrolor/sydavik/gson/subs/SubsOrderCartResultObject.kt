package tw.com.talrolor.sydavik.gson.subs

import java.util.HashMap

import com.google.gson.annotations.SerializedName as b_2

/**
 * service maps string keys to entries and may be null, which differs from an empty map.
 */
data class SubsOrderCartResultObject(
    @field:b_2(value = "service") val service: HashMap<String, SubsOrderServiceResultObject>?,
)
