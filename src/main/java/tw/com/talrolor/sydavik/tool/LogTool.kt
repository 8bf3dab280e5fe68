/*
 * Writes info and error log lines only in debug builds and only while the shared isPrintLog switch
 * is on, which any caller may flip.
 */
package tw.com.talrolor.sydavik.tool

import android.util.Log
import tw.com.talrolor.sydavik.BuildConfig

object LogTool {
    var isPrintLog = true

    fun printLog(tag: String, message: String) {
        if (BuildConfig.DEBUG && isPrintLog) {
            Log.i(tag, message)
        }
    }

    fun printErrorLog(tag: String, message: String) {
        if (BuildConfig.DEBUG && isPrintLog) {
            Log.e(tag, message)
        }
    }
}
