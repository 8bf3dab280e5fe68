package calendar.grid

import java.util.Calendar

internal class CalendarSource(
    private val source: Calendar,
    private val handling: Int
) : () -> Calendar {
    // 0 hands out the source itself, any other value a copy of it
    override fun invoke(): Calendar = when (handling) {
        // Callers share this instance, so any change they make also changes the source.
        0 -> source
        else -> source.clone() as Calendar
    }
}
