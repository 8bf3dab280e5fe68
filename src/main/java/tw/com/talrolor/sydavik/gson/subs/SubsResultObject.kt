/*
 * Top-level subscription response read by Gson. It carries a status and message, term links, and
 * nested data, film and rent objects, any of which may be null when its key is missing.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

data class SubsResultObject(
        @SerializedName("data")
        val data: SubsDataResultObject?,
        @SerializedName("film")
        val film: SubsFilmResultObject?,
        @SerializedName("member_term_url")
        val memberTermUrl: String?,
        @SerializedName("message")
        val message: String?,
        @SerializedName("privacy_term_url")
        val privacyTermUrl: String?,
        @SerializedName("rent")
        val rent: SubsRentResultObject?,
        @SerializedName("status")
        val status: String?,
        @SerializedName("term_url")
        val termUrl: String?) {
        /**
         * Only the exact text "200" counts as success. A null status or any other code gives
         * false.
         */
        val isSuccess : Boolean
                get() = status == "200"
}
