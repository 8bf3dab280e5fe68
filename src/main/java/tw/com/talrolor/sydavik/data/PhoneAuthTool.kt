/*
 * Records when a phone verification code was last requested, persisting the millisecond timestamp
 * as text, and reports the seconds left of a 90-second wait.
 */
package tw.com.talrolor.sydavik.data

import tw.com.talrolor.sydavik.tool.FileTool

object PhoneAuthTool {

    private val LAST_REQUEST_TIME_TAG = "LAST_REQUEST_TIME"

    val TIMEOUT: Long = 90

    private var lastRequestTime: Long = FileTool.readFile(LAST_REQUEST_TIME_TAG).toLongOrNull() ?: 0L
        set(value) {
            field = value
            FileTool.writeFile(LAST_REQUEST_TIME_TAG, value.toString())
        }

    fun markTime() {
        lastRequestTime = System.currentTimeMillis()
    }

    /**
     * Integer division drops partial seconds. For example, a request 30.5 s ago gives 90 - 30 =
     * 60, and the value turns negative once the wait is over.
     */
    fun timeCountDown(): Int {
        return try {
            (TIMEOUT - (System.currentTimeMillis() - lastRequestTime) / 1000).toInt()
        } catch (e: Exception) {
            -1
        }
    }
}
