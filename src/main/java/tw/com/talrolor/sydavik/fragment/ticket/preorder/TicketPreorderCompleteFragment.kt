/*
 * Shows the result screen of a finished preorder ticket purchase, filling a shared ticket-complete
 * layout from recordItem, which the caller sets before the view is created. The record is turned
 * into a JSON string with GsonTool in onSaveInstanceState and parsed back in onViewRestored, so
 * the screen can be rebuilt after recreation. For a preorder, the serial, date and seat rows are
 * hidden, time and location show fixed release texts, and both ibon code rows and the ibon layout
 * are made visible.
 */
package tw.com.talrolor.sydavik.fragment.ticket.preorder

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.databinding.TicketCompleteBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketPlus.TicketPlusRecordDetailResultObject
import tw.com.talrolor.sydavik.tool.GsonTool

class TicketPreorderCompleteFragment : BaseFragment<TicketCompleteBinding>() {

    /**
     * Set by TicketPreorderPayFragment.goToComplete before the fragment is shown; when it is null,
     * the bound texts become null and duration and ranking fall back to the unknown strings.
     */
    var recordItem:TicketPlusRecordDetailResultObject?=null

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the header and tab bar are set back to this screen's layout
        // after returning from another screen.
        showTitle(false,"")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showBackButton(true)
        showMemberIcon(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("recordItem", GsonTool.objectToString(recordItem))
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)
        // Only a stored non-null string is parsed, and the parsed value replaces recordItem.
        savedInstanceState?.getString("recordItem", "")?.let {
            recordItem = GsonTool.stringToObject<TicketPlusRecordDetailResultObject>(it)
        }
    }

    override fun binding(inflater: LayoutInflater, container: ViewGroup?): TicketCompleteBinding? {
        return TicketCompleteBinding.inflate(inflater,container,false)
    }

    override fun onViewCreated() {
        binding?.apply {

            ticketCompleteSerial.visibility = View.GONE

            // 票券名稱
            val tix = recordItem?.data?.misc?.tix
            // Only the first movie is shown. A missing or empty list leaves movie null, so both
            // values below use the unknown strings. A duration of "0" or blank also counts as
            // unknown, while "120" is formatted with format_duration.
            val movie = recordItem?.data?.misc?.movies?.firstOrNull()

            ticketCompleteChtName.text = tix?.name

            // 片長/分級
            val duration = if(movie?.duration.isNullOrBlank() || movie?.duration=="0")
                getString(R.string.duration_unknown) else
                getString(R.string.format_duration, movie?.duration)

            // A null or blank ranking shows ranking_unknown; otherwise the raw ranking text is
            // used as is.
            val ranking = if(movie?.ranking.isNullOrBlank())
                getString(R.string.ranking_unknown) else
                movie?.ranking

            ticketCompleteDuration.text =
                getString(R.string.format_duration_ranking, duration, ranking)

            // 預購票，隱藏日期
            ticketCompleteDate.visibility = View.GONE

            // 於 release_date 上映
            ticketCompleteTime.setText(R.string.show_date_release_date)

            // 於 release_location 上映
            ticketCompleteLocation.setText(R.string.show_location_release_location)


            // 預購票，隱藏座位
            ticketCompleteSeatTitle.visibility = View.GONE
            ticketCompleteSeat.visibility = View.GONE
            ticketCompleteSeatDivider.visibility = View.GONE

            // 金額
            ticketCompleteSum.text = getString(R.string.format_dollar,recordItem?.data?.total)

            // 電子票 ID
            ticketCompleteIbonCode1Title.visibility = View.VISIBLE
            // Both ibon code rows are set visible here; code1 and code2 come from voucher.ibon,
            // and a missing voucher leaves their text null.
            ticketCompleteIbonCode1.visibility = View.VISIBLE
            ticketCompleteIbonCode1Divider.visibility = View.VISIBLE
            ticketCompleteIbonCode1.text = recordItem?.data?.misc?.voucher?.ibon?.code1

            // 取票條碼
            ticketCompleteIbonCode2Title.visibility = View.VISIBLE
            ticketCompleteIbonCode2.visibility = View.VISIBLE
            ticketCompleteIbonCode2Divider.visibility = View.VISIBLE
            ticketCompleteIbonCode2.text = recordItem?.data?.misc?.voucher?.ibon?.code2

            // 按鈕
            ticketCompleteBackButton.setOnClickListener {
                // Goes back to the root fragment rather than one step back; goToComplete has
                // already cleared the stack down to root before pushing this screen.
                popToRootFragment()
            }

            // 注意事項
            ticketCompleteAttentionTitle.setText(R.string.ticket_preorder_complete_attention_title)
            // The attention title and content are fixed preorder strings, not taken from the
            // record.
            ticketCompleteAttentionContent.setText(R.string.ticket_preorder_complete_attention_content)

            // ibon
            ticketCompleteIbonLayout.root.visibility = View.VISIBLE
        }

    }



}
