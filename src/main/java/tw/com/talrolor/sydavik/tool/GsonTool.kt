package tw.com.talrolor.sydavik.tool

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

object GsonTool {
    const val TAG = "GsonTool"
    fun <T> objectToString(o: T): String {
        return try {
            Gson().toJson(o).apply { LogTool.printLog(TAG, this) }
        } catch (e: Exception) {
            LogTool.printErrorLog(TAG, e.message ?: "")
            ""
        }
    }

    inline fun <reified T> stringToObject(json: String): T? {
        return try {
            val listType = object : TypeToken<T>() {}.type
            Gson().fromJson<T>(json, listType)
        } catch (e: Exception) {
            LogTool.printErrorLog(TAG, e.message ?: "")
            null
        }
    }
}
