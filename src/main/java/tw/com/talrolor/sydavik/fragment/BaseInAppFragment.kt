/*
 * Runs a one-time in-app product purchase through Google Play Billing while keeping a local
 * purchase record through InAppTool, so an interrupted purchase can be resumed. Once the client
 * connects, the product details are fetched, and any unfinished record first has its purchase data
 * refreshed from Play. performInAppOrder creates a server order, stores a fresh record and
 * launches the billing flow. onPurchasesUpdated then marks the record paid and continues from the
 * record's status: send the receipt to the server, acknowledge, consume, then clear the record. A
 * failed step shows a dialog whose retry restarts from the stored status, and the billing-client
 * steps reconnect instead of acting when the client is not connected.
 */
package tw.com.talrolor.sydavik.fragment

import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingFlowParams
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.ConsumeParams
import com.android.billingclient.api.ProductDetails
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.PurchasesUpdatedListener
import com.android.billingclient.api.QueryProductDetailsParams
import com.android.billingclient.api.QueryPurchasesParams
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.inApp.InAppTool
import tw.com.talrolor.sydavik.gson.inApp.BillingStatus
import tw.com.talrolor.sydavik.gson.inApp.InAppRecordObject
import tw.com.talrolor.sydavik.gson.subs.SubsIapPayDataRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsIapPayRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsOrderCartRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsOrderRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsOrderResultObject
import tw.com.talrolor.sydavik.gson.vod.VodItemResultObject
import tw.com.talrolor.sydavik.gson.youtube.YTItemResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

/**
 * Acts as both the purchase listener and the connection listener of the client it builds.
 * Subclasses give the product ids, and onViewCreated starts the connection.
 */
abstract class BaseInAppFragment<T : ViewBinding?> : BaseFragment<T>(), PurchasesUpdatedListener, BillingClientStateListener {
    private val TAG = "BaseInAppFragment"

    /**
     * First product returned by the last successful query. It stays null until then, and
     * performInAppOrder will not create an order while it is null.
     */
    var product: ProductDetails? = null
    /**
     * Replaced by every initBillingClient call and null before the first one.
     */
    var billingClient: BillingClient? = null
    /**
     * Held so that a newly built dialog, or the view being destroyed, can dismiss the one already
     * shown.
     */
    private var billingNotFinishDialog: MaterialDialog? = null

    /**
     * Each id is queried with product type "inapp", and only the first returned detail is kept in
     * product.
     */
    abstract fun productIds(): List<String>

    //------- Billing: Ready ------
    private fun fetchBillingData() {
        // When disconnected, it only starts a connection and returns; onBillingSetupFinished calls
        // this again after a successful setup, so the query still happens then.
        if (isOutOfScreen()) return
        if (isBillingClientDisconnect()) {
            initBillingClient()
            return
        }
        LogTool.printLog(TAG, "fetchBillingData")
        CoroutineScope(Dispatchers.Main).launch {
            showLoading()
            val productList = QueryProductDetailsParams.newBuilder()
                .setProductList(
                    productIds().map {
                        QueryProductDetailsParams.Product.newBuilder()
                            .apply {
                                setProductId(it)
                                setProductType("inapp")
                            }.build()
                    }
                )

            val params = productList.build()

            LogTool.printLog(TAG, productIds().toString())
            // The result is handled on the main dispatcher. Loading is dismissed before the screen
            // check, so the indicator is cleared even when the screen is gone.
            billingClient?.queryProductDetailsAsync(params) { result, products ->
                CoroutineScope(Dispatchers.Main).launch {
                    dismissLoading()
                    if (isOutOfScreen()) return@launch
                    LogTool.printLog(TAG, products.toString())
                    // A response code of 0 means OK. On any other code the previous product value
                    // is left as it was.
                    if (result.responseCode == 0) product = products.firstOrNull()
                }
            }
        }
    }

    fun isBillingClientDisconnect(): Boolean {
        // True for every state other than CONNECTED, which includes a connection still being set
        // up.
        return billingClient == null || billingClient?.connectionState != BillingClient.ConnectionState.CONNECTED
    }

    fun initBillingClient() {
        LogTool.printLog(TAG, "initBillingClient")
        // Purchase results from this client reach onPurchasesUpdated, and the connection result
        // reaches onBillingSetupFinished.
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        LogTool.printLog(TAG, "onBillingSetupFinished " + billingResult.responseCode)
        if (billingResult.responseCode == 0) {
            LogTool.printLog(TAG, "check my record " + InAppTool.myRecord())
            // For an unfinished record, its stored Play orderId is used to look the purchase up
            // again. An empty string is used when the record holds no purchase yet.
            if (InAppTool.isMyPurchaseNotFinish()) {
                val orderId = InAppTool.myRecord()?.purchase?.orderId ?: ""
                this.performUpdatePurchase(orderId)
            }
            fetchBillingData()
        }
    }

    /**
     * Nothing reconnects here; the next step that needs the client reconnects through its
     * isBillingClientDisconnect check.
     */
    override fun onBillingServiceDisconnected() {
        LogTool.printLog(TAG, "onBillingServiceDisconnected")
    }

//------ Billing: Buy ------
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (isOutOfScreen()) return
        CoroutineScope(Dispatchers.Main).launch {
            LogTool.printLog(TAG, "onPurchasesUpdated " + billingResult.responseCode + " " + purchases)
            if (billingResult.responseCode == 0) {
                purchases?.let {
                    for (purchase in purchases) {
                        // Acknowledged purchases are skipped, so a purchase that has already
                        // passed the acknowledge step is not run again from this callback.
                        if (purchase.isAcknowledged) continue
                        val myRecord = InAppTool.myRecord()
                        // The record is marked paid only when its orderSn equals the profile id
                        // set in performBillingFlow, which ties this Play purchase to the server
                        // order. memberId comes from the account id set there.
                        if (myRecord != null && myRecord.orderSn == purchase.accountIdentifiers?.obfuscatedProfileId) {
                            val memberId = purchase.accountIdentifiers?.obfuscatedAccountId ?: ""
                            val now = Calendar.getInstance(Locale.TAIWAN).timeInMillis
                            val data = SubsIapPayDataRequestObject().copy(purchase)
                            LogTool.printLog(TAG, "updateRecord, memberId=${myRecord.memberId}, orderSn=${myRecord.orderSn}, isPay=true")
                            val newRecord = myRecord.copy(
                                purchase = data,
                                updateTime = now,
                                isPay = true
                            )
                            InAppTool.updateRecord(memberId, newRecord)
                        }
                        // Continue the purchase from the step its record has reached
                        when (InAppTool.myRecord()?.status()) {
                            BillingStatus.NotSendServer -> performSendPurchaseToServer(purchase)
                            BillingStatus.NotAcknowledge -> performAcknowledgeToGoogle(purchase.purchaseToken)
                            BillingStatus.NotConsume -> performConsumeProduct(purchase.purchaseToken)
                            else -> {}
                        }
                        // The unfinished-purchase dialog is dismissed for each handled purchase,
                        // whatever step was started.
                        billingNotFinishDialog?.dismiss()
                    }
                }
            }
        }
    }

    /**
     * The member id and the server orderSn go into the flow's account and profile ids, so
     * onPurchasesUpdated can match the purchase to the record. If the client is disconnected, it
     * only reconnects and no flow is launched, even though the record is already stored.
     */
    private fun performBillingFlow(productItem: ProductDetails, memberOrderRequest: SubsOrderRequestObject, memberOrderResult: SubsOrderResultObject) {
        if (isOutOfScreen()) return
        if (isBillingClientDisconnect()) {
            initBillingClient()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            val params = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productItem)
                .build()
            val productDetailsParamsList = listOf(params)
            val billingFlowParams = BillingFlowParams
                .newBuilder()
                .setProductDetailsParamsList(productDetailsParamsList)
                .setObfuscatedAccountId(memberOrderRequest.member_id)
                .setObfuscatedProfileId(memberOrderResult.data?.orderSn ?: "")
                .build()
            // The outcome is delivered to onPurchasesUpdated, not returned here.
            billingClient?.launchBillingFlow(requireActivity(), billingFlowParams)
        }
    }

//------- Acknowledge ------
    private fun performAcknowledgeToGoogle(purchaseToken: String?) {
        if (isOutOfScreen()) return
        if (isBillingClientDisconnect()) {
            initBillingClient()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            LogTool.printLog(TAG, "performAcknowledgeToGoogle")
            showLoading()
            val ackPurchaseParams = AcknowledgePurchaseParams
                .newBuilder()
                .setPurchaseToken(purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
                .build()
            // On success, the record is marked acknowledged and consume is chained with the same
            // token. Loading stays shown because consume keeps the indicator up, and on failure
            // the retry dialog appears.
            billingClient?.acknowledgePurchase(ackPurchaseParams) { billingResult ->
                if (isOutOfScreen()) return@acknowledgePurchase
                CoroutineScope(Dispatchers.Main).launch {
                    if (billingResult.responseCode == 0) {
                        val myRecord = InAppTool.myRecord()
                        if (myRecord != null) {
                            LogTool.printLog(TAG, "updateRecord, memberId=${myRecord.memberId}, orderSn=${myRecord.orderSn}, isAcknowledge=true")
                            val newRecord = myRecord.copy(
                                updateTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis,
                                isAcknowledge = true
                            )
                            InAppTool.updateRecord(myRecord.memberId, newRecord)
                        }
                        // Runs even when no record exists, since consuming depends only on the
                        // token.
                        this@BaseInAppFragment.performConsumeProduct(purchaseToken)
                    } else {
                        dismissLoading()
                        this@BaseInAppFragment.showPurchaseNotFinishDialog()
                    }
                }
            }
        }
    }

//------ Consume ------
    private fun performConsumeProduct(purchaseToken: String?) {
        if (isOutOfScreen()) return
        if (isBillingClientDisconnect()) {
            initBillingClient()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            LogTool.printLog(TAG, "performConsumeProduct")
            showLoading()
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
                .build()
            // Loading is dismissed before the screen check so it never stays visible once the
            // result arrives.
            billingClient?.consumeAsync(consumeParams) { billingResult, _ ->
                dismissLoading()
                if (isOutOfScreen()) return@consumeAsync
                CoroutineScope(Dispatchers.Main).launch {
                    if (billingResult.responseCode == 0) {
                        val myRecord = InAppTool.myRecord()
                        if (myRecord != null) {
                            LogTool.printLog(TAG, "updateRecord, memberId=${myRecord.memberId}, orderSn=${myRecord.orderSn}, isConsume=true")
                            val newRecord = myRecord.copy(
                                updateTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis,
                                isConsume = true
                            )
                            InAppTool.updateRecord(myRecord.memberId, newRecord)
                        }
                        // After a successful consume the record is removed for the logged-in
                        // member, so isMyPurchaseNotFinish no longer reports it. The update just
                        // above uses the record's own memberId instead.
                        InAppTool.cleanMyRecord(LoginTool.memberId())
                        // Shown only on the consume path, so success is announced only after every
                        // step has completed.
                        this@BaseInAppFragment.showDialog(message = getString(R.string.success_purchase))
                    } else {
                        this@BaseInAppFragment.showPurchaseNotFinishDialog()
                    }
                }
            }
        }
    }

//------ Update ------
    private fun performUpdatePurchase(orderId: String) {
        // Looks for the record's order among the owned "inapp" purchases. When none matches,
        // nothing is updated and no dialog is shown.
        if (isOutOfScreen()) return
        if (isBillingClientDisconnect()) {
            initBillingClient()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build()
            billingClient?.queryPurchasesAsync(params) { billingResult, list ->
                CoroutineScope(Dispatchers.Main).launch {
                    // Matching uses the Play orderId, not the server orderSn used in
                    // onPurchasesUpdated.
                    val purchases = list.firstOrNull { it.orderId == orderId }
                    if (purchases != null) {
                        val data = SubsIapPayDataRequestObject().copy(purchases)
                        val myRecord = InAppTool.myRecord()
                        // Copies the latest purchase snapshot and Play's acknowledged flag into
                        // the record, so status() reflects Play before the retry dialog offers the
                        // next step.
                        if (myRecord != null && myRecord.purchase?.orderId == data.orderId) {
                            val newRecord = myRecord.copy(
                                purchase = data,
                                isAcknowledge = purchases.isAcknowledged
                            )
                            InAppTool.updateRecord(myRecord.memberId, newRecord)
                        }
                        this@BaseInAppFragment.showPurchaseNotFinishDialog()
                    }
                }
            }
        }
    }

//---- Send Server ----
    private fun performSendPurchaseToServer(purchase: Purchase) {
        // Only the server is involved here, so the billing connection is not checked.
        if (isOutOfScreen()) return
        CoroutineScope(Dispatchers.Main).launch {
            val data = SubsIapPayDataRequestObject().copy(purchase)
            val request = SubsIapPayRequestObject(receiptData = data)
            // The account identifiers from the purchase carry the member id and orderSn that were
            // set when the billing flow was launched.
            request.setAccount(purchase.accountIdentifiers)
            performSendPurchaseToServer(request)
        }
    }

    private fun performSendPurchaseToServer(request: SubsIapPayRequestObject) {
        if (isOutOfScreen()) return
        CoroutineScope(Dispatchers.Main).launch {
            LogTool.printLog(TAG, "sendServer")
            showLoading()
            RequestTool.inAppPay(request) { result, body ->
                if (isOutOfScreen()) return@inAppPay
                CoroutineScope(Dispatchers.Main).launch {
                    // A reply saying the receipt was already sent counts as success, so a retry
                    // after the server accepted the receipt moves on to acknowledge.
                    if (result == HttpTool.Result.Success && body != null && (body.isSuccess() || body.isAlreadySendServer())) {
                        val myRecord = InAppTool.myRecord()
                        if (myRecord != null) {
                            LogTool.printLog(TAG, "updateRecord, memberId=${myRecord.memberId}, orderSn=${myRecord.orderSn}, isSendServer=true")
                            val newRecord = myRecord.copy(
                                updateTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis,
                                isSendServer = true
                            )
                            InAppTool.updateRecord(myRecord.memberId, newRecord)
                        }
                        // The token comes from the request's receipt data. This also works when
                        // the request was rebuilt from the stored record by the retry dialog.
                        this@BaseInAppFragment.performAcknowledgeToGoogle(request.receiptData.purchaseToken)
                    } else {
                        this@BaseInAppFragment.showPurchaseNotFinishDialog()
                        dismissLoading()
                    }
                }
            }
        }
    }

    /**
     * Only VodItemResultObject and YTItemResultObject give a cart id; any other item orders with
     * an empty id. The item itself is stored in the record so the dialog can show its name.
     */
    fun performInAppOrder(itemData: Any?) {
        val product = this.product
        if (product == null) {
            showDialog(message = getString(R.string.error_subs_product_not_found))
            // Both branches end in a new product query. Disconnected: fetchBillingData starts the
            // connection. Connected: a new client is built, and its setup fetches again.
            if (isBillingClientDisconnect()) {
                fetchBillingData()
            } else {
                initBillingClient()
            }
            return
        }
        showLoading()
        val id = when (itemData) {
            is VodItemResultObject -> itemData.id
            is YTItemResultObject -> itemData.id
            else -> ""
        }
        val cart = SubsOrderCartRequestObject(id)
        val token = listOf(cart)
        val orderObject = SubsOrderRequestObject(LoginTool.memberId(), token)
        RequestTool.inAppOrder(orderObject) { result, body ->
            dismissLoading()
            if (isOutOfScreen()) return@inAppOrder
            when (result) {
                HttpTool.Result.Success -> {
                    if (body != null && body.isSuccess()) {
                        // A new record has no purchase yet, the same time for insert and update,
                        // and all four Boolean flags false.
                        val data = InAppRecordObject(
                            orderObject.member_id,
                            body.data?.orderSn ?: "",
                            itemData,
                            null,
                            Calendar.getInstance(Locale.TAIWAN).timeInMillis,
                            Calendar.getInstance(Locale.TAIWAN).timeInMillis,
                            false,
                            false,
                            false,
                            false
                        )
                        // The record is saved before the billing flow starts, so
                        // onPurchasesUpdated can find it when the purchase returns.
                        InAppTool.updateRecord(orderObject.member_id, data)
                        performBillingFlow(product, orderObject, body)
                    } else {
                        // A failed order reply shows its message, or an empty one when the body is
                        // null.
                        showDialog(message = body?.message ?: "")
                    }
                }
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                else -> {}
            }
        }
    }

    /**
     * Does nothing unless InAppTool reports an unfinished purchase. The dialog cannot be cancelled
     * except through its buttons.
     */
    fun showPurchaseNotFinishDialog() {
        if (isOutOfScreen()) return
        if (!InAppTool.isMyPurchaseNotFinish()) {
            LogTool.printLog(TAG, "no unfinish purchase " + InAppTool.myRecord())
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            InAppTool.myRecord()?.apply {
                // The deadline check starts from the record's insertTime, the moment the order was
                // created.
                val deadline = Calendar.getInstance(Locale.TAIWAN).apply { timeInMillis = insertTime }
                // The name shown is cname for VOD items, title for YouTube items, and empty for
                // anything else.
                val product = when (product) {
                    is VodItemResultObject -> (product as VodItemResultObject).cname
                    is YTItemResultObject -> (product as YTItemResultObject).title
                    else -> ""
                }
                val content = getString(R.string.format_billing_not_finish_content, product, orderSn)
                // Replaces any dialog already open, so at most one of these dialogs is tracked.
                billingNotFinishDialog?.dismiss()
                billingNotFinishDialog = MaterialDialog(requireContext()).apply {
                    title(text = getString(R.string.dialog_billing_not_finish_title))
                    message(text = content)
                    cancelable(false)
                    cancelOnTouchOutside(false)
                    positiveButton(R.string.retry, click = {
                        CoroutineScope(Dispatchers.Main).launch {
                            // status() is read at click time, so retry follows whatever step the
                            // record has reached by then.
                            when (status()) {
                                // Resending needs the stored purchase; without it, retry does
                                // nothing for this status.
                                BillingStatus.NotSendServer -> purchase?.let {
                                    this@BaseInAppFragment.performSendPurchaseToServer(
                                        SubsIapPayRequestObject(memberId, orderSn, it)
                                    )
                                }
                                BillingStatus.NotAcknowledge -> this@BaseInAppFragment.performAcknowledgeToGoogle(purchase?.purchaseToken ?: "")
                                BillingStatus.NotConsume -> this@BaseInAppFragment.performConsumeProduct(purchase?.purchaseToken ?: "")
                                else -> {}
                            }
                        }
                    })
                    negativeButton(R.string.close)
                    // Deleting the record is offered only once DateTool decides the pay deadline
                    // has passed.
                    if (DateTool.isOverBillingPayDeadline(deadline)) {
                        neutralButton(R.string.delete_record, click = {
                            InAppTool.cleanMyRecord(memberId)
                        })
                    }
                    show()
                }
            }
        }
    }

    /**
     * Closes the tracked dialog along with the view so it does not outlive it.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        billingNotFinishDialog?.dismiss()
    }

    /**
     * Connects the billing client each time the view is created; the setup result then drives the
     * record check and the product fetch.
     */
    override fun onViewCreated() {
        initBillingClient()
    }
}
