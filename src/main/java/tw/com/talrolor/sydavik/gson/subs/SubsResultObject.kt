package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName as JsonNameAnnotation

data class SubsResultObject(
        @JsonNameAnnotation("data")
        val data: SubsDataResultObject?,
        @JsonNameAnnotation("film")
        val film: SubsFilmResultObject?,
        @JsonNameAnnotation("member_term_url")
        val memberTermUrl: String?,
        @JsonNameAnnotation("message")
        val message: String?,
        @JsonNameAnnotation("privacy_term_url")
        val privacyTermUrl: String?,
        @JsonNameAnnotation("rent")
        val rent: SubsRentResultObject?,
        @JsonNameAnnotation("status")
        val status: String?,
        @JsonNameAnnotation("term_url")
        val termUrl: String?) {
        /**
         * Status is compared as text, so only the exact string "200" is success; null, " 200" or
         * "200.0" count as failure.
         */
        val isSuccess : Boolean
                get() = status == "200"
}
