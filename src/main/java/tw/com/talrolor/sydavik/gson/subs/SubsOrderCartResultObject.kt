/*
 * Decodes a "service" JSON object into a map from string keys to service entries.
 */
package tw.com.talrolor.sydavik.gson.subs

import java.util.HashMap

import com.google.gson.annotations.SerializedName

data class SubsOrderCartResultObject(
    @field:SerializedName(value = "service") val service: HashMap<String, SubsOrderServiceResultObject>?,
)
