/*
 * Stores strings in files under fileDir, each named by HashTool.md5 of a logical key, so a key
 * always maps to the same file. Writing a blank value deletes the file, and reading a missing or
 * unreadable file returns an empty string, so empty and absent look the same to callers. Values
 * can optionally pass through Base64, and the same flag must be used to read them back. fileDir
 * must be set before first use.
 */
package tw.com.talrolor.sydavik.tool

import android.content.Context
import android.util.Base64
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.nio.charset.Charset

object FileTool {
    var fileDir = ""

    fun writeFile(fileName: String, responseMessage: String?, isNeedToBase64: Boolean = false) {
        try {
            val file = File("$fileDir/${HashTool.md5(fileName)}")
            val message = if (responseMessage.isNullOrBlank()) {
                if (file.exists()) {
                    file.delete()
                }
                return
            } else if (isNeedToBase64) {
                Base64.encodeToString(responseMessage.toByteArray(), Base64.DEFAULT)
            } else {
                responseMessage
            }

            // Overwrites the whole file, encoding as UTF-8 to match readFile.
            BufferedWriter(OutputStreamWriter(FileOutputStream(file), Charsets.UTF_8))
                .use {
                    it.write(message)
                }
        } catch (e: Exception) {
            LogTool.printErrorLog("FileTool", "writeFile: $fileName")
        }
    }

    fun readFile(fileName: String, isNeedToBase64: Boolean = false): String {
        val file = File("$fileDir/${HashTool.md5(fileName)}")
        return if (file.exists()) {
            try {
                val stringBuilder = StringBuilder()
                BufferedReader(InputStreamReader(FileInputStream(file), Charsets.UTF_8)).use {
                    // Line breaks are kept. Base64 decoding skips the ones Base64.DEFAULT
                    // adds when it wraps lines.
                    stringBuilder.append(it.readText())
                }
                if (isNeedToBase64) {
                    String(Base64.decode(stringBuilder.toString(), Base64.DEFAULT), Charset.forName("UTF-8"))
                } else {
                    stringBuilder.toString()
                }
            } catch (e: Exception) {
                LogTool.printErrorLog("FileTool", "readFile: $fileName")
                ""
            }
        } else {
            ""
        }
    }

    fun deleteImageCache(context: Context) {
        try {
            // Returns quietly when external storage is unavailable.
            val dir: File = context.getExternalFilesDir(null) ?: return
            // Delete children before their directories.
            dir.walkBottomUp().forEach {
                if (!it.delete() && it.exists()) {

                }
            }
        } catch (e: Exception) {

        }
    }
}
