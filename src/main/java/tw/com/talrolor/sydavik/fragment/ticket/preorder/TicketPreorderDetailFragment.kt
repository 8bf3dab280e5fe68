/*
 * Shows a preorder ticket detail screen for one movie item, which is either a coming-release item
 * or a movie-group item. The member chooses how many tickets to redeem with available serials, how
 * many to buy, and which membership price plan applies. onViewCreated picks one of two populate
 * paths that fill the same layout and wire the selectors and plan cards. Each path then runs
 * checkUserPaidStatus, updatePricePlan and updatePrice in that order, so the plan is fixed before
 * the cards are colored and the totals drawn. selectPlan, exchangeNum and buyNum are the shared
 * state that the click handlers change and updatePrice recomputes from. Next validates locally,
 * refreshes the account from the server, validates again in checkData and then hands the selection
 * to the confirm fragment.
 */
package tw.com.talrolor.sydavik.fragment.ticket.preorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.google.gson.Gson

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberPaidStatus
import tw.com.talrolor.sydavik.databinding.TicketPlusDetailBinding
import tw.com.talrolor.sydavik.databinding.TicketPlusPriceBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingLuxComingResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool

/**
 * The caller sets ezdingItem or comingItem before the view is created; if neither is set, the
 * screen pops itself.
 */
class TicketPreorderDetailFragment : BaseFragment<TicketPlusDetailBinding>() {

    /**
     * Fallback per-ticket fee that getFee uses when neither item carries a fee value.
     */
    private val IBonFee = 30
    /**
     * Selected price plan: 0 is non-member, 1 is free member, 2 is paid member. getSelectedPrice
     * prices any other value as paid.
     */
    private var selectPlan = 0

    /**
     * Item for the coming-release path. When both items are set, onViewCreated uses ezdingItem,
     * but getFee and getSelectedPrice still check this one first.
     */
    var comingItem: TicketEzdingLuxComingResultObject? = null
    var ezdingItem: TicketEzdingMovieGroupResultObject? = null
    /**
     * Ticket counts to redeem with serials and to buy. They seed the selectors, are overwritten
     * from the selector text by updatePrice, are saved across recreation and are passed on by
     * goNext.
     */
    var exchangeNum = 0
    var buyNum = 0

    /**
     * Takes the fee from comingItem first, then ezdingItem, then the fixed fallback, so a missing
     * fee on one item falls through to the next.
     */
    private fun getFee(): Int {
        return comingItem?.`product`?.`IbonFee`
            ?: ezdingItem?.`product`?.`IbonFee`
            ?: IBonFee
    }

    /**
     * Picks the non-member, free-member or paid-member price for selectPlan. It prefers comingItem
     * and returns early when that price parses, otherwise it uses ezdingItem's price. A value that
     * is null or not a whole number falls through, and if neither parses the result is 0. For
     * example, plan 1 with freeMemberPrice "1.5" on both items prices bought tickets at 0.
     */
    private fun getSelectedPrice(): Int {
        var price = 0
        if(selectPlan == 0) {
            comingItem?.`product`?.`noneMemberPrice`?.toIntOrNull()?.let {
                return it
            }
            ezdingItem?.`product`?.`noneMemberPrice`?.toIntOrNull()?.let {
                price = it
            }
        }
        else if(selectPlan == 1) {
            comingItem?.`product`?.`freeMemberPrice`?.toIntOrNull()?.let {
                return it
            }
            ezdingItem?.`product`?.`freeMemberPrice`?.toIntOrNull()?.let {
                price = it
            }
        }
        else {
            comingItem?.`product`?.`paidMemberPrice`?.toIntOrNull()?.let {
                return it
            }
            ezdingItem?.`product`?.`paidMemberPrice`?.toIntOrNull()?.let {
                price = it
            }
        }
        return price
    }

    /**
     * Fills the layout from comingItem: cover image with a full-size viewer, titles, fixed release
     * date and location texts, duration and rating, both selectors and the three plan cards, all
     * wired to the coming click handlers.
     */
    private fun updateComing() {
        binding?.apply{

            val url = comingItem?.`coverHorizonFullpath1920x1080`
            ImageTool.loadUrl(this@TicketPreorderDetailFragment, url, this.ticketPlusDetailCover, ImageTool.ImageType.HORIZONTAL)
            this.ticketPlusDetailCover.setOnClickListener {
                ImageTool.showImageViewer(
                    this@TicketPreorderDetailFragment,
                    this.ticketPlusDetailCover,
                    comingItem?.`coverHorizonFullpath1920x1080`
                )
            }

            this.ticketPlusDetailChtTitle.text = comingItem?.`product`?.`name`
            this.ticketPlusDetailEngTitle.text = comingItem?.`englishTitle`

            this.ticketPlusDetailTimeTitle.visibility = View.GONE
            this.ticketPlusDetailTime.visibility = View.GONE

            this.ticketPlusDetailDateTitle.setText(R.string.show_date)
            this.ticketPlusDetailDate.setText(R.string.show_date_release_date)
            this.ticketPlusDetailLocationTitle.setText(R.string.show_location)
            this.ticketPlusDetailLocation.setText(R.string.show_location_release_location)

            // A duration that is blank or the string "0" shows the unknown-duration text instead
            // of a formatted length. A blank rating likewise shows the unknown-rating text.
            this.ticketPlusDetailSpec.text = getString(R.string.format_duration_ranking,
                if(comingItem?.`duration`.isNullOrBlank() || comingItem?.`duration` == "0"){
                    getString(R.string.duration_unknown) // 尚未公告片長
                }
                else{
                    getString(R.string.format_duration, comingItem?.`duration`)
                },
                if(comingItem?.`rating`.isNullOrBlank()){
                    getString(R.string.ranking_unknown) // 尚未公告分級
                }
                else{
                    comingItem?.`rating`
                }
            )

            this.ticketPlusDetailIntroTitle.visibility = View.GONE
            this.ticketPlusDetailIntro.visibility = View.GONE
            this.ticketPlusMoreInfoButton.visibility = View.GONE

            // The redemption picker runs from 0 to the number of available serials, and the whole
            // redemption row is hidden when there are none.
            this.ticketPlusDetailExchangeSelector.setText(exchangeNum.toString())
            this.ticketPlusDetailExchangeSelector.setNumberPicker(
                0, LoginTool.plusSnAvailableData().size
            )
            this.ticketPlusDetailExchangeSelector.selectionTitle = getString(R.string.placeholder_ticket_exchange)
            this.ticketPlusDetailExchangeSelector.multiChoice = false
            this.ticketPlusDetailExchangeSelector.onSelectionChangeListener = {
                updatePrice()
            }
            this.ticketPlusDetailExchangeLayout.visibility = if(LoginTool.plusSnAvailableData().isEmpty()) View.GONE else View.VISIBLE
            this.ticketPlusDetailExchangeNum.text = LoginTool.plusSnAvailableData().size.toString()

            this.ticketPlusDetailBuySelector.setText(buyNum.toString())
            // The purchase cap comes from plusMax; a missing or non-numeric value caps it at 1.
            this.ticketPlusDetailBuySelector.setNumberPicker(
                0, comingItem?.`product`?.`plusMax`?.toIntOrNull() ?: 1
            )
            this.ticketPlusDetailBuySelector.selectionTitle = getString(R.string.placeholder_ticket_buy)
            this.ticketPlusDetailBuySelector.multiChoice = false
            this.ticketPlusDetailBuySelector.onSelectionChangeListener = {
                updatePrice()
            }
            // Shows the paid-member price regardless of selectPlan; the plan cards below show each
            // plan's own price.
            this.ticketPlusDetailBuyPrice.text = comingItem?.`product`?.`paidMemberPrice`
            this.ticketPlusDetailFeeInfo.text = getString(R.string.ticket_plus_fee_info, getFee().toString())

            // The non-member card has no link. INVISIBLE hides it but keeps its space in the card,
            // unlike GONE.
            this.ticketPlusPriceNoneLayout.apply{
                ticketPlusPriceTitle.text = getString(R.string.plus_member_none)
                ticketPlusPrice.text = comingItem?.`product`?.`noneMemberPrice`
                ticketPlusPriceLink.visibility = View.INVISIBLE
                root.setOnClickListener { // 未參加
                    onComingNonePlanClick()
                }
            }
            this.ticketPlusPriceFreeLayout.apply{ // 免費
                ticketPlusPriceTitle.text = getString(R.string.plus_member_free)
                ticketPlusPrice.text = comingItem?.`product`?.`freeMemberPrice`
                ticketPlusPriceLink.setOnClickListener { // 註冊(免費)
                    onComingRegisterLinkClick()
                }
                root.setOnClickListener { // 免費參加
                    onComingFreePlanClick()
                }
            }
            this.ticketPlusPricePaidLayout.apply{ // 付費
                ticketPlusPriceTitle.text = getString(R.string.plus_member_paid)
                ticketPlusPrice.text = comingItem?.`product`?.`paidMemberPrice`
                ticketPlusPriceLink.setOnClickListener { // 開通(付費)
                    onComingRegisterLinkClick()
                }
                root.setOnClickListener { // 付費參加
                    onComingPaidPlanClick()
                }
            }

            this.ticketPlusDetailBackButton.setOnClickListener { // 上一步
                onComingBackClick()
            }
            this.ticketPlusDetailNextButton.setOnClickListener { // 下一步
                onComingNextClick()
            }

            this.ticketPlusDetailAttentionTitle.setText(R.string.ticket_preorder_attention_title)
            this.ticketPlusDetailAttentionContent.setText(R.string.ticket_preorder_attention_content)

            // checkUserPaidStatus must run first because it sets selectPlan, which the card colors
            // and totals depend on. Logged-in users then get a server refresh that repeats all
            // three steps with fresh membership data.
            checkUserPaidStatus()
            updatePricePlan()
            updatePrice()
            if(LoginTool.isLogin()) {
                fetchMemberData() // 刷新會員資料
            }
        }
    }

    /**
     * Fills the same layout as updateComing, but from ezdingItem, using its poster, English group
     * name and movieLength. Unlike the coming path, the duration is formatted without checking for
     * a blank or zero value.
     */
    private fun updateEzding() {
        binding?.apply {

            val url = ezdingItem?.`moviePoster`
            ImageTool.loadUrl(this@TicketPreorderDetailFragment, url, this.ticketPlusDetailCover, ImageTool.ImageType.HORIZONTAL)
            this.ticketPlusDetailCover.setOnClickListener {
                ImageTool.showImageViewer(
                    this@TicketPreorderDetailFragment,
                    this.ticketPlusDetailCover,
                    ezdingItem?.`moviePoster`
                )
            }

            this.ticketPlusDetailChtTitle.text = ezdingItem?.`product`?.`name`
            this.ticketPlusDetailEngTitle.text = ezdingItem?.`movieGroupEName`

            this.ticketPlusDetailTimeTitle.visibility = View.GONE
            this.ticketPlusDetailTime.visibility = View.GONE

            this.ticketPlusDetailDateTitle.setText(R.string.show_date)
            this.ticketPlusDetailDate.setText(R.string.show_date_release_date)
            this.ticketPlusDetailLocationTitle.setText(R.string.show_location)
            this.ticketPlusDetailLocation.setText(R.string.show_location_release_location)

            // movieRank() supplies the rating text directly, with no unknown-rating fallback on
            // this path.
            this.ticketPlusDetailSpec.text = getString(R.string.format_duration_ranking,
                getString(R.string.format_duration, ezdingItem?.`movieLength`),
                ezdingItem?.movieRank()
            )

            this.ticketPlusDetailIntroTitle.visibility = View.GONE
            this.ticketPlusDetailIntro.visibility = View.GONE
            this.ticketPlusMoreInfoButton.visibility = View.GONE

            this.ticketPlusDetailExchangeSelector.setText(exchangeNum.toString())
            this.ticketPlusDetailExchangeSelector.setNumberPicker(
                0, LoginTool.plusSnAvailableData().size
            )
            this.ticketPlusDetailExchangeSelector.selectionTitle = getString(R.string.placeholder_ticket_exchange)
            this.ticketPlusDetailExchangeSelector.multiChoice = false
            this.ticketPlusDetailExchangeSelector.onSelectionChangeListener = {
                updatePrice()
            }
            this.ticketPlusDetailExchangeLayout.visibility = if(LoginTool.plusSnAvailableData().isEmpty()) View.GONE else View.VISIBLE
            this.ticketPlusDetailExchangeNum.text = LoginTool.plusSnAvailableData().size.toString()

            this.ticketPlusDetailBuySelector.setText(buyNum.toString())
            this.ticketPlusDetailBuySelector.setNumberPicker(
                0, ezdingItem?.`product`?.`plusMax`?.toIntOrNull() ?: 1
            )
            this.ticketPlusDetailBuySelector.selectionTitle = getString(R.string.placeholder_ticket_buy)
            this.ticketPlusDetailBuySelector.multiChoice = false
            this.ticketPlusDetailBuySelector.onSelectionChangeListener = {
                updatePrice()
            }
            this.ticketPlusDetailBuyPrice.text = ezdingItem?.`product`?.`paidMemberPrice`
            this.ticketPlusDetailFeeInfo.text = getString(R.string.ticket_plus_fee_info, getFee().toString())

            this.ticketPlusPriceNoneLayout.apply{
                ticketPlusPriceTitle.text = getString(R.string.plus_member_none)
                ticketPlusPrice.text = ezdingItem?.`product`?.`noneMemberPrice`
                ticketPlusPriceLink.visibility = View.INVISIBLE
                root.setOnClickListener { // 未參加
                    onEzdingNonePlanClick()
                }
            }
            this.ticketPlusPriceFreeLayout.apply{ // 免費
                ticketPlusPriceTitle.text = getString(R.string.plus_member_free)
                ticketPlusPrice.text = ezdingItem?.`product`?.`freeMemberPrice`
                ticketPlusPriceLink.setOnClickListener { // 註冊(免費)
                    onEzdingRegisterLinkClick()
                }
                root.setOnClickListener { // 免費參加
                    onEzdingFreePlanClick()
                }
            }
            this.ticketPlusPricePaidLayout.apply{ // 付費
                ticketPlusPriceTitle.text = getString(R.string.plus_member_paid)
                ticketPlusPrice.text = ezdingItem?.`product`?.`paidMemberPrice`
                ticketPlusPriceLink.setOnClickListener { // 開通(付費)
                    onEzdingRegisterLinkClick()
                }
                root.setOnClickListener { // 付費參加
                    onEzdingPaidPlanClick()
                }
            }

            this.ticketPlusDetailBackButton.setOnClickListener { // 上一步
                onEzdingBackClick()
            }
            this.ticketPlusDetailNextButton.setOnClickListener { // 下一步
                onEzdingNextClick()
            }

            this.ticketPlusDetailAttentionTitle.setText(R.string.ticket_preorder_attention_title)
            this.ticketPlusDetailAttentionContent.setText(R.string.ticket_preorder_attention_content)

            checkUserPaidStatus()
            updatePricePlan()
            updatePrice()
            if(LoginTool.isLogin()) {
                fetchMemberData() // 刷新會員資料
            }
        }
    }

    /**
     * Colors one plan card. A selected card gets the accent background with white text and link;
     * an unselected card gets a white background, accent text and a gray link.
     */
    private fun updatePricePlan(binding: TicketPlusPriceBinding, isSelected: Boolean){
        val backColor = if(isSelected) R.color.colorAccent else R.color.white
        val textColor = if(isSelected) R.color.white else R.color.colorAccent
        val linkColor = if(isSelected) R.color.white else R.color.gray33
        binding.ticketPlusPriceLayout.setBackgroundResource(backColor)
        binding.ticketPlusPriceTitle.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        binding.ticketPlusPrice.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        binding.ticketPlusPriceUnit.setTextColor(ContextCompat.getColor(requireContext(), textColor))
        binding.ticketPlusPriceLink.setTextColor(ContextCompat.getColor(requireContext(), linkColor))
    }

    /**
     * Recolors all three cards so that only the one matching selectPlan looks selected. A
     * selectPlan outside 0..2 leaves none selected.
     */
    private fun updatePricePlan(){
        binding?.apply {
            updatePricePlan(this.ticketPlusPriceNoneLayout, selectPlan == 0)
            updatePricePlan(this.ticketPlusPriceFreeLayout, selectPlan == 1)
            updatePricePlan(this.ticketPlusPricePaidLayout, selectPlan == 2)
        }
    }

    /**
     * Reads both counts back from the selector text, treating non-numeric text as 0, then
     * recomputes the summary.
     */
    private fun updatePrice() {
        binding?.apply{
            this@TicketPreorderDetailFragment.exchangeNum = this.ticketPlusDetailExchangeSelector.text.toString().toIntOrNull() ?: 0
            this@TicketPreorderDetailFragment.buyNum = this.ticketPlusDetailBuySelector.text.toString().toIntOrNull() ?: 0

            // Buying is allowed only when exactly every available serial is being redeemed.
            // Otherwise the buy row is hidden and buyNum is reset to 0, both in state and in the
            // selector. With no serials and 0 redeemed, buying stays open.
            val limited = exchangeNum != LoginTool.plusSnAvailableData().size
            this.ticketPlusDetailBuyLayout.visibility = if(limited) View.GONE else View.VISIBLE
            val price = getSelectedPrice()
            if(limited) {
                this@TicketPreorderDetailFragment.buyNum = 0
                this.ticketPlusDetailBuySelector.setText(this@TicketPreorderDetailFragment.buyNum.toString())
            }
            val num = this@TicketPreorderDetailFragment.exchangeNum + this@TicketPreorderDetailFragment.buyNum
            // Example: 2 serials available and both redeemed, 3 bought at 250 with a fee of 30.
            // Ticket price is 750, fee is 30 × 5 = 150, count is 5, and the total is 2 × 30 + 3 ×
            // 280 = 900. Redeeming only 1 of 2 forces buyNum to 0, giving a total of 30.
            this.ticketPlusDetailTicketPrice.text = (this@TicketPreorderDetailFragment.buyNum * price).toString()
            this.ticketPlusDetailTicketFee.text = (getFee() * num).toString()
            this.ticketPlusDetailNum.text = num.toString()
            // The total equals ticket price plus fee: redeemed tickets pay only the fee, bought
            // tickets pay price plus fee.
            this.ticketPlusDetailPrice.text = ((this@TicketPreorderDetailFragment.exchangeNum * getFee()) + this@TicketPreorderDetailFragment.buyNum * (price + getFee())).toString()
        }
    }

    /**
     * Prefers ezdingItem when both items are set. With neither set there is nothing to show, so
     * the fragment pops itself.
     */
    override fun onViewCreated() {
        if(ezdingItem != null) {
            updateEzding()
        }
        else if(comingItem != null) {
            updateComing()
        }
        else{
            popFragment()
        }
    }

    /**
     * Restores the items from the JSON strings and the counts saved by onSaveInstanceState; the
     * bundle keys must stay identical in both methods.
     */
    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        if(savedInstanceState != null) {
            this.ezdingItem = GsonTool.stringToObject<TicketEzdingMovieGroupResultObject>(
                savedInstanceState.getString("ezdingItem", "")
            )
            this.comingItem = GsonTool.stringToObject<TicketEzdingLuxComingResultObject>(
                savedInstanceState.getString("comingItem", "")
            )
            this.exchangeNum = savedInstanceState.getInt("exchangeNum", 0)
            this.buyNum = savedInstanceState.getInt("buyNum", 0)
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

    /**
     * Saves each item as Gson JSON, along with both counts. A serialization failure is logged and
     * stores an empty string for that item instead of throwing.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        val ezdingJson = try {
            Gson().toJson(ezdingItem).also { LogTool.printLog("GsonTool", it) }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString(
            "ezdingItem",
            ezdingJson
        )

        val comingJson = try {
            Gson().toJson(comingItem).also { LogTool.printLog("GsonTool", it) }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        }
        outState.putString(
            "comingItem",
            comingJson
        )

        outState.putInt("exchangeNum", this.exchangeNum)
        outState.putInt("buyNum", this.buyNum)
    }

    /**
     * Sets selectPlan from membership and shows only the cards the member may pick. Paid members
     * get plan 2 with all cards hidden; free-period members get plan 1 with the non-member card
     * hidden; everyone else gets plan 0 with all cards shown. Any plan the user picked earlier is
     * overwritten.
     */
    private fun checkUserPaidStatus() {
        binding?.let {

            when(LoginTool.paidStatus()) {
                MemberPaidStatus.Paid -> {
                    this@TicketPreorderDetailFragment.selectPlan = 2

                    it.ticketPlusPriceNoneLayout.root.visibility = View.GONE
                    it.ticketPlusPriceFreeLayout.root.visibility = View.GONE
                    it.ticketPlusPricePaidLayout.root.visibility = View.GONE
                }
                MemberPaidStatus.InFreePeriod -> {
                    this@TicketPreorderDetailFragment.selectPlan = 1

                    it.ticketPlusPriceNoneLayout.root.visibility = View.GONE
                    it.ticketPlusPriceFreeLayout.root.visibility = View.VISIBLE
                    it.ticketPlusPricePaidLayout.root.visibility = View.VISIBLE
                }
                else -> {
                    this@TicketPreorderDetailFragment.selectPlan = 0

                    it.ticketPlusPriceNoneLayout.root.visibility = View.VISIBLE
                    it.ticketPlusPriceFreeLayout.root.visibility = View.VISIBLE
                    it.ticketPlusPricePaidLayout.root.visibility = View.VISIBLE
                }
            }

        }
    }

    /**
     * Prompts the user about membership; the action passed in opens the registration web page.
     */
    private fun showSolutionDialog() {
        showActionDialog(
            getString(R.string.dialog_solution_title),
            getString(R.string.dialog_solution_message),
            false,
            getString(R.string.next_step),
            getString(R.string.cancel),
            {
                OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
            }
        )
    }

    /**
     * Refreshes the account for the current member id behind a loading indicator. A successful
     * response with a successful body replaces the stored login object. A successful response
     * whose body is missing or unsuccessful logs the user out. Network and parsing failures only
     * show an error dialog.
     */
    private fun fetchMemberData(isCheckData: Boolean = false) {
        showLoading()
        RequestTool.updateAccount(LoginTool.memberId()) { result, data ->
            dismissLoading()
            // Stops early when isOutOfScreen reports true, before any views, dialogs or navigation
            // are touched.
            if(isOutOfScreen()) {
                return@updateAccount
            }

            when (result) {
                HttpTool.Result.DataParsingFailed -> {
                    showDataErrorDialog()
                }
                HttpTool.Result.NetworkFailed -> {
                    showNetworkErrorDialog()
                }
                HttpTool.Result.Success -> {
                    if(data != null && data.isSuccess()) {
                        LoginTool.loginObject = data
                    }
                    else {
                        LoginTool.logout()
                    }
                }
                else -> {
                    // doNothing
                }
            }
            // In the next-button flow, the user's chosen plan is kept so checkData can judge it
            // against fresh membership. Otherwise the plan is reset from membership.
            if(!isCheckData) {
                checkUserPaidStatus()
            }

            updatePricePlan()
            updatePrice()

            // Validation runs only when the request itself succeeded. Even then the user may just
            // have been logged out, which checkData catches with its login check.
            if(isCheckData && result == HttpTool.Result.Success) {
                checkData()
            }
        }
    }

    /**
     * Final gate before confirmation, using refreshed data: login first, then a nonzero ticket
     * count, then whether the chosen plan is allowed. A member whose status is None choosing free
     * or paid pricing, or a free-period member choosing paid pricing, gets the membership dialog
     * instead of going on.
     */
    private fun checkData() {

        if(!LoginTool.isLogin()) {
            showLoginDialog()
        }
        else if(buyNum + exchangeNum == 0) {
            showDialog(
                message = getString(R.string.empty_select_ticket)
            )
        }
        else if(LoginTool.paidStatus() == MemberPaidStatus.None && selectPlan != 0 ||
                LoginTool.paidStatus() == MemberPaidStatus.InFreePeriod && selectPlan == 2
            ) {
            showSolutionDialog()
        }
        else {
            goNext()
        }
    }

    /**
     * Passes both items and both counts to the confirm screen; selectPlan is not passed.
     */
    private fun goNext() {
        val fragment = TicketPreorderConfirmFragment()
        fragment.ezdingItem = this.ezdingItem
        fragment.comingItem = this.comingItem
        fragment.buyNum = this.buyNum
        fragment.exchangeNum = this.exchangeNum
        transitFragment(fragment, "preorderConfirm")
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): TicketPlusDetailBinding {
        return TicketPlusDetailBinding.inflate(inflater, container, false)
    }

    // Clicks
    private fun onComingRegisterLinkClick() { // 開啟註冊網頁
        // Hides the keyboard before opening the registration web page.
        hideSoftKeyboard()
        OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
    }

    /**
     * A plan click only changes selectPlan and redraws; whether the member may use that plan is
     * checked later by checkData.
     */
    private fun onComingFreePlanClick() { // 免費參加
        selectPlan = 1 // 選免費
        updatePricePlan()
        updatePrice()
    }

    private fun onComingPaidPlanClick() { // 付費參加
        selectPlan = 2 // 選付費
        updatePricePlan()
        updatePrice()
    }

    private fun onComingNonePlanClick() { // 未參加
        selectPlan = 0 // 選未參加
        updatePricePlan()
        updatePrice()
    }

    private fun onComingBackClick() { // 返回
        // Leaves the screen; the current selection is not passed back anywhere.
        popFragment()
    }

    /**
     * Cheap local checks run first, so no request is made for a logged-out user or an empty
     * selection. Otherwise the account is refreshed with isCheckData set, which ends in checkData
     * repeating these checks against fresh data.
     */
    private fun onComingNextClick() { // 下一步
        if(!LoginTool.isLogin()) {
            showLoginDialog()
        }
        else if(exchangeNum + buyNum == 0) {
            showDialog(
                message = getString(R.string.empty_select_ticket)
            )
        }
        else {
            fetchMemberData(true)
        }
    }

    private fun onEzdingRegisterLinkClick() { // 開啟註冊網頁
        // Same behavior as the coming-path registration link.
        hideSoftKeyboard()
        OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
    }

    /**
     * Same as the coming-path plan clicks: only selectPlan changes, then the cards and totals are
     * redrawn.
     */
    private fun onEzdingFreePlanClick() { // 免費參加
        selectPlan = 1 // 選免費
        updatePricePlan()
        updatePrice()
    }

    private fun onEzdingPaidPlanClick() { // 付費參加
        selectPlan = 2 // 選付費
        updatePricePlan()
        updatePrice()
    }

    private fun onEzdingNonePlanClick() { // 未參加
        selectPlan = 0 // 選未參加
        updatePricePlan()
        updatePrice()
    }

    private fun onEzdingBackClick() { // 返回
        popFragment()
    }

    /**
     * Same gate as the coming-path next button; both paths end in fetchMemberData(true) and then
     * checkData.
     */
    private fun onEzdingNextClick() { // 下一步
        if(!LoginTool.isLogin()) {
            showLoginDialog()
        }
        else if(exchangeNum + buyNum == 0) {
            showDialog(
                message = getString(R.string.empty_select_ticket)
            )
        }
        else {
            fetchMemberData(true)
        }
    }

}
