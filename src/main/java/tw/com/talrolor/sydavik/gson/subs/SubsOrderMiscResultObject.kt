/*
 * Gson maps an order result's misc block here, nesting account and payment objects beside nullable
 * strings.
 */
package tw.com.talrolor.sydavik.gson.subs

import com.google.gson.annotations.SerializedName

/**
 * The field-targeted annotations let Gson read snake-case keys such as iap_product_id.
 */
data class SubsOrderMiscResultObject(
    @field:SerializedName("account")
    val account: SubsOrderAccountResultObject?,
    @field:SerializedName("device")
    val device: String?,
    @field:SerializedName("from")
    val from: String?,
    @field:SerializedName("iap_product_id")
    val iapProductId: String?,
    @field:SerializedName("payment")
    val payment: SubsOrderPaymentResultObject?,
    @field:SerializedName("shipping")
    val shipping: String?
)
