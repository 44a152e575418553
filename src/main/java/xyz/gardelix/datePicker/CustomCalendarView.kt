package xyz.gardelix.datePicker

import android.content.Context
import android.util.AttributeSet
import android.widget.CalendarView

/**
 * Receives the day picked in a CustomCalendarView; month runs 1 to 12.
 */
interface onDateSelected {
    fun date(year: Int, month: Int, day: Int)
}

/**
 * The framework CalendarView with a listener that reports the picked day as year, month (1-12)
 * and day.
 */
class CustomCalendarView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : CalendarView(context, attrs, defStyleAttr) {

    fun setDateSelectedListner(listner: onDateSelected) {
        // CalendarView counts months from 0.
        setOnDateChangeListener { _, year, month, dayOfMonth -> listner.date(year, month + 1, dayOfMonth) }
    }
}
