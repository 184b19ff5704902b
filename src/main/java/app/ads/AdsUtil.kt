/*
 * Decides whether an ad may be shown and which ad screen to open. shouldShowAd turns a stored hour
 * setting into a minute threshold and compares it with minutes elapsed since the app's last
 * package update, using AdsIntervalHelper.
 */
package app.ads

import android.content.Context
import android.content.Intent
import com.melmezo.stickerlucugokil.base.BaseApplication
import com.melmezo.stickerlucugokil.ui.widget.ads.ShowAppNextAds
import com.melmezo.stickerlucugokil.ui.widget.ads.ShowStartAppAds
import com.melmezo.stickerlucugokil.ui.widget.ads.ShowUrlAds
import java.util.Date

object AdsUtil {

    private val TAG = AdsUtil::class.java.simpleName

    /**
     * Maps the configured ad type to an Intent for its activity; any unrecognised type falls back
     * to ShowStartAppAds.
     */
    fun getAdIntent(context: Context) =
        when (AdsSettings.getAdType()) {
            AdsSettings.AdTypes.Values.startApp() -> Intent(context, ShowStartAppAds::class.java)
            AdsSettings.AdTypes.Values.url() -> Intent(context, ShowUrlAds::class.java)
            AdsSettings.AdTypes.Values.appNext() -> Intent(context, ShowAppNextAds::class.java)
            else -> Intent(context, ShowStartAppAds::class.java)
        }


    fun shouldShowAd(): Boolean {
        val currentTimeMillis = Date().time

        // Minutes that must pass since the last app update before an ad is shown
        val minutesToWait: Int = when (AdsSettings.getInt(AdsSettings.Keys.adInterval(), 6)) {
            // The default setting of 6 maps to zero minutes, so the check passes as soon as the
            // clock is not behind the update time.
            6 -> 0
            24 -> AdsIntervalHelper.dayMinutes
            72 -> AdsIntervalHelper.threeDayMinutes
            120 -> AdsIntervalHelper.fiveDayMinutes
            168 -> AdsIntervalHelper.sevenDayMinutes
            else -> AdsIntervalHelper.dayMinutes
        }

        val lastUpdateTime = AdsIntervalHelper.getLastUpdateTime(BaseApplication.getApplication())


        // Example: setting 72 gives 4320 minutes; an update 3 days and 1 minute ago gives 4321, so
        // this returns true.
        return AdsIntervalHelper.minutesBetween(
                    lastUpdateTime,
                    currentTimeMillis
        ) >= minutesToWait
    }


}
