/*
 * Declares access to stored VodItemResultObject entries by id, id list or keyword. Most calls
 * suspend, but searchSync and contentProviderQuery do not, so they can be called outside a
 * coroutine.
 */
package tw.com.talrolor.sydavik.room

import android.database.Cursor

import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject

interface VodDao {
    suspend fun getAll(): List<VodItemResultObject>

    suspend fun search(keyword: String?): List<VodItemResultObject>

    fun searchSync(keyword: String?): List<VodItemResultObject>

    suspend fun cleanAllData()

    suspend fun insertVod(vod: VodItemResultObject)

    suspend fun insertVods(vods: Collection<VodItemResultObject>)

    suspend fun get(id: String?): VodItemResultObject?

    suspend fun get(idList: Collection<String>): List<VodItemResultObject>

    suspend fun delete(id: String?)

    /**
     * Answers a Cursor instead of entry objects, for callers that read rows directly.
     */
    fun contentProviderQuery(query: String?): Cursor
}
