/*
 * Shows one movie's details from ezding data and lets the user pick a city, a show date, a theater
 * and a showtime. onViewCreated fills the header from ezdingItem, loads the city selector and then
 * selects either the saved city or the first one. onTheaterLocationChange collects that city's
 * show dates and picks the first date. onShowDateChange then rebuilds the theater rows with their
 * showtime buttons, and tapping a showtime opens TicketEzdingNumFragment through goToNum.
 * ezdingItem, selectLocation and selectDate are written in onSaveInstanceState and read back in
 * onViewRestored.
 */
package tw.com.talrolor.sydavik.fragment.ticket.ezding

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

import java.util.Calendar

import tw.com.talrolor.sydavik.R
import tw.com.talrolor.sydavik.activity.MainActivity
import tw.com.talrolor.sydavik.activity.VimeoActivity
import tw.com.talrolor.sydavik.adapter.ticket.TicketEzdingDateAdapter
import tw.com.talrolor.sydavik.custom.RecyclerViewDirection
import tw.com.talrolor.sydavik.custom.RecyclerViewItemDecoration
import tw.com.talrolor.sydavik.data.TicketEzdingTool
import tw.com.talrolor.sydavik.databinding.TicketDetailBinding
import tw.com.talrolor.sydavik.databinding.TicketTheaterBinding
import tw.com.talrolor.sydavik.databinding.TicketTheaterDateBinding
import tw.com.talrolor.sydavik.databinding.TicketTheaterTimeBinding
import tw.com.talrolor.sydavik.fragment.BaseFragment
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingCinemaResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieGroupResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingMovieResultObject
import tw.com.talrolor.sydavik.gson.ticketEzding.TicketEzdingSessionResultObject
import tw.com.talrolor.sydavik.tool.DateTool
import tw.com.talrolor.sydavik.tool.ImageTool
import tw.com.talrolor.sydavik.tool.LogTool

class TicketEzdingDetailFragment : BaseFragment<TicketDetailBinding>() {

    /**
     * Movie group being shown; its movieGroupID filters every theater and movie lookup, and a null
     * item turns that id into an empty string.
     */
    var ezdingItem: TicketEzdingMovieGroupResultObject? = null
    /**
     * Starts false, so the director, cast and intro section is collapsed until the middle layout
     * is tapped.
     */
    var isMidSpecVisible = false
    /**
     * Blank means no city chosen yet, so onViewCreated falls back to the first city in the
     * selector.
     */
    var selectLocation = ""
    /**
     * Date part of a session time (the text before the space), as produced by getShowDateGroup.
     */
    var selectDate = ""
    /**
     * cinemaFullName of the single expanded theater, which is also that row's view tag; blank
     * means no theater is expanded.
     */
    var visibleTheater = ""

    /**
     * Created in onViewCreated, which must run before onTheaterLocationChange touches it.
     */
    private lateinit var dateAdapter: TicketEzdingDateAdapter

    override fun binding(layoutInflater: LayoutInflater, viewGroup: ViewGroup?) =
        TicketDetailBinding.inflate(layoutInflater, viewGroup, false)

    override fun onViewCreated() {
        // A date picked in the adapter goes to onShowDateChange, which rebuilds the theater list
        // for that date.
        dateAdapter = TicketEzdingDateAdapter(this).apply {
            onSelectedDateChangeListener = ::onShowDateChange
        }

        binding?.let {
            ImageTool.loadUrl(
                this,
                ezdingItem?.moviePoster,
                it.ticketDetailCover,
                ImageTool.ImageType.VERTICAL
            )
            it.ticketDetailCover.setOnClickListener { _ ->
                ImageTool.showImageViewer(
                    this,
                    it.ticketDetailCover,
                    ezdingItem?.moviePoster
                )
            }
            it.ticketDetailChtTitle.text = ezdingItem?.movieGroupCName
            it.ticketDetailEngTitle.text = ezdingItem?.movieGroupEName

            // A null or blank movieLength shows the "unknown" text instead of a formatted
            // duration.
            val duration = if (ezdingItem?.movieLength?.isNotBlank() == true) {
                getString(R.string.format_duration, ezdingItem?.movieLength)
            } else {
                getString(R.string.duration_unknown)
            }
            it.ticketDetailSpec.text = getString(
                R.string.format_ezding_spec,
                duration,
                ezdingItem?.movieRank(),
                ezdingItem?.movieRelDate
            )
            it.ticketDetailMiddleSpec.text = getString(
                R.string.movie_mid_spec,
                ezdingItem?.director,
                ezdingItem?.cast
            )
            it.ticketDetailIntro.text = ezdingItem?.introduction
            it.ticketDetailMiddleLayout.setOnClickListener {
                isMidSpecVisible = !isMidSpecVisible
                updateMiddleSpec()
            }
            // Applies the initial collapsed state before any tap.
            updateMiddleSpec()

            it.ticketDetailTrailerButton.setOnClickListener {
                // A null or blank Vimeo URL shows a dialog instead of starting VimeoActivity.
                if (ezdingItem?.trailerUrlVimeo?.isNotBlank() == true) {
                    val watchVimeoIntent = Intent(Intent.ACTION_VIEW)
                    watchVimeoIntent.setClass(requireContext(), VimeoActivity::class.java)
                    watchVimeoIntent.putExtra("vimeoUrl", ezdingItem?.trailerUrlVimeo)
                    startActivity(watchVimeoIntent)
                } else {
                    showDialog(
                        message = getString(R.string.empty_trailer)
                    )
                }
            }
            it.ticketDetailTimeLayout.ticketTimeDeckSelector.also { selector ->
                selector.items = TicketEzdingTool.getCity(ezdingItem?.movieGroupID ?: "")
                selector.selectionTitle = getString(R.string.placeholder_theater_location)
                selector.multiChoice = false

                selector.onSelectionChangeListener = ::onTheaterLocationChange
            }
            it.ticketDetailTimeLayout.ticketTimeDeckRecyclerView.also { recyclerView ->
                recyclerView.adapter = dateAdapter

                // The check keeps spacing from stacking when this runs again on the same
                // RecyclerView; the spacing is density times 20, so 60 px at density 3.
                if (recyclerView.itemDecorationCount == 0) {
                    recyclerView.addItemDecoration(
                        RecyclerViewItemDecoration(
                            requireContext(),
                            RecyclerViewDirection.LINEAR_HORIZONTAL
                        ).apply {
                            // 20dp between date items
                            itemSpacing = (
                                recyclerView.resources.displayMetrics.density * 20
                            )
                        }
                    )
                }
            }

            // If the city list is empty, firstOrNull gives null, nothing is selected and no dates
            // or theaters are built.
            if (selectLocation.isBlank()) {
                it.ticketDetailTimeLayout.ticketTimeDeckSelector.items.firstOrNull()
                    ?.also(::onTheaterLocationChange)
            } else {
                onTheaterLocationChange(selectLocation)
            }
        }
    }

    override fun onResume() {
        super.onResume()

        showLogo(MainActivity.MainLogo.Center)
        showBackButton(true)
        showTitle(false, "")
        showBottomTab(false)
        showMemberIcon(false)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)

        // The item is stored as JSON, and an empty string is stored if serialization throws.
        outState.putString(
            "ezdingItem",
            try {
                Gson().toJson(ezdingItem).also {
                    LogTool.printLog("GsonTool", it)
                }
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                ""
            }
        )
        outState.putString("selectLocation", selectLocation)
        outState.putString("selectDate", selectDate)
    }

    override fun onViewRestored(savedInstanceState: Bundle?) {
        super.onViewRestored(savedInstanceState)

        savedInstanceState?.also { outState ->
            ezdingItem = try {
                // Any parse exception leaves ezdingItem null, so the header and all lookups then
                // fall back to empty values.
                Gson().fromJson<TicketEzdingMovieGroupResultObject>(
                    outState.getString("ezdingItem", ""),
                    object : TypeToken<TicketEzdingMovieGroupResultObject>() {}.type
                )
            } catch (e: Exception) {
                LogTool.printErrorLog("GsonTool", e.message ?: "")
                null
            }
            // When this runs before onViewCreated, a non-blank restored city is reused there
            // instead of the first city.
            selectLocation = outState.getString("selectLocation", "")
            selectDate = outState.getString("selectDate", "")
        }
    }

    /**
     * The expanded state turns the arrow to -90 degrees and the collapsed state to 90.
     */
    private fun updateMiddleSpec() {
        binding?.run {
            if (isMidSpecVisible) {
                ticketDetailMiddleSpec.visibility = View.VISIBLE
                ticketDetailContentTitle.visibility = View.VISIBLE
                ticketDetailIntro.visibility = View.VISIBLE

                ticketDetailIntroArrow.rotation = -90f
            } else {
                ticketDetailMiddleSpec.visibility = View.GONE
                ticketDetailContentTitle.visibility = View.GONE
                ticketDetailIntro.visibility = View.GONE

                ticketDetailIntroArrow.rotation = 90f
            }
        }
    }

    /**
     * Removes every theater row and clears visibleTheater, because the tag it held belongs to
     * views that no longer exist.
     */
    fun onShowDateChange(selectDate: String) {
        this.selectDate = selectDate

        binding?.run {
            ticketDetailTheaterLayout.removeAllViews()
            visibleTheater = ""

            // Only theaters in the selected city that have sessions on this date are listed, in
            // the order findTheaters returns them.
            TicketEzdingTool.findTheaters(
                ezdingItem?.movieGroupID ?: "",
                selectLocation,
                this@TicketEzdingDetailFragment.selectDate
            ).forEach {
                TicketTheaterBinding.inflate(layoutInflater).also { theaterBinding ->
                    val theaterTitle = it.cinemaFullName ?: ""
                    theaterBinding.root.tag = theaterTitle
                    theaterBinding.ticketTheaterTitle.text = theaterTitle

                    // Keeps only entries of this movie group, then only sessions whose time
                    // contains the date; an empty date is contained in every time, so all sessions
                    // pass.
                    it.movies?.movie?.filter { movie ->
                        movie.movieGroupID == ezdingItem?.movieGroupID
                    }?.forEach { movie ->
                        movie.sessions?.session?.filter { session ->
                            session.sessionTime
                                ?.contains(selectDate, false) ?: false
                        }?.also { session ->
                            if (session.isNotEmpty()) {
                                // Each movie entry with at least one matching session gets one
                                // block, labeled with its Chinese name and filled with one time
                                // button per session.
                                TicketTheaterDateBinding.inflate(layoutInflater)
                                    .also { dateBinding ->
                                        dateBinding.ticketTheaterDateClass.text =
                                            movie.movieCName

                                        session.forEach { sessionItem ->
                                            TicketTheaterTimeBinding.inflate(layoutInflater)
                                                .also { timeBinding ->
                                                    val showTime =
                                                        DateTool.convertShowDatetime(
                                                            sessionItem.sessionTime ?: ""
                                                        )
                                                    // Hour and minute are read from the Calendar
                                                    // returned by DateTool, so one session's date and
                                                    // time give a button showing only its time.
                                                    timeBinding.ticketTheaterTime.text =
                                                        getString(
                                                            R.string.format_ticket_show_time,
                                                            showTime[Calendar.HOUR_OF_DAY],
                                                            showTime[Calendar.MINUTE]
                                                        )
                                                    // The click passes this movie entry, the enclosing
                                                    // cinema (it) and the tapped session.
                                                    timeBinding.root.setOnClickListener { _ ->
                                                        goToNum(movie, it, sessionItem)
                                                    }
                                                    dateBinding.ticketTheaterDateTimeLayout.addView(
                                                        timeBinding.root
                                                    )
                                                }
                                        }

                                        theaterBinding.ticketTheaterDateLayout.addView(
                                            dateBinding.root
                                        )
                                    }
                            }
                        }
                    }

                    // Only one theater is expanded at a time
                    theaterBinding.root.setOnClickListener {
                        // The click handles three cases: if nothing is open, it opens this row; if
                        // this row is open, it closes it; otherwise it finds the open row by tag,
                        // closes it and opens this one.
                        if (visibleTheater.isBlank()) {
                            updateTheaterView(theaterBinding.root, true)
                            visibleTheater = theaterTitle
                        } else if (visibleTheater == theaterTitle) {
                            updateTheaterView(theaterBinding.root, false)
                            visibleTheater = ""
                        } else {
                            updateTheaterView(
                                ticketDetailTheaterLayout.findViewWithTag<View>(visibleTheater),
                                false
                            )
                            updateTheaterView(theaterBinding.root, true)
                            visibleTheater = theaterTitle
                        }
                    }
                    // The theater row is added only after its date blocks are built.
                    ticketDetailTheaterLayout.addView(theaterBinding.root)
                }
            }
        }
    }

    /**
     * Called on a selector change and from onViewCreated; it stores the city and shows it in the
     * selector.
     */
    fun onTheaterLocationChange(selectLocation: String) {
        this.selectLocation = selectLocation
        binding?.run {
            ticketDetailTimeLayout.ticketTimeDeckSelector.setText(selectLocation)

            // Dates are gathered from every theater in the city, with no date filter.
            dateAdapter.dates = (
                getShowDateGroup(
                    TicketEzdingTool.findTheaters(
                        ezdingItem?.movieGroupID ?: "",
                        selectLocation
                    )
                )
            )
            // The first date is selected automatically; if there are no dates, selectDate becomes
            // empty.
            this@TicketEzdingDetailFragment.selectDate =
                dateAdapter.dates.firstOrNull() ?: ""
            dateAdapter.selectDate = selectDate
            // Both the date list and the selection were replaced, so the whole list is redrawn.
            dateAdapter.notifyDataSetChanged()
            // Rebuilds the theater rows for the auto-selected date.
            onShowDateChange(selectDate)
        }
    }

    // Collects the distinct show dates (date part of "date time") of this movie
    private fun getShowDateGroup(cinemas: List<TicketEzdingCinemaResultObject>): List<String> {
        // The contains check keeps dates distinct, so three sessions on one date add that date
        // once.
        val result = mutableListOf<String>()

        cinemas.forEach { cinema ->
            cinema.movies?.movie?.filter {
                it.movieGroupID == ezdingItem?.movieGroupID
            }?.forEach { movie ->
                movie.sessions?.session?.forEach {
                    // Only times that split into exactly two parts on a space count; a time with
                    // no space or with extra spaces is skipped.
                    val sessionDate = it.sessionTime?.split(" ")
                    if (sessionDate?.size == 2 && !result.contains(sessionDate[0])) {
                        result.add(sessionDate[0])
                    }
                }
            }
        }

        // Dates are sorted as plain strings, and the first one becomes the default selection.
        return result.sorted()
    }

    private fun goToNum(
        movie: TicketEzdingMovieResultObject,
        cinema: TicketEzdingCinemaResultObject,
        session: TicketEzdingSessionResultObject
    ) {
        TicketEzdingNumFragment().also {
            // The movie is looked up again by its group id, which is an empty string if the id is
            // null; the cinema and session are passed as they are.
            it.movieItem = TicketEzdingTool.findMovie(movie.movieGroupID ?: "")
            it.cinemaItem = cinema
            it.sessionItem = session

            // The screen is opened under the tag "ezdingNum".
            transitFragment(it, "ezdingNum")
        }
    }

    /**
     * A null view, such as when findViewWithTag finds no match, changes nothing.
     */
    private fun updateTheaterView(theaterDateLayout: View?, isVisible: Boolean) {
        theaterDateLayout?.findViewById<LinearLayoutCompat>(R.id.ticket_theater_date_layout)?.also {
            it.visibility = if (isVisible) View.VISIBLE else View.GONE
        }

        theaterDateLayout?.findViewById<AppCompatImageView>(R.id.ticket_theater_arrow)?.also {
            // An open row turns its arrow to 90 degrees and a closed row to -90, the reverse of
            // the middle-spec arrow.
            it.rotation = if (isVisible) 90f else -90f
        }
    }
}
