/*
 * One cart line for a voucher check; productId serializes as product_id, and qty stays a string.
 */
package tw.com.talrolor.sydavik.gson.point

import com.google.gson.annotations.SerializedName

data class GiftVoucherCheckCartRequestObject(@field:SerializedName("product_id") val productId: String,
                                             val qty: String)
