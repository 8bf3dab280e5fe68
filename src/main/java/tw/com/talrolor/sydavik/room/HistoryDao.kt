/*
 * Declares suspend operations on HistoryObject records scoped by member id: insert several at
 * once, list a member's records, fetch one by VOD or YouTube id, and delete by VOD id.
 */
package tw.com.talrolor.sydavik.room

import tw.com.talrolor.sydavik.gson.HistoryObject

interface HistoryDao {
    suspend fun insertHistory(vararg history: HistoryObject)

    suspend fun getUserHistories(memberId: String?): List<HistoryObject>

    suspend fun getUserYTHistory(memberId: String?, youtubeId: String?): HistoryObject?

    suspend fun getUserHistory(memberId: String?, vodId: String?): HistoryObject?

    suspend fun deleteUserHistory(memberId: String?, vodId: String?)
}
