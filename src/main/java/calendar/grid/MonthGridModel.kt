/*
 * Builds the cell list for a month grid and reports it, along with whether previous and next are
 * enabled, through constructor callbacks. setCalendar stores the selected date, may notify
 * listeners, then calls takeSnapshot and buildDays in that order. That order matters because
 * buildDays reads monthSnapshot, selectedDate and selectedCalendar with !! and throws if they were
 * never set. buildDays emits weekday headers, leading padding, one cell per day of the month and
 * trailing padding up to exactly 49 cells. It then checks the month's first and last day against
 * the DateRange.
 */
package calendar.grid

import java.util.Calendar

import calendars.endOfMonth
import calendars.setDayOfMonth
import calendars.startOfMonth
import com.bumptech.glide.c_2
import conversion.toCalendarDate
import dates.CalendarDate
import dates.MonthYear
import media.Dispatcher
import month.DayOfMonth
import month.MonthSnapshot
import month.WeekdayHeader

/**
 * Total cell count, headers included, that buildDays pads up to and then checks exactly;
 * overshooting it makes the check throw.
 */
private const val MAX_TOTAL_CELLS = 49

internal class MonthGridModel(
    val dispatcher: Dispatcher,
    val dateRange: DateRange,
    val onCalendarChanged: (Calendar, Calendar) -> Unit,
    val onItemsChanged: (List<Any>) -> Unit,
    val onPreviousEnabled: (Boolean) -> Unit,
    val onNextEnabled: (Boolean) -> Unit,
    val loader: () -> Unit
) {

    /**
     * Listeners receive (previous, new) calendars from dispatchIfInRange; while the list is empty
     * the new calendar is never even built.
     */
    val listeners = mutableListOf<(Calendar, Calendar) -> Unit>()

    val defaultCalendarProvider: () -> Calendar = TodayCalendarProvider

    var selectedDate: CalendarDate? = null

    var selectedCalendar: Calendar? = null

    var loaded = false

    var monthYear: MonthYear? = null

    var monthSnapshot: MonthSnapshot? = null

    // notifies the listeners only when the new date lies within the allowed range
    fun dispatchIfInRange(
        previousCalendar: Calendar,
        source: () -> Calendar
    ) {
        if (listeners.isEmpty()) return
        val calendar = source()
        val date = calendar.toCalendarDate()
        // An out-of-range date is dropped for every listener at once; because the bounds are
        // strict, a date equal to min or max is still delivered.
        if (dateRange.isBeforeMin(date) || dateRange.isAfterMax(date)) return
        listeners.forEach { listener ->
            listener(previousCalendar, calendar)
        }
    }

    fun buildDays(calendar: Calendar) {
        val currentCalendar = selectedCalendar!!
        onCalendarChanged(calendar, currentCalendar)
        val snapshot = monthSnapshot!!
        val selected = selectedDate!!
        val days = arrayListOf<Any>()
        val inner = snapshot.calendar
        // Every cell, padding included, carries the snapshot's month and year rather than the
        // month of the calendar argument.
        val _yyyymm = MonthYear(
            inner.get(Calendar.MONTH),
            inner.get(Calendar.YEAR)
        )
        // add headers
        val weekdays = snapshot.days
        days += weekdays.map { WeekdayHeader(dayOfWeek = it) }

        // add day-padding leading for first week
        val firstDay = snapshot.firstDayOfWeek
        // Leading padding covers the header columns before the month's first weekday, e.g. none
        // when the month starts on the first column; the match uses identity (!==), so it needs
        // the same instance, not just an equal value.
        val leading = weekdays.takeWhile {
            it !== firstDay
        }
        days += leading.map {
            DayOfMonth(
                dayOfWeek = it,
                _yyyymm = _yyyymm
            )
        }
        // days from this month
        for (dayOfMonth in 1..inner.getActualMaximum(Calendar.DAY_OF_MONTH)) {
            inner.setDayOfMonth(dayOfMonth)
            days += DayOfMonth(
                dayOfWeek = c_2.c(inner.get(Calendar.DAY_OF_WEEK)),
                _yyyymm = _yyyymm,
                dayOfMonth = dayOfMonth,
                selected = selected == CalendarDate(
                    month = inner.get(Calendar.MONTH),
                    dayOfMonth = dayOfMonth,
                    year = inner.get(Calendar.YEAR)
                )
            )
        }
        // pad out the last week (if needed)
        if (days.size < MAX_TOTAL_CELLS) {
            val lastDay = c_2.v(weekdays.last())
            val nextDay = c_2.v(
                (days.last() as DayOfMonth).dayOfWeek
            )
            val nextDays = c_2.b(nextDay).takeWhile {
                // stop at the day following the last weekday column
                it !== lastDay
            }
            days += nextDays.map {
                DayOfMonth(
                    dayOfWeek = it,
                    _yyyymm = _yyyymm
                )
            }
        }
        // trailing day padding
        while (days.size < MAX_TOTAL_CELLS) {
            val dayPaddings = weekdays.map {
                DayOfMonth(
                    dayOfWeek = it,
                    _yyyymm = _yyyymm,
                    dayOfMonth = -1 // padding
                )
            }
            days += dayPaddings
        }
        check(days.size == MAX_TOTAL_CELLS) { "${days.size} must equal $MAX_TOTAL_CELLS" } // sanity check
        onItemsChanged(days)
        // update nav button states after we load items
        val minDate = dateRange.minDate
        // Previous stays enabled unless a min bound exists and this month's first day is strictly
        // before it. For example, min 10 March while showing March gives 1 March < 10 March, so
        // previous is disabled. With no bound, let yields null and the button is enabled.
        val isBeforeMin = minDate?.let { dateRange.isBeforeMin(calendar.startOfMonth().toCalendarDate()) }
        onPreviousEnabled(isBeforeMin?.not() ?: true)
        val maxDate = dateRange.maxDate
        // Same rule for next, comparing the month's last day against the max bound.
        val isAfterMax = maxDate?.let { dateRange.isAfterMax(calendar.endOfMonth().toCalendarDate()) }
        onNextEnabled(isAfterMax?.not() ?: true)
    }

    fun setCalendar(
        calendar: Calendar,
        animate: Boolean
    ) {
        // Listeners get the prior selection as their first argument, or the current time when
        // nothing was selected yet.
        val currentCalendar = selectedCalendar ?: defaultCalendarProvider()
        loaded = true
        val date = calendar.toCalendarDate()
        selectedDate = date
        // selectedCalendar is derived from the CalendarDate rather than taken from the argument
        // itself.
        selectedCalendar = date.toCalendar()
        // Listeners hear only about animated changes, and they are notified before the grid is
        // rebuilt.
        if (animate) {
            // handling 1 hands a copy of the calendar to the listeners
            dispatchIfInRange(currentCalendar, CalendarSource(
                source = calendar,
                handling = 1
            ))
        }
        takeSnapshot(calendar)
        buildDays(calendar)
    }

    /**
     * Records month, year and a new MonthSnapshot; buildDays depends on the snapshot, so this must
     * run first.
     */
    fun takeSnapshot(calendar: Calendar) {
        monthYear = MonthYear(
            month = calendar.get(Calendar.MONTH),
            year = calendar.get(Calendar.YEAR)
        )
        monthSnapshot = MonthSnapshot(calendar)
    }
}
