/*
 * Holds one stage parsed from JSON by Gson: its nullable cards, check flag, id, image and winner
 * count.
 */
package tw.com.talrolor.sydavik.other.mCard.monopoly

import com.google.gson.annotations.SerializedName

data class McardFuBaoStageResultObject(
    @SerializedName("cards")
    val cards: List<McardFuBaoCardResultObject>?,
    @SerializedName("checked")
    val checked: String?,
    @SerializedName("id")
    val id: String?,
    @SerializedName("img")
    val img: String?,
    @SerializedName("winner_count")
    val winnerCount: String?,
) {
    /**
     * True only when checked is exactly "1"; null or any other string counts as not collected.
     */
    val isCollected: Boolean
        get() = checked == "1"
}
