/*
 * Robolectric tests that drive the ad flow end to end: each saves an ad record through
 * AdsSettings, launches the launcher activity, reads what AdsActivity preloaded by reflection, and
 * answers yes to the exit dialog to see which ad screen, if any, starts. Appodeal output is
 * checked through its log tag, and the install's last-update time is moved to test the ad
 * interval. The @Before reset must run first, since the Appodeal object keeps its loaded types
 * between tests.
 */
package com.melmezo.stickerlucugokil

import android.app.Activity
import android.os.Looper
import android.webkit.WebView
import androidx.appcompat.app.AlertDialog
import app.ads.AdsIntervalHelper
import app.ads.AdsSettings
import app.ads.AdsUtil
import app.ads.AppodealManager
import app.ads.AppodealTag
import com.appnext.ads.interstitial.Interstitial
import com.appodeal.ads.Appodeal
import com.melmezo.stickerlucugokil.base.AdsActivity
import com.melmezo.stickerlucugokil.model.App
import com.melmezo.stickerlucugokil.ui.widget.ads.ShowAppNextAds
import com.melmezo.stickerlucugokil.ui.widget.ads.ShowStartAppAds
import com.melmezo.stickerlucugokil.ui.widget.ads.ShowUrlAds
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdsTest {

    private val context get() = RuntimeEnvironment.getApplication()

    /**
     * The StartApp id "200", the URL and no large banners stay fixed; tests vary only type,
     * on/off, interval and the Appnext placement.
     */
    private fun save(type: String, enabled: Boolean = true, interval: Int = 6, appnextId: String = "p-1") =
            AdsSettings.save(App(type, enabled, interval, "200", appnextId, "http://127.0.0.1:9/ad", false))

    /** The ad that AdsActivity keeps in [field], or null when it loaded none. */
    private fun loaded(activity: Activity, field: String): Any? =
            AdsActivity::class.java.getDeclaredField(field).apply { isAccessible = true }.get(activity)

    /** Answers yes to the back press dialog, which shows the ad; gives the screen that this opened. */
    private fun leave(activity: Activity): String? {
        activity.onBackPressed()
        // Pending main-looper work runs before the latest dialog is looked up.
        shadowOf(Looper.getMainLooper()).idle()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The yes callback ends with finish(), so this proves it ran.
        assertTrue(activity.isFinishing)
        // Null when no screen was started, which is how the Appodeal, ready-StartApp and Appnext
        // paths show their ad in place.
        return shadowOf(activity).nextStartedActivity?.component?.className
    }

    /**
     * Only each entry's message text under Appodeal's tag is compared, in logged order.
     */
    private fun appodealLogs() = ShadowLog.getLogsForTag(AppodealTag.tag).map { it.msg }

    private fun updatedMinutesAgo(minutes: Long) {
        // Sets the install's last-update time to now minus the given minutes; 1440 puts it exactly
        // one day back.
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName).lastUpdateTime =
                System.currentTimeMillis() - minutes * 60_000
    }

    /**
     * Initialising with an empty key clears the loaded ad types, so each test starts with nothing
     * loaded.
     */
    @Before
    fun unloadAppodeal() = Appodeal.initialize(Robolectric.buildActivity(Activity::class.java).get(), "", 0, false)

    @Test
    fun appodealLoadsAndShowsItsInterstitial() {
        save("appodeal")
        val activity = start()
        assertTrue(Appodeal.isLoaded(Appodeal.INTERSTITIAL))
        // The appodeal path switches off the StartApp and AdMob networks inside Appodeal.
        assertEquals(setOf("startapp", "admob"), Appodeal.disabledNetworks)
        // Null means the interstitial showed in place of opening an ad screen.
        assertNull(leave(activity))
        assertEquals(listOf("onInterstitialShown"), appodealLogs())
        // A banner shown straight through AppodealManager reaches the banner callbacks, logged
        // after the interstitial line.
        AppodealManager.showAd(activity, Appodeal.BANNER)
        assertEquals("onBannerShown", appodealLogs().last())
    }

    @Test
    fun startAppShowsOnArrivalThenFallsBackThroughAppodealToTheStartAppScreen() {
        save("startapp")
        val activity = start()
        assertEquals("200", StartAppSDK.appId)
        // The activity's own StartApp ad is not ready here, so leaving must fall back to opening
        // ShowStartAppAds.
        assertFalse((loaded(activity, "startApp") as StartAppAd).isReady)
        assertEquals(ShowStartAppAds::class.java.name, leave(activity))
    }

    @Test
    fun startAppWithinTheIntervalWaitsAndShowsOnLeaving() {
        save("startapp", interval = 24)
        // Updated just now with interval 24, yet the activity still preloads StartApp and shows it
        // on leaving.
        updatedMinutesAgo(0)
        val activity = start()
        val startApp = loaded(activity, "startApp") as StartAppAd
        assertTrue(startApp.isReady)
        assertNull(leave(activity))
        // Showing uses the ad up.
        assertFalse(startApp.isReady)
    }

    @Test
    fun appnextShowsItsInterstitialAndWithoutAPlacementFallsBackToAppodeal() {
        save("appnext")
        val activity = start()
        // A loaded Interstitial shows that Appnext was initialised and the placement "p-1" was
        // used.
        val interstitial = loaded(activity, "appnextInterstitialAd") as Interstitial
        assertTrue(interstitial.isAdLoaded)
        assertNull(leave(activity))
        assertFalse(interstitial.isAdLoaded)

        // An empty placement makes the activity skip the Appnext load, so the field stays null and
        // leaving falls back to ShowStartAppAds.
        save("appnext", appnextId = "")
        val withoutPlacement = start()
        assertNull(loaded(withoutPlacement, "appnextInterstitialAd"))
        assertEquals(ShowStartAppAds::class.java.name, leave(withoutPlacement))
    }

    @Test
    fun noneAndAdsOffLoadAndShowNothing() {
        // Type none with ads on and a real type with ads off must behave alike: no preload, no
        // screen and no Appodeal activity.
        for ((type, enabled) in listOf("none" to true, "startapp" to false)) {
            save(type, enabled)
            val activity = start()
            assertNull(loaded(activity, "startApp"))
            assertNull(leave(activity))
            assertFalse(Appodeal.isLoaded(Appodeal.INTERSTITIAL))
            assertTrue(appodealLogs().isEmpty())
        }
    }

    @Test
    fun adIntentOpensTheScreenForTheTypeAndEachScreenDoesItsAd() {
        // An unknown type, here "other", maps to the StartApp screen.
        val screens = mapOf("startapp" to ShowStartAppAds::class.java, "url" to ShowUrlAds::class.java,
                "appnext" to ShowAppNextAds::class.java, "other" to ShowStartAppAds::class.java)
        for ((type, screen) in screens) {
            save(type)
            assertEquals(screen.name, AdsUtil.getAdIntent(context).component!!.className)
        }
        // Opening each intent shows the url screen loading the saved address, while the StartApp
        // and Appnext screens have already finished once setup delivered their load results.
        save("url")
        val url = open(AdsUtil.getAdIntent(context)).findViewById<WebView>(R.id.webView)
        assertEquals("http://127.0.0.1:9/ad", shadowOf(url).lastLoadedUrl)
        save("startapp")
        assertTrue(open(AdsUtil.getAdIntent(context)).isFinishing)
        save("appnext")
        assertTrue(open(AdsUtil.getAdIntent(context)).isFinishing)
    }

    @Test
    fun shouldShowAdWaitsTheIntervalSinceTheLastUpdate() {
        fun showsAfter(interval: Int, minutes: Long): Boolean {
            save("startapp", interval = interval)
            updatedMinutesAgo(minutes)
            return AdsUtil.shouldShowAd()
        }
        // Interval 6 shows even right after an update.
        assertTrue(showsAfter(6, 0))
        // Intervals 24 and 48 both switch at 1440 minutes: 1439 is too early, 1440 shows.
        assertFalse(showsAfter(24, 1439))
        assertTrue(showsAfter(24, 1440))
        assertFalse(showsAfter(48, 1439))
        assertTrue(showsAfter(48, 1440))
        // 119,999 ms is 1.99 minutes and counts as 1, so partial minutes are dropped.
        assertEquals(1, AdsIntervalHelper.minutesBetween(0, 119_999))
    }
}
