/*
 * Holds one collected entry, and every field is a nullable string.
 */
package tw.com.talrolor.sydavik.gson

data class CollectDataObject (
    val id         : String?,
    val member_id  : String?,
    val bank_id    : String?,
    val cname      : String?,
    val status     : String?
)
