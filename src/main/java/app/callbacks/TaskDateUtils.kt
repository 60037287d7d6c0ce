/*
 * Date helpers for task status that work with yyyy-MM-dd strings. isDueOrToday parses the due date
 * through parseDate, then compares it with the current clock and with today's date in the same
 * pattern. getCurrentDate returns today's date in that pattern.
 */
package app.callbacks

import android.os.Build

import androidx.annotation.RequiresApi

import com.elrato.android.utils.UtilsFun

import java.text.DateFormat
import java.text.SimpleDateFormat
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.Locale

class TaskDateUtils {

    companion object {

        fun parseDate(dateToBeConverted: String): Date {

            val currentFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)

            // desiredFormat only feeds the debug log, and the returned Date is the one parsed from
            // the input.
            val desiredFormat: DateFormat = SimpleDateFormat("dd/MM/yyyy")



            // Throws ParseException when the text does not start with a yyyy-MM-dd date; the
            // result is midnight of that day in the default time zone.
            val convertedDate = currentFormat.parse(dateToBeConverted)

            val targetDatye = desiredFormat.format(convertedDate)
            UtilsFun.logDebug("taskstatus", "convertFormtToTheTarget: $targetDatye")


            return convertedDate
        }

        /**
         * java.time needs API level 26, hence the annotation.
         */
        @RequiresApi(Build.VERSION_CODES.O)
        fun getCurrentDate() : String {
            val formatter = DateTimeFormatter.ofPattern("yyyy-MM-dd")
            val current = LocalDateTime.now().format(formatter)
            UtilsFun.logDebug("taskstatus", "getCurrentDate: $current")
            return current
        }

        fun isDueOrToday(dateToBeConverted: String?): Boolean {
            if (dateToBeConverted != null && dateToBeConverted.isNotEmpty()) {
                val currentFormat: DateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
                val todayDate = currentFormat.format(Date())
                UtilsFun.logDebug("checkDate", "Today:" + todayDate + "  due:" + dateToBeConverted)
                // A due date parses to midnight, so today's date is already in the past by the
                // clock; the string comparison with todayDate keeps today true, and only earlier
                // dates return false.
                if (System.currentTimeMillis() > parseDate(dateToBeConverted).time && dateToBeConverted != todayDate)
                    return false
                return true
            }

            // Null or empty input counts as not due.
            return false
        }

    }
}
