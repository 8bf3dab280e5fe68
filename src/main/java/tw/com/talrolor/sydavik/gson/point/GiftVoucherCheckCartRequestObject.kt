package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName as b_2

/**
 * qty is held as text, not as a number.
 */
data class GiftVoucherCheckCartRequestObject(@field:b_2("product_id") val productId: String,
                                             val qty: String)
