/*
 * Holds one named entry with its URL; either may be null.
 */
package tw.com.talrolor.sydavik.gson

data class DigitalDataResultObject(
        val name: String?, 
        val url: String?
)
