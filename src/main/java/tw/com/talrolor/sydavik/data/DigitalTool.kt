/*
 * Caches a digital result in memory, loaded from its file when the object is first used and
 * written back whenever the property is assigned. data exposes the cached list, or an empty list
 * when nothing is cached or the result carries no data.
 */
package tw.com.talrolor.sydavik.data

import com.google.gson.reflect.TypeToken

import tw.com.talrolor.sydavik.gson.DigitalDataResultObject
import tw.com.talrolor.sydavik.gson.DigitalResultObject
import tw.com.talrolor.sydavik.tool.FileTool
import tw.com.talrolor.sydavik.tool.GsonTool

object DigitalTool {
    private const val DIGITAL_TAG = "DIGITAL"

    var digitalObject: DigitalResultObject? = loadDigitalObject()
        set(v) {
            field = v
            saveDigitalObject(v)
        }

    private fun loadDigitalObject(): DigitalResultObject? {
        val jsonString = FileTool.readFile(DIGITAL_TAG)

        return GsonTool.stringToObject<DigitalResultObject?>(jsonString)
    }

    fun data(): List<DigitalDataResultObject> = digitalObject?.data ?: listOf()

    private fun saveDigitalObject(value: DigitalResultObject?) {
        FileTool.writeFile(DIGITAL_TAG, GsonTool.objectToString(value))
    }
}
