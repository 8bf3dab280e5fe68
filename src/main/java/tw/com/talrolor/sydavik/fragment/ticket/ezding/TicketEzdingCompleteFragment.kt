/*
 * Shows the completion screen of a ticket booking from four data objects: movie, cinema, session
 * and record detail. The caller assigns the four public fields before the view is built, and
 * onViewCreated copies them into the binding as formatted text. To survive recreation,
 * onSaveInstanceState writes each object into the Bundle as a Gson JSON string under its field
 * name, and onViewRestored parses the same keys back into the fields. Failures on either side are
 * logged and turn into an empty string or a null field, so the screen may then show blanks rather
 * than crash.
 */
package tw.com.talrolor.sydavik.fragment.ticket.ezding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.util.Calendar
import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.databinding.TicketCompleteBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingCinemaResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingRecordDetailResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingSessionResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.LogTool

class TicketEzdingCompleteFragment : BaseFragment<TicketCompleteBinding>() {

    /**
     * Each field may be null. Every read in onViewCreated uses a safe call, so a missing object
     * shows as empty text or the unknown-duration text.
     */
    var movieItem: TicketEzdingMovieGroupResultObject? = null
    var cinemaItem: TicketEzdingCinemaResultObject? = null
    var sessionItem: TicketEzdingSessionResultObject? = null
    var recordItem: TicketEzdingRecordDetailResultObject? = null

    override fun binding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): TicketCompleteBinding = TicketCompleteBinding.inflate(inflater, container, false)

    override fun onResume() {
        super.onResume()
        showTitle(false, "")
        showLogo(MainActivity.MainLogo.Center)
        showBottomTab(false)
        showBackButton(true)
        showMemberIcon(false)
    }

    /**
     * Gson writes a null field as the text "null", which onViewRestored parses back to null. The
     * empty string is stored only when serialization throws.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("movieItem", try {
            Gson().toJson(movieItem).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        })
        outState.putString("cinemaItem", try {
            Gson().toJson(cinemaItem).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        })
        outState.putString("sessionItem", try {
            Gson().toJson(sessionItem).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        })
        outState.putString("recordItem", try {
            Gson().toJson(recordItem).apply {
                LogTool.printLog("GsonTool", this)
            }
        } catch (e: Exception) {
            LogTool.printErrorLog("GsonTool", e.message ?: "")
            ""
        })
    }

    /**
     * Reads only the fields, so they must be set or restored before the view is populated.
     */
    override fun onViewCreated() {
        binding?.let {
            it.ticketCompleteSerial.text = getString(
                R.string.format_serial,
                recordItem?.pickCode
            )
            it.ticketCompleteChtName.text = movieItem?.movieGroupCName
            // A null movieItem or movieLength makes isNullOrBlank() true, so the comparison with
            // false fails and the unknown-duration text is used. Blank text such as "  " takes the
            // same branch.
            val duration =
                if (movieItem?.movieLength?.isNullOrBlank() == false) {
                    getString(R.string.format_duration, movieItem?.movieLength)
                } else {
                    getString(R.string.duration_unknown)
                }
            val rank = movieItem?.movieRank()
            it.ticketCompleteDuration.text = getString(R.string.format_duration_ranking, duration, rank)

            // A missing session passes an empty string to DateTool.convertShowDatetime, and the
            // shown date then depends on how that tool handles it.
            val dateString = sessionItem?.sessionTime ?: ""
            DateTool.convertShowDatetime(dateString).apply {
                it.ticketCompleteDate.text = getString(
                    R.string.format_ticket_show_date,
                    get(Calendar.YEAR),
                    get(Calendar.MONTH).plus(1),
                    get(Calendar.DAY_OF_MONTH),
                    DateTool.getChtWeekDay(this)
                )

                it.ticketCompleteTime.text = getString(
                    R.string.format_ticket_show_time,
                    get(Calendar.HOUR_OF_DAY),
                    get(Calendar.MINUTE)
                )
            }

            it.ticketCompleteLocation.text = cinemaItem?.cinemaFullName
            // Each seat gets a trailing newline, and trim then removes the last one, so ["A1",
            // "A2"] becomes "A1\nA2". A null list leaves the text empty.
            var seats = ""
            recordItem?.data?.seats?.forEach {
                seats += "$it\n"
            }
            it.ticketCompleteSeat.text = seats.trim()
            val sum = recordItem?.data?.total
            it.ticketCompleteSum.text = getString(R.string.format_dollar, sum)

            // Returns to the root of the fragment stack rather than to the previous booking step,
            // so the completed flow cannot be reopened with back.
            it.ticketCompleteBackButton.setOnClickListener {
                popToRootFragment()
            }
        }
    }

    /**
     * Mirrors onSaveInstanceState key for key. A missing key yields "", which Gson parses to null,
     * and a parse error is logged and also gives null.
     */
    override fun onViewRestored(bundle: Bundle?) {
        super.onViewRestored(bundle)
        bundle?.let {
            val movieData = it.getString("movieItem", "")
            movieItem = try {
                // The anonymous TypeToken subclass keeps the generic type at runtime for Gson to
                // use when parsing.
                val type = object : TypeToken<TicketEzdingMovieGroupResultObject?>() {}.type
                Gson().fromJson<TicketEzdingMovieGroupResultObject>(movieData, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }

            val cinemaData = it.getString("cinemaItem", "")
            cinemaItem = try {
                val type = object : TypeToken<TicketEzdingCinemaResultObject?>() {}.type
                Gson().fromJson<TicketEzdingCinemaResultObject>(cinemaData, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }

            val sessionData = it.getString("sessionItem", "")
            sessionItem = try {
                val type = object : TypeToken<TicketEzdingSessionResultObject?>() {}.type
                Gson().fromJson<TicketEzdingSessionResultObject>(sessionData, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }

            val recordData = it.getString("recordItem", "")
            recordItem = try {
                val type = object : TypeToken<TicketEzdingRecordDetailResultObject?>() {}.type
                Gson().fromJson<TicketEzdingRecordDetailResultObject>(recordData, type)
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
        }
    }
}
