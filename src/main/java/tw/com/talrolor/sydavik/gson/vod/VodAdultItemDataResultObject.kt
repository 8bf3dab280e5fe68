/*
 * Holds an item whose up to three picture URLs pics collects into a list in the order 1, 2, 3,
 * skipping null or blank ones.
 */
package tw.com.talrolor.sydavik.gson.vod

import com.google.gson.annotations.SerializedName

data class VodAdultItemDataResultObject(
    @SerializedName("bank_id")
    val bankId: String?,

    @SerializedName("cname")
    val cname: String?,

    @SerializedName("id")
    val id: String?,

    @SerializedName("pic_url_1")
    val picUrl1: String?,

    @SerializedName("pic_url_2")
    val picUrl2: String?,

    @SerializedName("pic_url_3")
    val picUrl3: String?,

    @SerializedName("seq")
    val seq: String?,

    @SerializedName("status")
    val status: String?,

    @SerializedName("type_id")
    val typeId: String?,

    @SerializedName("show_date")
    val showDate: String?
) {
    /**
     * Returns an empty list when all three are null or blank; for example "a", " ", null gives
     * ["a"].
     */
    fun pics(): List<String> {
        val list = mutableListOf<String>()

        this.picUrl1?.let {
            // Whitespace-only URLs are dropped as well as empty ones.
            if (!it.isBlank()) {
                list.add(it)
            }
        }

        this.picUrl2?.let {
            if (!it.isBlank()) {
                list.add(it)
            }
        }

        this.picUrl3?.let {
            if (!it.isBlank()) {
                list.add(it)
            }
        }

        // toList hands back a copy as a read-only List.
        return list.toList()
    }
}
