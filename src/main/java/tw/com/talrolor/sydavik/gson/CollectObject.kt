/*
 * Wraps the collected entries in a data list declared non-null.
 */
package tw.com.talrolor.sydavik.gson

data class CollectObject(
        val data    : List<CollectDataObject>
)
