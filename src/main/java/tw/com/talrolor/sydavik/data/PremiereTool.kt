/*
 * Keeps the premiere result in memory, persists each assignment without encryption and reads it
 * back at startup. data() returns an empty list when nothing is stored.
 */
package tw.com.talrolor.sydavik.data

import tw.com.talrolor.sydavik.gson.PremiereDataResultObject
import tw.com.talrolor.sydavik.gson.PremiereResultObject
import tw.com.talrolor.sydavik.tool.GsonTool

object PremiereTool {

    private val PREMIERE_TAG = "PREMIERE"

    var premiereObject: PremiereResultObject? = GsonTool.readData(PREMIERE_TAG)
        set(value) {
            field = value
            GsonTool.writeData(PREMIERE_TAG, value, isEncrypt = false)
        }

    fun data(): List<PremiereDataResultObject> = premiereObject?.data ?: listOf()

}
