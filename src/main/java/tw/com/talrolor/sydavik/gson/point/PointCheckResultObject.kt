/*
 * Wraps one nullable bundle flag; its JSON key is the property name.
 */
package tw.com.talrolor.sydavik.gson.point

data class PointCheckResultObject(
    val bundle: Boolean?
)
