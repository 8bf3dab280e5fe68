/*
 * Wraps a nullable list of ad entries with a status, a message and a nullable list of VIP strings.
 */
package tw.com.talrolor.sydavik.gson

import com.google.gson.annotations.SerializedName

data class AdResultObject(
        val ads: List<AdDataResultObject>?,
        @field:SerializedName("message")
        val message: String?,
        @field:SerializedName("status")
        val status: String?,
        val vips: ArrayList<String>?
) {
        /**
         * Like the config response, only status "200" succeeds.
         */
        fun isSuccess(): Boolean {
                return status == "200"
        }
}
