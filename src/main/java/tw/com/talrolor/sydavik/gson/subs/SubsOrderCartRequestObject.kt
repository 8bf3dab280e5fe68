/*
 * Holds a product id and a quantity string for a cart request.
 */
package tw.com.talrolor.sydavik.gson.subs

data class SubsOrderCartRequestObject(
    val product_id: String,
    val qty: String = "1"
)
