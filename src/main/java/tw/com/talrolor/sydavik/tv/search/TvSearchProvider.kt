/*
 * Exposes the local video database to system search through a ContentProvider. Only query does
 * work: on TV devices it passes the first selection argument to the DAO's contentProviderQuery and
 * returns its Cursor. delete, insert, update and getType only log and return zero or null.
 */
package tw.com.talrolor.sydavik.tv.search

import android.content.ContentProvider
import android.content.ContentResolver
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import tw.com.talrolor.sydavik.room.VodDatabase
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.TvChannelTool

class TvSearchProvider: ContentProvider() {
    private val TAG = TvSearchProvider::class.java.simpleName
    private var contentResolver: ContentResolver? = null
    
    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int {
        LogTool.printLog(TAG, "delete: $uri")
        return 0
    }

    override fun getType(uri: Uri): String? {
        LogTool.printLog(TAG, "getType: $uri")
        return null
    }

    override fun insert(uri: Uri, values: ContentValues?): Uri? {
        LogTool.printLog(TAG, "insert: $uri")
        return null
    }

    override fun onCreate(): Boolean {
        this.contentResolver = this.context?.contentResolver
        return true
    }

    override fun query(uri: Uri, projection: Array<out String>?, selection: String?, selectionArgs: Array<out String>?, sortOrder: String?): Cursor? {
        LogTool.printLog(TAG, "query | uri: $uri, selectionArgs: ${selectionArgs?.firstOrNull()}")
        // Non-TV devices get null, that is, no results. The context is read with !!, so it must be
        // set by the time query is called.
        if (!TvChannelTool.isDeviceTV(this@TvSearchProvider.context!!)) {
            return null
        }

        var result: Cursor? = null
        // Any failure in the lookup is logged, and the return in finally then yields the
        // still-null result instead of throwing to the caller.
        try {
            // With no selection argument, the DAO is queried with an empty keyword.
            val keyword = selectionArgs?.firstOrNull() ?: ""
            result = VodDatabase.getInstance(this@TvSearchProvider.context!!).vodDao().contentProviderQuery(keyword)
            LogTool.printLog(TAG, "query | uri: $uri, selectionArgs: ${selectionArgs?.firstOrNull()}, result: ${result?.count}")
        } catch (e: Exception) { 
            LogTool.printLog(TAG, "query | uri: $uri, failed: ${e.message}\n${e.stackTraceToString()}")
        } finally {
            return result
        }
    }

    override fun update(uri: Uri, values: ContentValues?, selection: String?, selectionArgs: Array<out String>?): Int {
        LogTool.printLog(TAG, "update: $uri")
        return 0
    }

}
