/*
 * Formats and parses wall-clock times using the device's default locale and time zone. It gives
 * the current date-time and hour-minute strings, the current hour, and a Chinese weekday label for
 * an epoch-millisecond time. It also parses a date-time string back to milliseconds.
 */
package app.util

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

object DateTimeUtils {

    fun getCurrentDateTime():String{
        val ts = System.currentTimeMillis()
        // This is the same pattern parseTimeMillis reads, so this string converts back to
        // milliseconds at one-second precision.
        val formatter = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        val date = Date(ts)
        return formatter.format(date);
    }

    fun getCurrentTime() : String {
        val ts = System.currentTimeMillis()
        val formatter = SimpleDateFormat("HH:mm")
        val date = Date(ts)
        return formatter.format(date);
    }

    @JvmStatic
    fun getHour() : Int {
        val calendar = Calendar.getInstance()
        // HOUR_OF_DAY is the 24-hour field, 0 to 23, so 2 PM returns 14.
        return  calendar.get(Calendar.HOUR_OF_DAY)

    }
    fun getWeekDay(ts : Long):String?{

        val calendar: Calendar = Calendar.getInstance()

        calendar.time=(Date(ts))

        val week: Int =calendar.get(Calendar.DAY_OF_WEEK)
        // DAY_OF_WEEK runs from 1 (SUNDAY) to 7 (SATURDAY), so Saturday is the value that falls to
        // the else branch.
        return when(week){
            Calendar.SUNDAY->{
                "周日"
            }
            Calendar.MONDAY->{
                "周一"
            }
            Calendar.TUESDAY->{
                "周二"
            }
            Calendar.WEDNESDAY->{
                "周三"
            }
            Calendar.THURSDAY->{
                "周四"
            }
            Calendar.FRIDAY->{
                "周五"
            }
            else -> {
                "周六"
            }
        }

    }

    fun parseTimeMillis(date: String?): Long {
        val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
        // The value starts as now, so an unparsable string yields the current time instead of an
        // exception.
        var dateObj = Date()
        try {
            dateObj = sdf.parse(date)
        } catch (e: ParseException) {
            e.printStackTrace()
        }
        return dateObj.time
    }
}
