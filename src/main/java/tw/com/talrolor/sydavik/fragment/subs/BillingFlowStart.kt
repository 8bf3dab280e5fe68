/*
 * Opens the purchase screen for one subscription product. It tags the purchase with the member id
 * as the account id and the server order number as the profile id. The purchase-update handler
 * later compares that profile id with the stored record's order number.
 */
package tw.com.talrolor.sydavik.fragment.subs

import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.ProductDetails

import tw.com.talrolor.sydavik.gson.subs.SubsOrderRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsOrderResultObject

internal fun performBillingFlow(fragment: SubsFragment, productItem: ProductDetails, requestObject: SubsOrderRequestObject, orderItem: SubsOrderResultObject) {
    // Only the first subscription offer is used; with no offers the token becomes an empty string.
    val productDetailsParamsList = listOf(
        BillingFlowParams.ProductDetailsParams.newBuilder()
            .setProductDetails(productItem)
            // to get an offer token, call ProductDetails.getsubscriptionOfferDetails()
            // for a list of offers that are available to the user
            .setOfferToken(productItem.subscriptionOfferDetails?.firstOrNull()?.offerToken ?: "")
            .build()
    )
    val billingFlowParams = BillingFlowParams.newBuilder()
            .setProductDetailsParamsList(productDetailsParamsList)
            .setObfuscatedAccountId(requestObject.member_id)
            .setObfuscatedProfileId(orderItem.data?.orderSn ?: "")
            .build()
    // If the billing client is null, no purchase screen opens.
    fragment.billingClient?.launchBillingFlow(fragment.requireActivity(), billingFlowParams)
}
