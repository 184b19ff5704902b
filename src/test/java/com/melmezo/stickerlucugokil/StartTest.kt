package com.melmezo.stickerlucugokil

import android.app.Activity
import android.os.Looper
import app.ads.AdsSettings
import backend.BackendServer
import com.kennyc.view.MultiStateView
import com.onesignal.OneSignal
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

const val RECORD = """{"ad_type":"startapp","ads_enabled":true,"ad_interval":24,"startapp_id":"200",""" +
        """"appnext_placement_id":"p-1","url_ad":"http://127.0.0.1:9/ad","large_banners":true}"""

/** Starts the backend stand-in with [records], points api.url at it and launches the manifest's launcher. */
fun launch(records: Map<String, String>, block: (Activity, BackendServer) -> Unit) {
    val backend = BackendServer(records)
    System.setProperty("api.url", backend.url)
    try {
        val context = RuntimeEnvironment.getApplication()
        val intent = context.packageManager.getLaunchIntentForPackage(context.packageName)!!
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<Activity>
        block(Robolectric.buildActivity(type, intent).setup().get(), backend)
    } finally {
        backend.stop()
    }
}

/** Runs the main looper until the multi-state view leaves LOADING (the record comes on an io thread). */
fun awaitState(activity: Activity): MultiStateView.ViewState {
    val view = activity.findViewById<MultiStateView>(R.id.multiStateView)
    for (i in 0 until 100) {
        shadowOf(Looper.getMainLooper()).idle()
        if (view.viewState != MultiStateView.ViewState.LOADING) break
        Thread.sleep(50)
    }
    return view.viewState
}

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @After
    fun reset() {
        System.setProperty("api.url", "http://127.0.0.1:9")
    }

    @Test
    fun startsAndShowsTheRecordSavedIntoTheAdSettings() {
        assertTrue(OneSignal.settings!!.jobCreator is com.melmezo.stickerlucugokil.job.AppJobCreator)
        launch(mapOf("stickerlucugokil" to RECORD)) { activity, _ ->
            assertEquals(MultiStateView.ViewState.CONTENT, awaitState(activity))
            assertEquals("startapp", AdsSettings.getAdType())
            assertTrue(AdsSettings.isAdsEnabled())
            assertEquals(24, AdsSettings.getInt(AdsSettings.Keys.adInterval(), 6))
            assertEquals("p-1", AdsSettings.getAppnextPlacement().getId())
        }
    }

    @Test
    fun showsTheErrorStateForAKeyTheBackendDoesNotHold() {
        launch(mapOf("another-app" to RECORD)) { activity, _ ->
            assertEquals(MultiStateView.ViewState.ERROR, awaitState(activity))
            assertEquals("none", AdsSettings.getAdType())
        }
    }
}
