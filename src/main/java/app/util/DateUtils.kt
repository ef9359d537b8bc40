package app.util

import java.text.SimpleDateFormat
import java.util.Locale

object DateUtils {

    /** true when [time] (ms) lies more than 24 h back; null or 0 (unset) counts as old. */
    fun isOlderThanOneDay(time: Long?) = System.currentTimeMillis() - (time ?: 0L) > 24 * 60 * 60 * 1000L

    fun isToday(time: Long): Boolean {
        val day = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
        return day.format(time) == day.format(System.currentTimeMillis())
    }
}
