/*
 * Gson model of a gift whose field names double as JSON keys, so renaming one changes parsing.
 */
package tw.com.talrolor.sydavik.gson.point

data class Gift(
    val id:String?,
    val name:String,
    val value:String?,
    val product_id:String?,
    val img_url:String?,
    val spec:List<Spec>?,
    val description:String?,
    val tickets:List<Ticket>?,
    val type:String,
    val bank_id:String?
)
