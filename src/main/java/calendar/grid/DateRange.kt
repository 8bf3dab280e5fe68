/*
 * Holds optional lower and upper date bounds. The checks use strict comparisons and return false
 * when the date or the bound is null, so a date equal to a bound, or any date while no bound is
 * set, passes.
 */
package calendar.grid

import dates.CalendarDate

internal class DateRange {

    var minDate: CalendarDate? = null

    var maxDate: CalendarDate? = null

    fun isAfterMax(date: CalendarDate?): Boolean {
        val maxDate = this.maxDate
        if (date != null && maxDate != null) {
            return date > maxDate
        }
        return false
    }

    fun isBeforeMin(date: CalendarDate?): Boolean {
        val minDate = this.minDate
        if (date != null && minDate != null) {
            return date < minDate
        }
        return false
    }

    fun validateRange() {
        val minDate = minDate
        val maxDate = maxDate
        if (minDate != null && maxDate != null) {
            check(minDate < maxDate) { "Min date must be less than max date." }
        }
    }
}
