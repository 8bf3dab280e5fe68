/*
 * Runs a one-time Google Play in-app purchase for a screen base class. It connects a
 * BillingClient, loads the details of the product named by productId(), places an order with the
 * server, then launches the Play purchase flow tagged with the member id and the order serial.
 * When Play reports the purchase, a local record kept by InAppV2Tool moves through four steps:
 * send to server, acknowledge, consume, clear. Each finished step is written to that record, so a
 * later connection or the retry dialog can resume from the record's status. Before acting, almost
 * every step checks that the screen is still shown and the client is connected, and reconnects
 * instead of acting when it is not.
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
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.viewbinding.ViewBinding
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.inApp.InAppV2Tool
import tw.com.talrolor.sydavik.gson.inApp.BillingStatus
import tw.com.talrolor.sydavik.gson.inApp.InAppV2DataResultObject
import tw.com.talrolor.sydavik.gson.inApp.InAppV2RecordObject
import tw.com.talrolor.sydavik.gson.subs.SubsIapPayDataRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsIapPayRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsOrderCartRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsOrderRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsOrderResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool
import java.util.Calendar
import java.util.Locale

/**
 * Subclasses supply productId() and the view binding. The fragment is itself both the
 * purchase-update listener and the connection listener, so Play callbacks land in the overrides
 * below.
 */
abstract class BaseInAppV2Fragment<T: ViewBinding>: BaseFragment<T>(),
    PurchasesUpdatedListener, BillingClientStateListener {
    private val TAG = "BaseInAppFragment"
    /**
     * Null until onViewCreated; initBillingClient replaces it with a new client on each call.
     */
    private var billingClient: BillingClient? = null
    /**
     * Set only when a product details query answers OK. While null, performInAppOrder cannot start
     * and tries to load the product again instead.
     */
    private var product: ProductDetails? = null
    /**
     * Holds the last unfinished-purchase dialog so a new one replaces it, a purchase update closes
     * it and destroying the view dismisses it.
     */
    private var billingNotFinishDialog: MaterialDialog? = null
    /**
     * Play product id to query; a blank value makes fetchBillingData skip the query entirely.
     */
    abstract fun productId(): String

    override fun onDestroyView() {
        super.onDestroyView()
        // Dismissed here so the dialog does not outlive the view it was built on.
        billingNotFinishDialog?.dismiss()
    }

    /**
     * Entry point for buying. It creates a server order for the logged-in member, using an empty
     * cart id when inAppObject is null. On a successful order it stores a fresh local record and
     * opens the Play flow. A failed order shows the server's message, and parsing or network
     * failures show their own dialogs. Other results do nothing.
     */
    fun performInAppOrder(inAppObject: InAppV2DataResultObject?) {
        product?.let { productItem ->
            showLoading()
            val cartObject = SubsOrderCartRequestObject(inAppObject?.id ?: "")
            val orderObject = SubsOrderRequestObject(LoginTool.memberId(), listOf(cartObject))
            RequestTool.inAppV2Order(orderObject) { result, orderItem ->
                dismissLoading()
                // Checked after dismissLoading so the loading indicator closes even when the
                // screen is already gone.
                if (isOutOfScreen()) {
                    return@inAppV2Order
                }
                when (result) {
                    HttpTool.Result.Success -> {
                        if (orderItem?.isSuccess() == true) {
                            val recordObject = InAppV2RecordObject(
                                memberId = orderObject.member_id,
                                orderSn = orderItem.data?.orderSn ?: "",
                                product = inAppObject,
                                insertTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis,
                                updateTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis
                            )
                            // The record is saved before the purchase flow so that
                            // onPurchasesUpdated can match the purchase's profile id against its
                            // order serial.
                            InAppV2Tool.updateRecord(orderObject.member_id, recordObject)
                            performBillingFlow(productItem, orderObject, orderItem)
                        } else {
                            showDialog(
                                message = orderItem?.message ?: ""
                            )
                        }
                    }
                    HttpTool.Result.DataParsingFailed -> {
                        showDataErrorDialog()
                    }
                    HttpTool.Result.NetworkFailed -> {
                        showNetworkErrorDialog()
                    }
                    else -> { }
                }
            }
        } ?: run {
            // With no product details loaded, tell the user and reload. A connected client queries
            // again; otherwise it reconnects, and onBillingSetupFinished then fetches.
            showDialog(
                message = getString(R.string.error_subs_product_not_found)
            )
            if (isBillingClientDisconnect()) {
                fetchBillingData()
            } else {
                initBillingClient()
            }
        }
    }

    /**
     * Reports a purchase to the server. A success or an "already sent" answer both mark the record
     * isSendServer and move on to acknowledging. Any other answer shows the unfinished-purchase
     * dialog.
     */
    private fun performSendPurchaseToServer(requestObject: SubsIapPayRequestObject) {
        if (isOutOfScreen()) {
            return
        }
        LogTool.printLog(TAG, "sendServer")
        showLoading()
        RequestTool.inAppV2Pay(requestObject) { result, payItem ->
            if (isOutOfScreen()) {
                return@inAppV2Pay
            }
            // Results are handled on the main thread because they touch dialogs and the loading
            // indicator.
            CoroutineScope(Dispatchers.Main).launch {
                when (result) {
                    HttpTool.Result.Success -> {
                        if (payItem?.isSuccess() == true || payItem?.isAlreadySendServer() == true) {
                            InAppV2Tool.myRecord()?.let { myRecord ->
                                LogTool.printLog(TAG, "updateRecord, memberId=${myRecord.memberId}, orderSn=${myRecord.orderSn}, isSendServer=true")
                                InAppV2Tool.updateRecord(myRecord.memberId, myRecord.copy(
                                    isSendServer = true,
                                    updateTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis
                                ))
                            }
                            // Returning skips dismissLoading, so the indicator stays up while
                            // acknowledging, which shows it again itself.
                            performAcknowledgeToGoogle(requestObject.receiptData.purchaseToken)
                            return@launch
                        } else {
                            showPurchaseNotFinishDialog()
                        }
                    }
                    else -> {
                        showPurchaseNotFinishDialog()
                    }
                }
                // Reached only on the failure paths above.
                dismissLoading()
            }
        }
    }

    /**
     * When the client is disconnected this only reconnects, so the user has to start the order
     * again.
     */
    private fun performBillingFlow(
        productItem: ProductDetails,
        requestObject: SubsOrderRequestObject,
        orderItem: SubsOrderResultObject
    ) {
        if (isOutOfScreen()) {
            return
        }
        if (isBillingClientDisconnect()) {
            initBillingClient()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            val cartItem = BillingFlowParams.ProductDetailsParams.newBuilder()
                .setProductDetails(productItem)
                .build()
            // The account id carries the member id and the profile id carries the order serial
            val params = BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(listOf(cartItem))
                .setObfuscatedAccountId(requestObject.member_id)
                .setObfuscatedProfileId(orderItem.data?.orderSn ?: "")
                .build()
            // The outcome of the flow is delivered to onPurchasesUpdated, not returned here.
            billingClient?.launchBillingFlow(requireActivity(), params)
        }
    }

    /**
     * Builds the pay request from a Play Purchase, copying its data and its account identifiers,
     * which carry the member id and order serial set in performBillingFlow.
     */
    private fun performSendPurchaseToServer(purchase: Purchase) {
        if (isOutOfScreen()) {
            return
        }
        val purchaseObject = SubsIapPayDataRequestObject().copy(purchase)
        val requestObject = SubsIapPayRequestObject(receiptData = purchaseObject).also {
            it.setAccount(purchase.accountIdentifiers)
        }
        performSendPurchaseToServer(requestObject)
    }

    /**
     * Looks up owned in-app purchases for the one with the given order id. If the stored record's
     * purchase has the same order id, it refreshes that purchase and the acknowledged flag. It
     * then shows the unfinished dialog so the user can retry. The billingResult is not examined,
     * and with no match nothing happens.
     */
    private fun performUpdatePurchase(orderId: String?) {
        if (isOutOfScreen()) {
            return
        }
        if (isBillingClientDisconnect()) {
            initBillingClient()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            val params = QueryPurchasesParams.newBuilder()
                .setProductType("inapp")
                .build()
            billingClient?.queryPurchasesAsync(params) { billingResult, purchases ->
                CoroutineScope(Dispatchers.Main).launch {
                    val purchase = purchases.firstOrNull { it.orderId == orderId }
                    purchase?.let {
                        val purchaseObject = SubsIapPayDataRequestObject().copy(purchase)
                        if (InAppV2Tool.myRecord()?.purchase?.orderId == purchaseObject.orderId) {
                            InAppV2Tool.myRecord()?.let { myRecord ->
                                InAppV2Tool.updateRecord(myRecord.memberId, myRecord.copy(
                                    purchase = purchaseObject,
                                    isAcknowledge = purchase.isAcknowledged))
                            }
                        }
                        showPurchaseNotFinishDialog()
                    }
                }
            }
        }
    }

    /**
     * A null token throws IllegalArgumentException inside the coroutine before any request is
     * made. On OK the record is marked isAcknowledge and consumption follows. Otherwise the
     * loading indicator closes and the unfinished dialog is shown.
     */
    private fun performAcknowledgeToGoogle(purchaseToken: String?) {
        if (isOutOfScreen()) {
            return
        }
        if (isBillingClientDisconnect()) {
            initBillingClient()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            LogTool.printLog(TAG, "performAcknowledgeToGoogle")
            showLoading()
            val params = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
                .build()
            billingClient?.acknowledgePurchase(params) { billingResult: BillingResult ->
                if (isOutOfScreen()) {
                    return@acknowledgePurchase
                }
                CoroutineScope(Dispatchers.Main).launch {
                    if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                        InAppV2Tool.myRecord()?.let { myRecord ->
                            LogTool.printLog(TAG, "updateRecord, memberId=${myRecord.memberId}, orderSn=${myRecord.orderSn}, isAcknowledge=true")
                            InAppV2Tool.updateRecord(myRecord.memberId, myRecord.copy(
                                isAcknowledge = true,
                                updateTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis
                            ))
                        }
                        // Loading stays visible here; the consume callback dismisses it.
                        performConsumeProduct(purchaseToken)
                    } else {
                        dismissLoading()
                        showPurchaseNotFinishDialog()
                    }
                }
            }
        }
    }

    /**
     * Consuming lets the one-time product be bought again. On OK the record is marked isConsume,
     * then the member's record is cleared and a success message is shown. On failure the
     * unfinished dialog is shown.
     */
    private fun performConsumeProduct(purchaseToken: String?) {
        if (isOutOfScreen()) {
            return
        }
        if (isBillingClientDisconnect()) {
            initBillingClient()
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            LogTool.printLog(TAG, "performConsumeProduct")
            showLoading()
            val consumeParams = ConsumeParams.newBuilder()
                .setPurchaseToken(purchaseToken ?: throw IllegalArgumentException("Purchase token must be set"))
            billingClient?.consumeAsync(consumeParams.build()) { result, purchaseToken ->
                dismissLoading()
                if (isOutOfScreen()) {
                    return@consumeAsync
                }
                CoroutineScope(Dispatchers.Main).launch {
                    if (result.responseCode == BillingClient.BillingResponseCode.OK) {
                        InAppV2Tool.myRecord()?.let { myRecord ->
                            LogTool.printLog(TAG, "updateRecord, memberId=${myRecord.memberId}, orderSn=${myRecord.orderSn}, isConsume=true")
                            InAppV2Tool.updateRecord(myRecord.memberId, myRecord.copy(
                                isConsume = true,
                                updateTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis
                            ))
                        }
                        // After clearing, neither onBillingSetupFinished nor
                        // showPurchaseNotFinishDialog finds an order to resume.
                        InAppV2Tool.cleanMyRecord(LoginTool.memberId())
                        showDialog(
                            message = getString(R.string.success_purchase)
                        )
                    } else {
                        showPurchaseNotFinishDialog()
                    }
                }
            }
        }
    }

    /**
     * Does nothing unless InAppV2Tool reports an unfinished purchase. It builds a non-cancelable
     * dialog naming the product and order serial. Retry resumes at the step given by the record's
     * status and Close just dismisses. A Delete record button appears only once DateTool judges
     * the record's insert time past the billing pay deadline.
     */
    private fun showPurchaseNotFinishDialog() {
        if (isOutOfScreen()) {
            return
        }
        if (!InAppV2Tool.isMyPurchaseNotFinish()) {
            LogTool.printLog(TAG, "no unfinish purchase ${InAppV2Tool.myRecord()}")
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            InAppV2Tool.myRecord()?.let { myRecord ->
                val deadline = Calendar.getInstance(Locale.TAIWAN).also {
                    it.timeInMillis = myRecord.insertTime
                }
                val productName = myRecord.product?.name ?: ""
                val content = this@BaseInAppV2Fragment.getString(
                    R.string.format_billing_not_finish_content,
                    productName,
                    myRecord.orderSn
                )
                // Closing any earlier dialog keeps at most one on screen.
                billingNotFinishDialog?.dismiss()
                val dialog = MaterialDialog(requireContext())
                    .title(text = this@BaseInAppV2Fragment.getString(R.string.dialog_billing_not_finish_title))
                    .message(text = content)
                    .cancelable(false)
                    .cancelOnTouchOutside(false)
                    .positiveButton(R.string.retry) {
                        CoroutineScope(Dispatchers.Main).launch {
                            // myRecord is captured when the dialog is built, so Retry acts on the
                            // record as it was when the dialog opened.
                            when (myRecord.status()) {
                                BillingStatus.NotSendServer -> {
                                    myRecord.purchase?.let {
                                        // The server step needs a stored purchase; without one,
                                        // Retry does nothing for this status.
                                        performSendPurchaseToServer(SubsIapPayRequestObject(myRecord.memberId, myRecord.orderSn, it))
                                    }
                                }
                                BillingStatus.NotAcknowledge -> {
                                    performAcknowledgeToGoogle(myRecord.purchase?.purchaseToken ?: "")
                                }
                                BillingStatus.NotConsume -> {
                                    performConsumeProduct(myRecord.purchase?.purchaseToken ?: "")
                                }
                                else -> { }
                            }
                        }
                    }
                    .negativeButton(R.string.close)
                    .apply {
                        if (DateTool.isOverBillingPayDeadline(deadline)) {
                            neutralButton(R.string.delete_record) {
                                InAppV2Tool.cleanMyRecord(myRecord.memberId)
                            }
                        }
                    }
                dialog.show()
                billingNotFinishDialog = dialog
            }
        }
    }

    /**
     * The connection starts as the view is created; its result arrives in onBillingSetupFinished.
     */
    override fun onViewCreated() {
        initBillingClient()
    }

    /**
     * Builds a new client and starts connecting on every call. Callers that find the client
     * disconnected call this and return, so their own step is not replayed. After setup only the
     * pending-purchase check and the product fetch run.
     */
    fun initBillingClient() {
        LogTool.printLog(TAG, "initBillingClient")
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(this)
    }

    /**
     * True when there is no client or its state is anything other than CONNECTED, including while
     * still connecting.
     */
    fun isBillingClientDisconnect(): Boolean {
        return billingClient == null ||
                billingClient?.connectionState != BillingClient.ConnectionState.CONNECTED
    }

    /**
     * Only logs; reconnection happens the next time a step finds the client disconnected.
     */
    override fun onBillingServiceDisconnected() {
        LogTool.printLog(TAG, "onBillingServiceDisconnected")
    }

    /**
     * On a successful setup, first looks up an unfinished purchase by its stored order id, then
     * loads product details. Any other response code leaves things as they are.
     */
    override fun onBillingSetupFinished(billingResult: BillingResult) {
        LogTool.printLog(TAG, "onBillingSetupFinished ${billingResult.responseCode}")
        CoroutineScope(Dispatchers.Main).launch {
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                LogTool.printLog(TAG, "check my record ${InAppV2Tool.myRecord()}")
                if (InAppV2Tool.isMyPurchaseNotFinish()) {
                    performUpdatePurchase(InAppV2Tool.myRecord()?.purchase?.orderId ?: "")
                }
                fetchBillingData()
            }
        }
    }

    /**
     * Loads the details for productId() into product, showing the loading indicator until the
     * query answers.
     */
    private fun fetchBillingData() {
        if (isOutOfScreen()) {
            return
        }
        if (isBillingClientDisconnect()) {
            initBillingClient()
            return
        }
        if (productId().isBlank()) {
            return
        }
        LogTool.printLog(TAG, "fetchBillingData")
        showLoading()
        val productObject = QueryProductDetailsParams.newBuilder()
            .setProductList(
                listOf(
                    QueryProductDetailsParams.Product.newBuilder()
                        .setProductId(productId())
                        .setProductType(BillingClient.ProductType.INAPP)
                        .build()
                )
            )
            .build()
        LogTool.printLog(TAG, productId())
        billingClient?.queryProductDetailsAsync(productObject) { billingResult, productList ->
            CoroutineScope(Dispatchers.Main).launch {
                dismissLoading()
                if (isOutOfScreen()) {
                    return@launch
                }
                LogTool.printLog(TAG, productList.toString())
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    // Only the first entry is taken, since the query lists a single product id.
                    product = productList.first()
                }
            }
        }
    }

    /**
     * Handles each purchase Play has not yet acknowledged. If its profile id equals the record's
     * order serial, the purchase is stored with isPay. The next step is then chosen from the
     * record's status. Acknowledged purchases and non-OK response codes are ignored.
     */
    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        if (isOutOfScreen()) {
            return
        }
        CoroutineScope(Dispatchers.Main).launch {
            LogTool.printLog(TAG, "onPurchasesUpdated ${billingResult.responseCode} ${purchases?.map { it.orderId }}")
            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                purchases?.forEach { purchase ->
                    if (!purchase.isAcknowledged) {
                        // Attach the purchase to the local record of the same order
                        InAppV2Tool.myRecord()?.let { myRecord ->
                            if (myRecord.orderSn == purchase.accountIdentifiers?.obfuscatedProfileId) {
                                val purchaseObject = SubsIapPayDataRequestObject().copy(purchase)
                                LogTool.printLog(TAG, "updateRecord, memberId=${myRecord.memberId}, orderSn=${myRecord.orderSn}, isPay=true")
                                // The record is written under the purchase's account id, which is
                                // the member id set in performBillingFlow, or an empty string when
                                // the identifiers are missing.
                                InAppV2Tool.updateRecord(purchase.accountIdentifiers?.obfuscatedAccountId ?: "", myRecord.copy(
                                    purchase = purchaseObject,
                                    isPay = true,
                                    updateTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis
                                ))
                            }
                        }
                        // The record is read again after the update so the dispatch sees the
                        // purchase just stored.
                        when (InAppV2Tool.myRecord()?.status()) {
                            BillingStatus.NotSendServer -> {
                                performSendPurchaseToServer(purchase)
                            }
                            BillingStatus.NotAcknowledge -> {
                                performAcknowledgeToGoogle(purchase.purchaseToken)
                            }
                            BillingStatus.NotConsume -> {
                                performConsumeProduct(purchase.purchaseToken)
                            }
                            else -> { }
                        }
                        // Any open unfinished dialog is closed because the purchase is now being
                        // carried forward from here.
                        billingNotFinishDialog?.dismiss()
                    }
                }
            }
        }
    }
}
