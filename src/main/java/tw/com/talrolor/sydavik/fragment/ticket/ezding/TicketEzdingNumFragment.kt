/*
 * Lets the user pick how many exchange tickets and how many extra purchased tickets to use for one
 * chosen movie session, and which member price plan to apply, then shows the running total and
 * moves on to the attention step. The caller sets the movie, cinema and session items and the two
 * counts before the fragment is shown, and they are saved and restored as Gson strings across
 * state loss. onViewCreated fills the header, builds the two count pickers and wires the three
 * plan cards. Every picker change or card tap runs updatePricePlan and then updatePrice, which
 * together turn the shared selectPlan and the picker text into highlighting and a total.
 * Confirming refreshes the account first, and only a successful refresh leads to checkData and
 * navigation.
 */
package tw.com.talrolor.sydavik.fragment.ticket.ezding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import java.util.Calendar

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.data.ApiTool
import tw.com.talrolor.sydavik.data.LoginTool
import tw.com.talrolor.sydavik.data.MemberPaidStatus
import tw.com.talrolor.sydavik.databinding.TicketNumBinding
import tw.com.talrolor.sydavik.databinding.TicketPlusPriceBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingCinemaResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingSessionResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.GsonTool
import tw.com.talrolor.sydavik.tool.HttpTool
import tw.com.talrolor.sydavik.tool.OpenWebTool
import tw.com.talrolor.sydavik.tool.RequestTool

class TicketEzdingNumFragment : BaseFragment<TicketNumBinding>() {

    /**
     * Set by the caller before transit and read only for display, pricing and passing on to the
     * attention fragment.
     */
    var movieItem: TicketEzdingMovieGroupResultObject? = null
    var cinemaItem: TicketEzdingCinemaResultObject? = null
    var sessionItem: TicketEzdingSessionResultObject? = null

    /**
     * These mirror the picker text: updatePrice reads them back from the views, so a value set
     * here reaches the screen only through the setText calls in onViewCreated.
     */
    var exchangeNum: Int = 0
    var buyNum: Int = 0

    // 0: non-member price, 1: free-period member price, 2: paid member price
    private var selectPlan: Int = 0

    private val TICKET_TAG = "EZTICKET"

    /**
     * Caps exchange and bought tickets together, because the buy picker's options shrink by the
     * number of available exchange serials.
     */
    private val MAX_TICKET_NUM = 6

    /**
     * Maps the member's paid status to which plan cards are visible and which plan is preselected.
     * Paid members see no cards and get plan 2, free-period members see the free and paid cards
     * and get plan 1, and anyone else sees all three and gets plan 0. Calling it overwrites any
     * plan the user had tapped.
     */
    private fun checkUserPaidStatus() {
        binding?.let { binding ->
            when (LoginTool.paidStatus()) {
                MemberPaidStatus.Paid -> {
                    binding.ticketEzdingPriceNoneLayout.root.visibility = View.GONE
                    binding.ticketEzdingPriceFreeLayout.root.visibility = View.GONE
                    binding.ticketEzdingPricePaidLayout.root.visibility = View.GONE
                    selectPlan = 2
                }
                MemberPaidStatus.InFreePeriod -> {
                    binding.ticketEzdingPriceNoneLayout.root.visibility = View.GONE
                    binding.ticketEzdingPriceFreeLayout.root.visibility = View.VISIBLE
                    binding.ticketEzdingPricePaidLayout.root.visibility = View.VISIBLE
                    selectPlan = 1
                }
                else -> {
                    binding.ticketEzdingPriceNoneLayout.root.visibility = View.VISIBLE
                    binding.ticketEzdingPriceFreeLayout.root.visibility = View.VISIBLE
                    binding.ticketEzdingPricePaidLayout.root.visibility = View.VISIBLE
                    selectPlan = 0
                }
            }
        }
    }

    /**
     * goNext is false on the first load, where the paid status resets the plan, and true from the
     * confirm button, where the user's chosen plan is kept and then validated. A successful call
     * whose login object reports failure logs the member out, while network or parsing failures
     * only show a dialog.
     */
    private fun fetchMemberData(goNext: Boolean = false) {
        showLoading()
        RequestTool.updateAccount(LoginTool.memberId()) { result, loginObject ->
            dismissLoading()
            // Loading is dismissed first, and then the callback stops if the fragment has left the
            // screen, so no view is touched after that.
            if (isOutOfScreen()) return@updateAccount
            when (result) {
                HttpTool.Result.Success -> {
                    if (loginObject?.isSuccess() == true) {
                        LoginTool.loginObject = loginObject
                    } else {
                        LoginTool.logout()
                    }
                }
                HttpTool.Result.NetworkFailed -> showNetworkErrorDialog()
                HttpTool.Result.DataParsingFailed -> showDataErrorDialog()
                else -> {}
            }
            // Only the initial load resets card visibility and the plan, so a confirm tap never
            // silently changes the plan the user picked.
            if (!goNext) checkUserPaidStatus()
            updatePricePlan()
            updatePrice()
            // Validation runs only after a successful account refresh, so the plan check uses the
            // latest paid status.
            if (goNext && result == HttpTool.Result.Success) checkData()
        }
    }

    /**
     * The checks run in a fixed order: login, then a non-empty selection, then plan eligibility,
     * then navigation. Non-members may only use plan 0 and free-period members may use 0 or 1, so
     * a free-period member who tapped the paid card gets the solution dialog. Paid members pass
     * with any plan.
     */
    private fun checkData() {
        if (!LoginTool.isLogin()) {
            showLoginDialog()
        } else if (exchangeNum + buyNum == 0) {
            val message = getString(R.string.empty_select_ticket)
            showDialog(message = message)
        } else if (LoginTool.paidStatus() == MemberPaidStatus.None && selectPlan != 0 ||
            LoginTool.paidStatus() == MemberPaidStatus.InFreePeriod && selectPlan == 2
        ) {
            showSolutionDialog()
        } else {
            goToAttention()
        }
    }

    /**
     * Any selectPlan other than 0 or 1 falls through to the paid-member price. A missing price
     * object or a non-numeric price string yields 0, so the total still computes.
     */
    private fun getSelectedPrice(): Int {
        return when (selectPlan) {
            0 -> sessionItem?.ticketPrices?.noneMemberPrice
            1 -> sessionItem?.ticketPrices?.freeMemberPrice
            else -> sessionItem?.ticketPrices?.paidMemberPrice
        }?.price?.toIntOrNull() ?: 0
    }

    /**
     * Uses the same plan mapping as getSelectedPrice, but reads the fee string, with 0 as the
     * fallback.
     */
    private fun getSelectedFee(): Int {
        return when (selectPlan) {
            0 -> sessionItem?.ticketPrices?.noneMemberPrice
            1 -> sessionItem?.ticketPrices?.freeMemberPrice
            else -> sessionItem?.ticketPrices?.paidMemberPrice
        }?.fee?.toIntOrNull() ?: 0
    }

    /**
     * Styles one plan card: the selected card gets an accent background with white text, and
     * unselected cards get a white background with accent text and a gray link.
     */
    private fun updatePricePlan(binding: TicketPlusPriceBinding, selected: Boolean) {
        binding.ticketPlusPriceLayout.setBackgroundResource(if (selected) R.color.colorAccent else R.color.white)
        binding.ticketPlusPriceTitle.setTextColor(ContextCompat.getColor(requireContext(),
            if (selected) R.color.white else R.color.colorAccent))
        binding.ticketPlusPrice.setTextColor(ContextCompat.getColor(requireContext(),
            if (selected) R.color.white else R.color.colorAccent))
        binding.ticketPlusPriceUnit.setTextColor(ContextCompat.getColor(requireContext(),
            if (selected) R.color.white else R.color.colorAccent))
        binding.ticketPlusPriceLink.setTextColor(ContextCompat.getColor(requireContext(),
            if (!selected) R.color.gray33 else R.color.white))
    }

    /**
     * Refreshes the fee line for the current plan and highlights exactly the card whose index
     * equals selectPlan.
     */
    private fun updatePricePlan() {
        binding?.let { binding ->
            binding.ticketNumFeeInfo.text =
                getString(R.string.ticket_plus_fee_info, getSelectedFee().toString())
            binding.ticketEzdingPriceNoneLayout.let { updatePricePlan(it, selectPlan == 0) }
            binding.ticketEzdingPriceFreeLayout.let { updatePricePlan(it, selectPlan == 1) }
            binding.ticketEzdingPricePaidLayout.let { updatePricePlan(it, selectPlan == 2) }
        }
    }

    /**
     * Exchange tickets cost only the fee, while bought tickets cost price plus fee. For example, 2
     * exchanges and 1 bought ticket at price 300 and fee 20 give 2*20 + 1*300 + 1*20 = 360.
     */
    private fun updatePrice() {
        binding?.let { binding ->
            exchangeNum = binding.ticketNumExchange.text.toString().toIntOrNull() ?: 0
            buyNum = binding.ticketNumBuy.text.toString().toIntOrNull() ?: 0

            // Extra tickets can only be bought once every available exchange ticket is used
            if (exchangeNum == LoginTool.plusSnAvailableData().size) {
                binding.ticketNumBuyLayout.visibility = View.VISIBLE
            } else {
                binding.ticketNumBuyLayout.visibility = View.GONE
                buyNum = 0
                binding.ticketNumBuy.setText(buyNum.toString())
            }

            binding.ticketNumTotalNum.text = (exchangeNum + buyNum).toString()
            binding.ticketNumPrice.text =
                ((exchangeNum * getSelectedFee()) + (buyNum * getSelectedPrice()) + (buyNum * getSelectedFee())).toString()
        }
    }

    /**
     * The positive button leads to the registration web page, where the member can change status
     * to reach the chosen plan.
     */
    private fun showSolutionDialog() {
        val title = getString(R.string.dialog_solution_title)
        val content = getString(R.string.dialog_solution_message)
        val confirm = getString(R.string.next_step)
        showActionDialog(title, content, false, confirm, positiveButtonListener = {
            OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
        })
    }

    /**
     * Hands the selection to the next step, using the counts as last read from the pickers by
     * updatePrice.
     */
    private fun goToAttention() {
        transitFragment(TicketEzdingAttentionFragment().apply {
            movieItem = this@TicketEzdingNumFragment.movieItem
            cinemaItem = this@TicketEzdingNumFragment.cinemaItem
            sessionItem = this@TicketEzdingNumFragment.sessionItem
            exchangeNum = this@TicketEzdingNumFragment.exchangeNum
            buyNum = this@TicketEzdingNumFragment.buyNum
        }, "ezdingAttention")
    }

    /**
     * Resets the shared activity chrome each time the fragment resumes: centered logo and back
     * button on; title, bottom tab and member icon off.
     */
    override fun onResume() {
        super.onResume()
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showBackButton(true)
        showMemberIcon(false)
    }

    /**
     * These keys must match the ones read back in onViewRestored.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("movieItem", GsonTool.objectToString(movieItem))
        outState.putString("cinemaItem", GsonTool.objectToString(cinemaItem))
        outState.putString("sessionItem", GsonTool.objectToString(sessionItem))
        outState.putInt("exchangeNum", exchangeNum)
        outState.putInt("buyNum", buyNum)
    }

    override fun onViewCreated() {
        binding?.let { binding ->
            binding.ticketNumChtTitle.text = movieItem?.movieGroupCName
            binding.ticketNumEngTitle.text = movieItem?.movieGroupEName

            // A missing session time is passed as an empty string. Calendar months are zero-based,
            // hence the +1.
            val calendar = DateTool.convertShowDatetime(sessionItem?.sessionTime ?: "")
            binding.ticketNumShowDate.text = getString(R.string.format_ticket_show_date,
                calendar[Calendar.YEAR],
                calendar[Calendar.MONTH] + 1,
                calendar[Calendar.DAY_OF_MONTH],
                DateTool.getChtWeekDay(calendar))
            binding.ticketNumShowTime.text = getString(R.string.format_ticket_show_time,
                calendar[Calendar.HOUR_OF_DAY],
                calendar[Calendar.MINUTE])

            binding.ticketNumLocation.text = cinemaItem?.cinemaFullName

            val exchangeSelectionArray = arrayListOf<String>()
            // The exchange options run from 0 up to the number of available serials inclusive, for
            // example "0", "1", "2" when 2 serials are available.
            val maxExchange = LoginTool.plusSnAvailableData().size + 1
            for (i in 0 until maxExchange) {
                exchangeSelectionArray.add(i.toString())
            }
            binding.ticketNumExchange.let {
                it.setText(exchangeNum.toString())
                it.items = exchangeSelectionArray
                it.multiChoice = false
                it.selectionTitle = getString(R.string.placeholder_ticket_exchange)
                it.onSelectionChangeListener = {
                    updatePricePlan()
                    updatePrice()
                }
            }
            // The exchange section is shown only when the member has at least one available
            // serial.
            binding.ticketNumExchangeLayout.visibility =
                if (LoginTool.plusSnAvailableData().isEmpty()) View.GONE else View.VISIBLE

            binding.ticketNumExchangeNum.text = LoginTool.plusSnAvailableData().size.toString()

            val buySelectionArray = arrayListOf<String>()
            // For example, 2 available serials give 6 - 2 + 1 = 5 buy options, "0" to "4", so
            // exchanges plus purchases never exceed 6.
            val maxBuy = MAX_TICKET_NUM - LoginTool.plusSnAvailableData().size + 1
            for (i in 0 until maxBuy) {
                buySelectionArray.add(i.toString())
            }
            binding.ticketNumBuy.let {
                it.setText(buyNum.toString())
                it.items = buySelectionArray
                it.multiChoice = false
                it.selectionTitle = getString(R.string.placeholder_ticket_buy)
                it.onSelectionChangeListener = {
                    updatePricePlan()
                    updatePrice()
                }
            }
            // The per-ticket buy price shown here is always the paid-member price text, whatever
            // plan is selected.
            binding.ticketNumBuyPrice.text = sessionItem?.ticketPrices?.paidMemberPrice?.price

            binding.ticketEzdingPriceNoneLayout.let {
                it.ticketPlusPriceTitle.text = getString(R.string.plus_member_none)
                it.ticketPlusPrice.text = sessionItem?.ticketPrices?.noneMemberPrice?.price
                // INVISIBLE rather than GONE keeps this card the same size as the other two, which
                // have working links.
                it.ticketPlusPriceLink.visibility = View.INVISIBLE
                it.root.setOnClickListener {
                    selectPlan = 0
                    updatePricePlan()
                    updatePrice()
                }
            }

            binding.ticketEzdingPriceFreeLayout.let {
                it.ticketPlusPriceTitle.text = getString(R.string.plus_member_free)
                it.ticketPlusPrice.text = sessionItem?.ticketPrices?.freeMemberPrice?.price
                // The keyboard is hidden before the registration page opens in the browser.
                it.ticketPlusPriceLink.setOnClickListener {
                    hideSoftKeyboard()
                    OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
                }
                it.root.setOnClickListener {
                    selectPlan = 1
                    updatePricePlan()
                    updatePrice()
                }
            }

            binding.ticketEzdingPricePaidLayout.let {
                it.ticketPlusPriceTitle.text = getString(R.string.plus_member_paid)
                it.ticketPlusPrice.text = sessionItem?.ticketPrices?.paidMemberPrice?.price
                it.ticketPlusPriceLink.setOnClickListener {
                    hideSoftKeyboard()
                    OpenWebTool.openWeb(requireContext(), ApiTool.webRegister())
                }
                it.root.setOnClickListener {
                    selectPlan = 2
                    updatePricePlan()
                    updatePrice()
                }
            }

            binding.ticketNumBackButton.setOnClickListener {
                popFragment()
            }
            // The same login and empty checks run here before any network call, and checkData
            // repeats them after the refresh.
            binding.ticketNumConfirmButton.setOnClickListener {
                if (!LoginTool.isLogin()) {
                    showLoginDialog()
                } else if (exchangeNum + buyNum == 0) {
                    val message = getString(R.string.empty_select_ticket)
                    showDialog(message = message)
                } else {
                    fetchMemberData(true)
                }
            }
        }

        // Renders counts and prices right away from the restored or caller-set values. For
        // logged-in members, the account refresh that follows then applies the paid-status plan.
        updatePricePlan()
        updatePrice()

        if (LoginTool.isLogin()) {
            fetchMemberData(false)
        }
    }

    /**
     * Missing keys fall back to an empty string for the Gson items and 0 for the counts.
     */
    override fun onViewRestored(bundle: Bundle?) {
        super.onViewRestored(bundle)
        if (bundle != null) {
            movieItem = GsonTool.stringToObject<TicketEzdingMovieGroupResultObject>(
                bundle.getString("movieItem", ""))
            cinemaItem = GsonTool.stringToObject<TicketEzdingCinemaResultObject>(
                bundle.getString("cinemaItem", ""))
            sessionItem = GsonTool.stringToObject<TicketEzdingSessionResultObject>(
                bundle.getString("sessionItem", ""))
            exchangeNum = bundle.getInt("exchangeNum", 0)
            buyNum = bundle.getInt("buyNum", 0)
        }
    }

    /**
     * Inflates without attaching to the parent, leaving the attachment to the fragment machinery.
     */
    override fun binding(inflater: LayoutInflater, group: ViewGroup?): TicketNumBinding {
        return TicketNumBinding.inflate(inflater, group, false)
    }
}
