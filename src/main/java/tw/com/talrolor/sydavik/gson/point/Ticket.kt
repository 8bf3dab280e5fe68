/*
 * Holds one ticket record keyed by its property names: ids, value, image link, description and
 * Spec entries.
 */
package tw.com.talrolor.sydavik.gson.point

data class Ticket(
        val id: String?,
        val name: String?,
        val type: String?,
        val value: String?,
        val product_id: String?,
        val img_url: String?,
        val bank_id: String?,
        val spec: List<Spec>,
        val description: String?
)
