/*
 * Reads when the installed package was last updated and measures elapsed whole minutes between two
 * epoch-millisecond times, with day multiples in minutes for ad-interval checks.
 */
package app.ads

import android.content.Context
import org.joda.time.DateTime
import org.joda.time.Interval
import org.joda.time.Minutes

object AdsIntervalHelper {
    private const val minutesPerHour = 60
    val dayMinutes = minutesPerHour * 24
    val threeDayMinutes = dayMinutes * 3
    val fiveDayMinutes = dayMinutes * 5
    val sevenDayMinutes = dayMinutes * 7

    fun getLastUpdateTime(context: Context): Long =
            context.packageManager.getPackageInfo(context.packageName, 0).lastUpdateTime

    /**
     * Joda's Interval constructor throws if endMillis is before startMillis; partial minutes are
     * truncated, so 90 seconds yields 1.
     */
    fun minutesBetween(startMillis: Long, endMillis: Long): Int =
            Interval(DateTime(startMillis), DateTime(endMillis))
                    .toDuration()
                    .toStandardMinutes()
                    .minutes

}
