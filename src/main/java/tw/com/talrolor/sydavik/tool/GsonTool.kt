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

    /**
     * Reads the object cached under tag (FileTool's file for it); isEncrypt means the file is
     * Base64-encoded. A missing or unparsable file gives null.
     */
    inline fun <reified T> readData(tag: String, isEncrypt: Boolean = false): T? =
        FileTool.readFile(tag, isEncrypt).takeIf { it.isNotBlank() }?.let { stringToObject<T>(it) }

    /**
     * Caches value as JSON under tag, Base64-encoded when isEncrypt; a null value empties the file.
     */
    fun <T> writeData(tag: String, value: T?, isEncrypt: Boolean = false) {
        FileTool.writeFile(tag, value?.let { objectToString(it) }, isEncrypt)
    }
}
