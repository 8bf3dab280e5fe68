/*
 * Caches the member's card list, reads it at startup and persists each assignment without
 * encryption. As a data tool it never expires by time.
 */
package tw.com.talrolor.sydavik.data

import tw.com.talrolor.sydavik.gson.member.mCard.Card
import tw.com.talrolor.sydavik.gson.member.mCard.ChatCardObject
import tw.com.talrolor.sydavik.tool.GsonTool

object MemberCardTool : DataToolInterface {

    private const val CARD_TAG = "CARD"

    var cardObject: ChatCardObject? = GsonTool.readData(CARD_TAG)
        set(value) {
            field = value
            GsonTool.writeData(CARD_TAG, value)
        }

    fun cards(): List<Card> = cardObject?.cards ?: listOf()

    override fun clean() {}

    override fun isDataEmpty(): Boolean = cards().isEmpty()

    override fun isOverDuration(): Boolean = false

    /**
     * Once any object is stored, even one with no cards, no update is requested.
     */
    override fun isRequireUpdate(): Boolean = cardObject == null

    override fun markDataUpdated() {}

}
