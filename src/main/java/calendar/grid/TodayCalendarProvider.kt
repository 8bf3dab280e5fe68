/*
 * Supplies a new Calendar for the current moment on each call.
 */
package calendar.grid

import java.util.Calendar

internal object TodayCalendarProvider : () -> Calendar {
    override fun invoke(): Calendar = Calendar.getInstance()
}
