/*
 * Checks DateUtils' conversions of date text, Date values and message ages, with the locale and
 * zones given explicitly so results do not depend on the machine.
 */
package com.ralridor.utils

import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Locale
import java.util.TimeZone

@RunWith(RobolectricTestRunner::class)
// The app's own Application class is not in the build yet; these rules do not need it.
@Config(application = android.app.Application::class)
class DateUtilsTest {

    @Test
    fun serverTimeIsShownInTheDeviceZone() {
        // 12:00 read as GMT is 13:00 in GMT+01:00. In the next case, 23:30 GMT plus two hours is
        // 01:30 on 2 March, so the day-first pattern gives 02/03/2024.
        val shown = DateUtils.convertDateToTimeZone("2024-03-01 12:00:00", "yyyy-MM-dd HH:mm:ss", "MM/dd/yyyy HH:mm",
            Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getTimeZone("GMT+01:00"))
        assertEquals("03/01/2024 13:00", shown)
        // A date crosses midnight when the zone moves it.
        assertEquals("02/03/2024", DateUtils.convertDateToTimeZone("2024-03-01 23:30:00", "yyyy-MM-dd HH:mm:ss",
            "dd/MM/yyyy", Locale.US, TimeZone.getTimeZone("GMT"), TimeZone.getTimeZone("GMT+02:00")))
    }

    @Test
    fun missingOrMalformedDatesShowNothing() {
        // A null input date gives an empty string rather than an exception.
        assertEquals("", DateUtils.convertDateToTimeZone(null, "yyyy-MM-dd", "dd/MM/yyyy", Locale.US,
            TimeZone.getTimeZone("GMT"), TimeZone.getDefault()))
        // Text in another order than the input pattern gives an empty string; the same date in
        // yyyy-MM-dd order converts.
        assertEquals("", DateUtils.getConvertDate("31-12-2024", "yyyy-MM-dd", "dd/MM/yyyy", Locale.ENGLISH))
        assertEquals("31/12/2024", DateUtils.getConvertDate("2024-12-31", "yyyy-MM-dd", "dd/MM/yyyy", Locale.ENGLISH))
    }

    @Test
    fun ageOfAMessageUsesTheLargestWholeUnit() {
        // The pattern has no seconds, so every age below is a whole number of minutes.
        val format = "MM/dd/yyyy HH:mm"
        val sent = DateUtils.convertStringToDate("03/01/2024 10:00", format, Locale.ENGLISH)
        fun age(now: String) = DateUtils.getDateDifference(sent, DateUtils.convertStringToDate(now, format, Locale.ENGLISH))
        assertEquals("just now", age("03/01/2024 10:00"))
        assertEquals("1 min ago", age("03/01/2024 10:01"))
        assertEquals("59 mins ago", age("03/01/2024 10:59"))
        // 2 h 30 min shows as 2 hours, and 3 days 1 hour as 3 days: the part below the largest
        // unit is dropped.
        assertEquals("2 hours ago", age("03/01/2024 12:30"))
        assertEquals("3 days ago", age("03/04/2024 11:00"))
    }
}
