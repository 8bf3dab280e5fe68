/*
 * Declares access to stored YTItemResultObject entries by id, id list or keyword, with the same
 * shape as VodDao but no synchronous search. Only contentProviderQuery is not suspending, so it
 * can run outside a coroutine.
 */
package tw.com.talrolor.sydavik.room

import android.database.Cursor

import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject

interface YoutubeDao {
    suspend fun getAll(): List<YTItemResultObject>

    suspend fun search(keyword: String?): List<YTItemResultObject>

    suspend fun cleanAllData()

    suspend fun insertYT(vod: YTItemResultObject)

    suspend fun insertYTs(vods: Collection<YTItemResultObject>)

    suspend fun get(id: String?): YTItemResultObject?

    suspend fun get(idList: Collection<String>): List<YTItemResultObject>

    suspend fun delete(id: String?)

    fun contentProviderQuery(query: String?): Cursor
}
