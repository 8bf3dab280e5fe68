/*
 * Shows one plus-ticket session and prices a ticket order from three counters: selectPlan,
 * exchangeNum and buyNum. updateView wires every view once. checkUserPaidStatus, updatePricePlan
 * and updatePrice then set the plan from the member's status, highlight it, and recompute the
 * totals from the two number selectors. The next button refreshes the member through
 * fetchMemberData(true), checkData validates login, ticket count and plan against the new status,
 * and goNext copies plusItem and both counts into the next fragment. plusItem and the counts
 * survive recreation as Bundle entries, with plusItem stored as GSON text.
 */
package tw.com.talrolor.sydavik.fragment.ticket.plus

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberPaidStatus
import tw.com.talrolor.sydavik.databinding.TicketPlusDetailBinding
import tw.com.talrolor.sydavik.databinding.TicketPlusPriceBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusDataResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool

/**
 * Detail of a plus ticket session: the member picks how many tickets to exchange with plus
 * credits and how many to buy at the price of a plan (0 = non-member, 1 = free member, 2 = paid
 * member), then goes on to seat booking (when the session requires seats) or the attention page.
 * Set plusItem before showing it.
 */
class TicketPlusDetailFragment : BaseFragment<TicketPlusDetailBinding>() {

    /** Default per-ticket fee, used when the session has none. */
    private val IBonFee = 30
    /**
     * 0 is non-member, 1 is free member and 2 is paid member. Any value other than 0 or 1 is
     * priced as paid in getSelectedPrice.
     */
    private var selectPlan = 0

    /**
     * Must be set before display; onViewCreated pops the fragment when it is null.
     */
    var plusItem: TicketPlusDataResultObject? = null
    /**
     * Both counts are read back from the selectors in updatePrice, saved to the Bundle and handed
     * to the next fragment.
     */
    var exchangeNum = 0
    var buyNum = 0

    /**
     * A fee of "45" gives 45; a null or non-numeric fee such as "N/A" falls back to IBonFee, 30.
     */
    private fun getFee(): Int = plusItem?.fee?.toIntOrNull() ?: IBonFee

    /**
     * For selectPlan 1 with freeMemberPrice "250" this gives 250; a null or unparsable price gives
     * 0.
     */
    private fun getSelectedPrice(): Int = when (selectPlan) {
        0 -> plusItem?.noneMemberPrice
        1 -> plusItem?.freeMemberPrice
        else -> plusItem?.paidMemberPrice
    }?.toIntOrNull() ?: 0

    /**
     * Builds the whole screen from plusItem, then applies the member status, plan highlight and
     * prices, and refreshes the member when logged in.
     */
    private fun updateView() {
        binding?.apply {
            ImageTool.loadUrl(this@TicketPlusDetailFragment, plusItem?.picUrlH, ticketPlusDetailCover, ImageTool.ImageType.HORIZONTAL)
            ticketPlusDetailCover.setOnClickListener { showCoverViewer() }

            // The fallback applies only when eventCname is null; an empty string is shown as is.
            ticketPlusDetailChtTitle.text = plusItem?.eventCname ?: plusItem?.title
            ticketPlusDetailEngTitle.text = plusItem?.eventEname ?: plusItem?.englishTitle
            ticketPlusDetailDateTitle.setText(R.string.show_date)
            ticketPlusDetailDate.text = plusItem?.eventDatetime
            ticketPlusDetailTime.text = plusItem?.clockShowtime
            ticketPlusDetailLocationTitle.setText(R.string.show_location)
            ticketPlusDetailLocation.text = plusItem?.eventLocation
            ticketPlusDetailSpec.text = getString(R.string.format_duration_ranking,
                getString(R.string.format_duration, plusItem?.duration),
                plusItem?.rating
            )
            // The HTML body is parsed in legacy mode and trimmed to drop leading and trailing
            // blank lines.
            ticketPlusDetailIntro.text = HtmlCompat.fromHtml(plusItem?.content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY).trim()
            ticketPlusMoreInfoButton.visibility = if (plusItem?.sessionUrl.isNullOrBlank()) View.GONE else View.VISIBLE
            ticketPlusMoreInfoButton.setOnClickListener { openSessionWeb() }

            ticketPlusDetailExchangeSelector.setText(exchangeNum.toString())
            // The exchange picker runs from 0 to the number of available plus credits; with 3
            // credits it offers 0 to 3.
            ticketPlusDetailExchangeSelector.setNumberPicker(0, LoginTool.plusSnAvailableData().size)
            ticketPlusDetailExchangeSelector.selectionTitle = getString(R.string.placeholder_ticket_exchange)
            ticketPlusDetailExchangeSelector.multiChoice = false
            ticketPlusDetailExchangeSelector.onSelectionChangeListener = { updatePrice() }
            ticketPlusDetailExchangeLayout.visibility = if (LoginTool.plusSnAvailableData().isEmpty()) View.GONE else View.VISIBLE
            ticketPlusDetailExchangeNum.text = LoginTool.plusSnAvailableData().size.toString()

            ticketPlusDetailBuySelector.setText(buyNum.toString())
            // Missing or unparsable maxAccom allows at most 1 bought ticket.
            ticketPlusDetailBuySelector.setNumberPicker(0, plusItem?.maxAccom?.toIntOrNull() ?: 1)
            ticketPlusDetailBuySelector.selectionTitle = getString(R.string.placeholder_ticket_buy)
            ticketPlusDetailBuySelector.multiChoice = false
            ticketPlusDetailBuySelector.onSelectionChangeListener = { updatePrice() }
            // Overwritten with the selected plan's price by updatePrice at the end of this method.
            ticketPlusDetailBuyPrice.text = plusItem?.paidMemberPrice
            ticketPlusDetailFeeInfo.text = getString(R.string.ticket_plus_fee_info, getFee().toString())

            ticketPlusPriceNoneLayout.apply {
                ticketPlusPriceTitle.text = getString(R.string.plus_member_none)
                ticketPlusPrice.text = plusItem?.noneMemberPrice
                // INVISIBLE rather than GONE keeps the row the same height as the others.
                ticketPlusPriceLink.visibility = View.INVISIBLE
                root.setOnClickListener { selectNonePlan() }
            }
            ticketPlusPriceFreeLayout.apply {
                ticketPlusPriceTitle.text = getString(R.string.plus_member_free)
                ticketPlusPrice.text = plusItem?.freeMemberPrice
                ticketPlusPriceLink.setOnClickListener { openRegisterWebFromSelector() }
                root.setOnClickListener { selectFreePlan() }
            }
            ticketPlusPricePaidLayout.apply {
                ticketPlusPriceTitle.text = getString(R.string.plus_member_paid)
                ticketPlusPrice.text = plusItem?.paidMemberPrice
                ticketPlusPriceLink.setOnClickListener { openRegisterWeb() }
                root.setOnClickListener { selectPaidPlan() }
            }

            ticketPlusDetailBackButton.setOnClickListener { onBackClick() }
            ticketPlusDetailNextButton.setOnClickListener { onNextButtonClick() }

            ticketPlusDetailAttentionTitle.setText(R.string.ticket_preorder_attention_title)
            ticketPlusDetailAttentionContent.setText(R.string.ticket_preorder_attention_content)

            // The status must set selectPlan first, because the highlight and the prices both read
            // it.
            checkUserPaidStatus()
            updatePricePlan()
            updatePrice()
            if (LoginTool.isLogin()) {
                fetchMemberData()
            }
        }
    }

    /**
     * A selected row gets an accent background with white text and link; otherwise a white
     * background, accent text and a gray link.
     */
    private fun updatePricePlan(binding: TicketPlusPriceBinding, isSelected: Boolean) {
        val backColor = if (isSelected) R.color.colorAccent else R.color.white
        val textColor = if (isSelected) R.color.white else R.color.colorAccent
        val linkColor = if (isSelected) R.color.white else R.color.gray33
        binding.ticketPlusPriceLayout.setBackgroundResource(backColor)
        binding.ticketPlusPriceTitle.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        binding.ticketPlusPrice.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        binding.ticketPlusPriceUnit.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        binding.ticketPlusPriceLink.setTextColor(ContextCompat.getColor(requireContext(), linkColor))
    }

    private fun updatePricePlan() {
        binding?.apply {
            updatePricePlan(ticketPlusPriceNoneLayout, selectPlan == 0)
            updatePricePlan(ticketPlusPriceFreeLayout, selectPlan == 1)
            updatePricePlan(ticketPlusPricePaidLayout, selectPlan == 2)
        }
    }

    /** Tickets bought are offered only once every exchange credit is used; each ticket pays the fee. */
    private fun updatePrice() {
        // With 2 credits, exchangeNum 2, buyNum 1, price 250 and fee 30: ticket price 250, fee 30
        // × 3 = 90, total 2 × 30 + 1 × (250 + 30) = 340.
        binding?.apply {
            exchangeNum = ticketPlusDetailExchangeSelector.text.toString().toIntOrNull() ?: 0
            buyNum = ticketPlusDetailBuySelector.text.toString().toIntOrNull() ?: 0
            // With 2 credits but exchangeNum 1, buying is hidden and buyNum is forced to 0, so the
            // total is 1 × 30 = 30.
            val limited = exchangeNum != LoginTool.plusSnAvailableData().size
            ticketPlusDetailBuyLayout.visibility = if (limited) View.GONE else View.VISIBLE
            if (limited) {
                buyNum = 0
                ticketPlusDetailBuySelector.setText(buyNum.toString())
            }
            val price = getSelectedPrice()
            val num = exchangeNum + buyNum
            ticketPlusDetailBuyPrice.text = price.toString()
            ticketPlusDetailTicketPrice.text = (buyNum * price).toString()
            ticketPlusDetailTicketFee.text = (getFee() * num).toString()
            ticketPlusDetailNum.text = num.toString()
            ticketPlusDetailPrice.text = (exchangeNum * getFee() + buyNum * (price + getFee())).toString()
        }
    }

    /**
     * Without plusItem there is nothing to show, so it leaves at once.
     */
    override fun onViewCreated() {
        if (plusItem != null) {
            updateView()
        } else {
            popFragment()
        }
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        savedInstanceState?.run {
            // Keys match those written in onSaveInstanceState.
            plusItem = GsonTool.stringToObject<TicketPlusDataResultObject>(getString("plusItem", ""))
            exchangeNum = getInt("exchangeNum", 0)
            buyNum = getInt("buyNum", 0)
        }
    }

    override fun onResume() {
        super.onResume()
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showBackButton(true)
        showMemberIcon(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // plusItem is stored as GSON text because the Bundle holds only simple values.
        outState.putString("plusItem", GsonTool.objectToString(plusItem))
        outState.putInt("exchangeNum", exchangeNum)
        outState.putInt("buyNum", buyNum)
    }

    /** Paid members buy at the paid price; free-period members cannot take the non-member plan. */
    private fun checkUserPaidStatus() {
        binding?.let {
            when (LoginTool.paidStatus()) {
                // Paid members see no plan rows at all; the price is fixed to the paid price.
                MemberPaidStatus.Paid -> {
                    selectPlan = 2
                    it.ticketPlusPriceNoneLayout.root.visibility = View.GONE
                    it.ticketPlusPriceFreeLayout.root.visibility = View.GONE
                    it.ticketPlusPricePaidLayout.root.visibility = View.GONE
                }
                // Free-period members start on the free plan and may still tap the paid row, which
                // checkData then rejects.
                MemberPaidStatus.InFreePeriod -> {
                    selectPlan = 1
                    it.ticketPlusPriceNoneLayout.root.visibility = View.GONE
                    it.ticketPlusPriceFreeLayout.root.visibility = View.VISIBLE
                    it.ticketPlusPricePaidLayout.root.visibility = View.VISIBLE
                }
                else -> {
                    selectPlan = 0
                    it.ticketPlusPriceNoneLayout.root.visibility = View.VISIBLE
                    it.ticketPlusPriceFreeLayout.root.visibility = View.VISIBLE
                    it.ticketPlusPricePaidLayout.root.visibility = View.VISIBLE
                }
            }
        }
    }

    /**
     * The next-step button opens the register web page.
     */
    private fun showSolutionDialog() {
        showActionDialog(
            title = getString(R.string.dialog_solution_title),
            message = getString(R.string.dialog_solution_message),
            positiveButtonText = getString(R.string.next_step),
            positiveButtonListener = { OpenWebTool.openWeb(requireContext(), ApiTool.webRegister()) }
        )
    }

    /** Refreshes the member; with isCheckData the picked plan is then checked before going on. */
    private fun fetchMemberData(isCheckData: Boolean = false) {
        showLoading()
        // Loading is dismissed before the screen check so it never stays up after leaving.
        RequestTool.updateAccount(LoginTool.memberId()) { result, data ->
            dismissLoading()
            if (isOutOfScreen()) return@updateAccount
            when (result) {
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                    return@updateAccount
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                    return@updateAccount
                }
                HttpTool.Result.Success -> {
                    if (data != null && data.isSuccess()) {
                        LoginTool.loginObject = data
                    } else {
                        // An unsuccessful reply logs the member out, so checkData then asks for
                        // login.
                        LoginTool.logout()
                    }
                }
                else -> {}
            }
            // When checking, the plan the user picked is kept instead of being reset from the
            // status, so checkData can judge it.
            if (!isCheckData) {
                checkUserPaidStatus()
            }
            updatePricePlan()
            updatePrice()
            if (isCheckData) {
                checkData()
            }
        }
    }

    /**
     * A non-member who picked plan 1 or 2, or a free-period member who picked plan 2, gets the
     * solution dialog instead of going on.
     */
    private fun checkData() {
        if (!LoginTool.isLogin()) {
            showLoginDialog()
        } else if (buyNum + exchangeNum == 0) {
            showDialog(message = getString(R.string.empty_select_ticket))
        } else if (LoginTool.paidStatus() == MemberPaidStatus.None && selectPlan != 0 ||
            LoginTool.paidStatus() == MemberPaidStatus.InFreePeriod && selectPlan == 2
        ) {
            showSolutionDialog()
        } else {
            goNext()
        }
    }

    /** Sessions with seats go to seat booking first; others go straight to the attention page. */
    private fun goNext() {
        // Both targets receive the same plusItem and counts; only the seat step decides seats.
        if (plusItem?.requireBookSeat() == true) {
            val fragment = TicketPlusSeatFragment()
            fragment.plusItem = plusItem
            fragment.exchangeNum = exchangeNum
            fragment.buyNum = buyNum
            transitFragment(fragment, "plusSeat")
        } else {
            val fragment = TicketPlusAttentionFragment()
            fragment.plusItem = plusItem
            fragment.exchangeNum = exchangeNum
            fragment.buyNum = buyNum
            // No seat booking, so an empty seat list is passed.
            fragment.seats = listOf()
            transitFragment(fragment, "plusAttention")
        }
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): TicketPlusDetailBinding {
        return TicketPlusDetailBinding.inflate(inflater, container, false)
    }

    // Clicks
    private fun showCoverViewer() {
        binding?.let { ImageTool.showImageViewer(this, it.ticketPlusDetailCover, plusItem?.picUrlH) }
    }

    private fun openSessionWeb() {
        OpenWebTool.openWeb(requireContext(), plusItem?.sessionUrl)
    }

    private fun openRegisterWeb() {
        hideSoftKeyboard()
        OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
    }

    /**
     * Reuses openRegisterWeb unchanged, including hiding the keyboard.
     */
    private fun openRegisterWebFromSelector() {
        openRegisterWeb()
    }

    /**
     * Each plan click sets the index, then redraws the highlight and totals.
     */
    private fun selectNonePlan() {
        selectPlan = 0
        updatePricePlan()
        updatePrice()
    }

    private fun selectFreePlan() {
        selectPlan = 1
        updatePricePlan()
        updatePrice()
    }

    private fun selectPaidPlan() {
        selectPlan = 2
        updatePricePlan()
        updatePrice()
    }

    private fun onBackClick() {
        popFragment()
    }

    /**
     * Quick checks run before any network call; checkData repeats them after the refresh, because
     * a failed refresh can log the member out.
     */
    private fun onNextButtonClick() {
        if (!LoginTool.isLogin()) {
            showLoginDialog()
        } else if (exchangeNum + buyNum == 0) {
            showDialog(message = getString(R.string.empty_select_ticket))
        } else {
            fetchMemberData(true)
        }
    }
}
