/*
 * Cart request carrying a product id and quantity as strings, defaulting to 2218 and 1.
 */
package tw.com.talrolor.sydavik.gson

data class BillingOrderCartRequestObject(
    val product_id: String = "2218",
    val qty: String = "1"
)
