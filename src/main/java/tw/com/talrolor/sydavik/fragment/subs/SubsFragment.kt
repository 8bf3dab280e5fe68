/*
 * Shows subscription plans and their Q&A from cached SubsTool data, refreshing from the server
 * when SubsTool asks for it or on swipe. A purchase picks selectedPlan, creates a server order,
 * then pays either through a credit-card web page or through a Play billing flow. Billing
 * callbacks are posted to the Main dispatcher and handled by top-level result functions that take
 * this fragment, which call back into the public perform and fetch methods. The billing connection
 * is opened in onViewCreated and ended in onDestroyView. Every network callback checks
 * isOutOfScreen before it touches views.
 */
package tw.com.talrolor.sydavik.fragment.subs

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.afollestad.materialdialogs.MaterialDialog
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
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
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.SubsTool
import tw.com.talrolor.sydavik.databinding.SubsBinding
import tw.com.talrolor.sydavik.databinding.SubsPlanItemBinding
import tw.com.talrolor.sydavik.databinding.SubsQnaItemBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.subs.SubsIapPayDataRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsIapPayRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsIapRecordObject
import tw.com.talrolor.sydavik.gson.subs.SubsOrderCartRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsOrderRequestObject
import tw.com.talrolor.sydavik.gson.subs.SubsPlanResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.DialogTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.RequestTool

/**
 * The Subs tab: lists the subscription plans of SubsTool, lets a member pick one and pay for it by
 * Google Play subscription or by credit card. A Play purchase goes: server order, billing flow,
 * receipt to the server, acknowledge; each step is saved in the SubsTool record so an unfinished
 * purchase can be resumed.
 */
class SubsFragment : BaseFragment<SubsBinding>(), PurchasesUpdatedListener, BillingClientStateListener {
    val TAG = "SubsFragment"

    /**
     * Null until onViewCreated calls initBillingClient; it is replaced with a new client whenever
     * a step finds the connection down.
     */
    var billingClient: BillingClient? = null
    /**
     * iapPay searches this list by productId; when the plan's product is absent, a Play purchase
     * stops and product details are requested again.
     */
    var products: List<ProductDetails> = listOf()
    /**
     * Kept so that a new dialog first dismisses the old one and so that onDestroyView can close
     * it.
     */
    var billingNotFinishDialog: MaterialDialog? = null
    /**
     * Compared by equality with the entries of SubsTool.plans; initPlan replaces it when it is no
     * longer among them.
     */
    private var selectedPlan: SubsPlanResultObject? = null
    /**
     * This class only ever sets it to true, so hidden plans stay visible until the view is
     * rebuilt.
     */
    private var showMorePlans = false

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): SubsBinding =
        SubsBinding.inflate(inflater, container, false)

    /**
     * Cached plans are drawn first, so the screen is filled before any refresh; the billing
     * connection result arrives later through onBillingSetupFinished.
     */
    override fun onViewCreated() {
        binding?.apply {
            subsSwipeRefreshLayout.setOnRefreshListener { fetchSubsData() }
            subsPlanMoreButton.setOnClickListener {
                showMorePlans = true
                initPlan()
            }
            subsPlanPurchaseButton.setOnClickListener { onPurchaseClick() }
        }
        initPlan()
        initQna()
        if (SubsTool.isRequireUpdate()) fetchSubsData()
        initBillingClient()
    }

    override fun onResume() {
        super.onResume()
        showBackButton(false)
        showTitle(false, getString(R.string.bottom_tab_subs))
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(true)
        showMemberIcon(true)
    }

    private fun fetchSubsData() {
        showLoading()
        RequestTool.subs { result, body ->
            dismissLoading()
            // Loading is dismissed before this check so the spinner never stays up after the view
            // is gone.
            if (isOutOfScreen()) return@subs
            // The swipe spinner is stopped for every result, including failures.
            binding?.subsSwipeRefreshLayout?.isRefreshing = false
            when (result) {
                HttpTool.Result.Success -> {
                    if (body != null && body.isSuccess) {
                        SubsTool.subsObject = body
                        SubsTool.markDataUpdated()
                        initPlan()
                        initQna()
                    } else {
                        showNormalErrorDialog(body?.message.orEmpty())
                    }
                }
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                else -> {}
            }
        }
    }

    /** Lays out one row per plan; plans marked "more" show only after the more button. */
    fun initPlan() {
        // Every call rebuilds all rows; a row click or the more button re-runs it to redraw the
        // radio states.
        val binding = binding ?: return
        val plans = SubsTool.plans()
        binding.subsPlanLayout.removeAllViews()
        // For plans [A(more), B, C] with nothing selected, B is picked. If a refresh removes the
        // selected plan, the same rule runs again. If every plan is in "more", the result is null
        // and the purchase button does nothing.
        if (selectedPlan == null || plans.none { it == selectedPlan }) {
            selectedPlan = plans.firstOrNull { !it.isInMore }
        }
        plans.filter { showMorePlans || !it.isInMore }.forEach { plan ->
            val item = SubsPlanItemBinding.inflate(layoutInflater, binding.subsPlanLayout, false)
            item.subsPlanItemTitle.text = plan.name
            item.subsPlanItemPrice.text = plan.price
            item.subsPlanItemPriceDuration.text = plan.unit
            item.subsPlanItemIntro.text = plan.monthInfo
            item.subsPlanItemSubInfo.text = plan.subInfo
            item.subsPlanItemLimitSale.visibility = if (plan.isLimitTimeSale) View.VISIBLE else View.GONE
            item.subsPlanItemRadio.isSelected = plan == selectedPlan
            item.root.setOnClickListener {
                selectedPlan = plan
                initPlan()
            }
            binding.subsPlanLayout.addView(item.root)
        }
        // For plans [A(more), B] the button shows until it is tapped; for [B, C] it never shows.
        binding.subsPlanMoreButton.visibility =
            if (!showMorePlans && plans.any { it.isInMore }) View.VISIBLE else View.GONE
        binding.subsUnavailableHint.visibility = if (plans.isEmpty()) View.VISIBLE else View.GONE
    }

    /**
     * Each answer starts collapsed; tapping its row toggles it.
     */
    private fun initQna() {
        val binding = binding ?: return
        binding.subsQnaLayout.removeAllViews()
        SubsTool.qna().forEach { qna ->
            val item = SubsQnaItemBinding.inflate(layoutInflater, binding.subsQnaLayout, false)
            item.premiumQnaItemTitle.text = qna.question
            item.premiumQnaItemContent.text = qna.answer
            item.premiumQnaItemContent.visibility = View.GONE
            item.root.setOnClickListener {
                // Derived from the current visibility, so a second tap collapses the answer and
                // turns the arrow back to 0 degrees.
                val open = item.premiumQnaItemContent.visibility != View.VISIBLE
                item.premiumQnaItemContent.visibility = if (open) View.VISIBLE else View.GONE
                item.premiumQnaItemExtendIcon.rotation = if (open) 180f else 0f
            }
            binding.subsQnaLayout.addView(item.root)
        }
    }

    private fun onPurchaseClick() {
        // Checks run in order: a selected plan, then login, then no unfinished Play purchase. Only
        // then is the pay-method dialog shown.
        val plan = selectedPlan ?: return
        if (!LoginTool.isLogin()) {
            showLoginDialog()
            return
        }
        if (SubsTool.isMyPurchaseNotFinish()) {
            showPurchaseNotFinishDialog()
            return
        }
        // A plan without an id is passed as an empty string.
        DialogTool.showPurchaseDialog(requireContext(), plan.id ?: "", plan.isLimitTimeSale, IapPayChoiceListener(this))
    }

    /** Creates the server order for the selected plan, then pays it by credit card or Google Play. */
    fun iapPay(isCreditCard: Boolean = false) {
        val plan = selectedPlan ?: return
        // The product is looked up before any server order is created, so a missing Play product
        // stops the flow without leaving an order behind.
        val productItem = products.firstOrNull { it.productId == plan.iapProductId }
        // A credit-card payment does not need the Play product, so only the Play path checks for
        // it.
        if (!isCreditCard && productItem == null) {
            showDialog(message = getString(R.string.error_subs_product_not_found))
            fetchBillingData()
            return
        }
        // The order holds one cart entry, the plan id. pay_by is set only for credit card; for
        // Play it is left as the request object's default.
        val requestObject = SubsOrderRequestObject(LoginTool.memberId(), listOf(SubsOrderCartRequestObject(plan.id ?: "")))
        if (isCreditCard) requestObject.pay_by = "allpay_credit"
        showLoading()
        RequestTool.subsOrder(requestObject) { result, body ->
            dismissLoading()
            if (isOutOfScreen()) return@subsOrder
            when (result) {
                HttpTool.Result.Success -> {
                    if (body == null || !body.isSuccess()) {
                        showDialog(message = body?.message ?: "")
                    } else if (isCreditCard) {
                        performCreditCard(SubsIapPayRequestObject(requestObject.member_id, body.data?.orderSn ?: "", SubsIapPayDataRequestObject()))
                    } else if (productItem != null) {
                        // insertTime and updateTime start equal; showPurchaseNotFinishDialog later
                        // measures the payment deadline from insertTime.
                        val now = Calendar.getInstance(Locale.TAIWAN).timeInMillis
                        // The record is saved before the billing flow starts, so an interrupted
                        // purchase still leaves its order number to resume.
                        SubsTool.updateRecord(requestObject.member_id, SubsIapRecordObject(
                            memberId = requestObject.member_id,
                            orderSn = body.data?.orderSn ?: "",
                            product = plan,
                            insertTime = now,
                            updateTime = now
                        ))
                        // The billing flow's outcome does not return here; it arrives through
                        // onPurchasesUpdated.
                        performBillingFlow(this, productItem, requestObject, body)
                    }
                }
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                else -> {}
            }
        }
    }

    /**
     * Asks the server for a payment page for the order and opens it in CreditCardFragment.
     */
    private fun performCreditCard(request: SubsIapPayRequestObject) {
        showLoading()
        RequestTool.subsCreditCard(request) { result, body ->
            dismissLoading()
            if (isOutOfScreen()) return@subsCreditCard
            when (result) {
                HttpTool.Result.Success -> {
                    val html = body?.html
                    // A success reply with empty HTML is treated as a failure and shows the server
                    // message instead.
                    if (body != null && body.isSuccess() && !html.isNullOrEmpty()) {
                        transitFragment(CreditCardFragment().apply { paymentHtml = html })
                    } else {
                        showDialog(message = body?.message ?: "")
                    }
                }
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                else -> {}
            }
        }
    }

    //------- Billing ------
    private fun isBillingClientDisconnect(): Boolean =
        billingClient == null || billingClient?.connectionState != BillingClient.ConnectionState.CONNECTED

    /**
     * Each call builds a new client with this fragment as both the purchases listener and the
     * connection listener. The connection result comes back in onBillingSetupFinished.
     */
    private fun initBillingClient() {
        LogTool.printLog(TAG, "initBillingClient")
        billingClient = BillingClient.newBuilder(requireContext())
            .setListener(this)
            .enablePendingPurchases()
            .build()
        billingClient?.startConnection(this)
    }

    override fun onBillingSetupFinished(billingResult: BillingResult) {
        // Handling is posted to the Main dispatcher and done by billingSetupFinishedResult with
        // this fragment.
        CoroutineScope(Dispatchers.Main).launch { billingSetupFinishedResult(this@SubsFragment, billingResult) }
    }

    override fun onBillingServiceDisconnected() {
        LogTool.printLog(TAG, "onBillingServiceDisconnected")
    }

    override fun onPurchasesUpdated(billingResult: BillingResult, purchases: MutableList<Purchase>?) {
        // Purchase updates that arrive after the view is gone are dropped.
        if (isOutOfScreen()) return
        CoroutineScope(Dispatchers.Main).launch { purchasesUpdatedResult(this@SubsFragment, billingResult, purchases) }
    }

    fun fetchBillingData() {
        if (isOutOfScreen()) return
        // When the client is not connected, it reconnects and returns without querying.
        if (isBillingClientDisconnect()) {
            initBillingClient()
            return
        }
        // For plan product ids ["m1", null, "", "m1", "y1"], this gives ["m1", "y1"].
        val ids = SubsTool.plans().mapNotNull { it.iapProductId }.filter { it.isNotEmpty() }.distinct()
        // Returns before showLoading, so no spinner is left when there is nothing to query.
        if (ids.isEmpty()) return
        showLoading()
        val params = QueryProductDetailsParams.newBuilder()
            .setProductList(ids.map {
                QueryProductDetailsParams.Product.newBuilder()
                    .setProductId(it)
                    .setProductType(BillingClient.ProductType.SUBS)
                    .build()
            })
            .build()
        // Product details and the result code go to fetchBillingDataResult on the Main dispatcher.
        billingClient?.queryProductDetailsAsync(params) { result, details ->
            CoroutineScope(Dispatchers.Main).launch { fetchBillingDataResult(this@SubsFragment, details, result) }
        }
    }

    fun performUpdatePurchase(orderId: String) {
        if (isOutOfScreen()) return
        // Asks the client for owned subscription purchases; orderId is passed along untouched to
        // performUpdatePurchaseResult.
        val params = QueryPurchasesParams.newBuilder().setProductType(BillingClient.ProductType.SUBS).build()
        billingClient?.queryPurchasesAsync(params) { _, purchases ->
            CoroutineScope(Dispatchers.Main).launch { performUpdatePurchaseResult(this@SubsFragment, purchases, orderId) }
        }
    }

    fun performSendPurchaseToServer(purchase: Purchase) {
        // The receipt data is filled from the Purchase. The member id and order number come from
        // the account identifiers stored on the purchase and are empty strings when absent.
        val request = SubsIapPayRequestObject(receiptData = SubsIapPayDataRequestObject().copy(purchase))
        request.member_id = purchase.accountIdentifiers?.obfuscatedAccountId.orEmpty()
        request.order_sn = purchase.accountIdentifiers?.obfuscatedProfileId.orEmpty()
        performSendPurchaseToServer(request)
    }

    fun performSendPurchaseToServer(request: SubsIapPayRequestObject) {
        if (isOutOfScreen()) return
        showLoading()
        RequestTool.subsPay(request) { result, body ->
            if (isOutOfScreen()) return@subsPay
            // A reply saying the receipt was already sent counts as success too, so a retried
            // receipt still moves on to the acknowledge step.
            if (result == HttpTool.Result.Success && body != null && (body.isSuccess() || body.isAlreadySendServer())) {
                // Marks the current member's record as sent to the server and refreshes its update
                // time.
                SubsTool.myRecord()?.let {
                    LogTool.printLog(TAG, "updateRecord, memberId=${it.memberId}, orderSn=${it.orderSn}, isSendServer=true")
                    SubsTool.updateRecord(it.memberId, it.copy(
                        updateTime = Calendar.getInstance(Locale.TAIWAN).timeInMillis,
                        isSendServer = true
                    ))
                }
                // Loading is left showing here; performAcknowledgeToGoogle dismisses or re-shows
                // it.
                performAcknowledgeToGoogle(request.receiptData.purchaseToken)
            } else {
                // On any failure, the unfinished-purchase dialog offers a retry.
                dismissLoading()
                showPurchaseNotFinishDialog()
            }
        }
    }

    fun performAcknowledgeToGoogle(purchaseToken: String) {
        if (isOutOfScreen()) return
        // When disconnected, it stops the spinner and reconnects without acknowledging.
        if (isBillingClientDisconnect()) {
            dismissLoading()
            initBillingClient()
            return
        }
        showLoading()
        val params = AcknowledgePurchaseParams.newBuilder().setPurchaseToken(purchaseToken).build()
        billingClient?.acknowledgePurchase(params) { billingResult ->
            CoroutineScope(Dispatchers.Main).launch {
                if (isOutOfScreen()) return@launch
                // acknowledgeToGoogleResult receives the result, again only while the view is on
                // screen.
                acknowledgeToGoogleResult(this@SubsFragment, billingResult)
            }
        }
    }

    /** Refreshes the member's account so the new subscription shows at once. */
    fun fetchAccountData() {
        // Dismisses loading whatever the result. loginObject is replaced only on a successful
        // reply, and failures are silent.
        RequestTool.updateAccount(LoginTool.memberId()) { result, body ->
            dismissLoading()
            if (isOutOfScreen()) return@updateAccount
            if (result == HttpTool.Result.Success && body?.isSuccess() == true) {
                LoginTool.loginObject = body
            }
        }
    }

    fun showPurchaseNotFinishDialog() {
        if (isOutOfScreen()) return
        // Returns without a dialog when this member has no record or the record is already
        // finished.
        val recordItem = SubsTool.myRecord() ?: return
        if (!SubsTool.isMyPurchaseNotFinish()) return
        // The deadline check starts from insertTime, the time the server order was first saved.
        val deadline = Calendar.getInstance(Locale.TAIWAN).apply { timeInMillis = recordItem.insertTime }
        val content = getString(R.string.format_billing_not_finish_content, recordItem.product?.name ?: "", recordItem.orderSn)
        billingNotFinishDialog?.dismiss()
        // The dialog cannot be cancelled, so the user must choose retry or close. Delete is
        // offered only after DateTool reports the deadline passed.
        billingNotFinishDialog = MaterialDialog(requireContext()).apply {
            title(text = getString(R.string.dialog_billing_not_finish_title))
            message(text = content)
            cancelable(false)
            cancelOnTouchOutside(false)
            positiveButton(R.string.retry, click = PurchaseNotFinishDialogAction(recordItem, this@SubsFragment))
            negativeButton(R.string.close)
            if (DateTool.isOverBillingPayDeadline(deadline)) {
                neutralButton(R.string.delete_record, click = PurchaseNotFinishCleanAction(recordItem))
            }
            show()
        }
    }

    /**
     * Closing the connection leaves billingClient non-null but not connected, so
     * isBillingClientDisconnect reports it as down.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        billingNotFinishDialog?.dismiss()
        billingClient?.endConnection()
    }
}
