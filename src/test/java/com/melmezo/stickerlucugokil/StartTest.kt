/*
 * Shared test helpers plus launch tests. withBackend runs a block against a loopback backend by
 * pointing the api.url system property at it and restores the property afterwards; open and start
 * build activities from intents as the system would; awaitState polls the main looper until the
 * record's load settles. The tests check that launching initialises OneSignal with AppJobCreator
 * and saves the fetched record into AdsSettings, and that an unknown key keeps the defaults and
 * shows the error state.
 */
package com.melmezo.stickerlucugokil

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import app.ads.AdsSettings
import backend.BackendServer
import com.kennyc.view.MultiStateView
import com.melmezo.stickerlucugokil.job.AppJobCreator
import com.melmezo.stickerlucugokil.model.App
import com.melmezo.stickerlucugokil.ui.main.MainViewModel
import com.onesignal.OneSignal
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The same record as JSON and as App, with field names equal to the AdsSettings keys, so parsed
 * and stored values can be compared.
 */
const val RECORD = """{"ad_type":"startapp","ads_enabled":true,"ad_interval":24,"startapp_id":"200",""" +
        """"appnext_placement_id":"p-1","url_ad":"http://127.0.0.1:9/ad","large_banners":true}"""
val RECORD_APP = App("startapp", true, 24, "200", "p-1", "http://127.0.0.1:9/ad", true)

/** Starts the backend stand-in with [records] and points api.url at it while [block] runs. */
fun withBackend(records: Map<String, String>, block: (BackendServer) -> Unit) {
    val backend = BackendServer(records)
    // setProperty returns the old value, which the finally block puts back.
    val before = System.setProperty("api.url", backend.url)
    try {
        block(backend)
    } finally {
        // Runs even when the block's assertions fail, so no server or property leaks into the next
        // test.
        backend.stop()
        System.setProperty("api.url", before)
    }
}

/** Opens the activity that [intent] names, as the system would. */
fun open(intent: Intent): Activity {
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    // setup() runs create, start, resume and visible, so the activity is fully shown when
    // returned.
    return Robolectric.buildActivity(type, intent).setup().get()
}

/** Launches the manifest's launcher activity through the package's launch intent. */
fun start(): Activity {
    val context = RuntimeEnvironment.getApplication()
    return open(context.packageManager.getLaunchIntentForPackage(context.packageName)!!)
}

/** Runs the main looper until the multi-state view leaves LOADING (the record comes on an io thread). */
fun awaitState(activity: Activity): MultiStateView.ViewState {
    val view = activity.findViewById<MultiStateView>(R.id.multiStateView)
    // Up to 100 rounds of 50 ms, about 5 seconds, after which the current state is returned
    // whatever it is.
    for (i in 0 until 100) {
        // Each round first runs the main-looper tasks the io thread has posted, such as the
        // LiveData update.
        shadowOf(Looper.getMainLooper()).idle()
        if (view.viewState != MultiStateView.ViewState.LOADING) break
        Thread.sleep(50)
    }
    return view.viewState
}

@RunWith(RobolectricTestRunner::class)
class StartTest {

    @Test
    fun startsAndShowsTheRecordSavedIntoTheAdSettings() = withBackend(mapOf("stickerlucugokil" to RECORD)) {
        // Robolectric creates the application before the test body, so OneSignal's settings are
        // already in place.
        assertTrue(OneSignal.settings!!.jobCreator is AppJobCreator)
        // Only the key "stickerlucugokil" is served and the state reaches CONTENT, so that is the
        // app key the application gives.
        assertEquals(MultiStateView.ViewState.CONTENT, awaitState(start()))
        assertEquals("startapp", AdsSettings.getAdType())
        assertTrue(AdsSettings.isAdsEnabled())
        // The default 6 goes unused, since the saved interval is 24.
        assertEquals(24, AdsSettings.getInt(AdsSettings.Keys.adInterval(), 6))
        assertEquals("p-1", AdsSettings.getAppnextPlacement().getId())
    }

    @Test
    fun showsTheErrorStateForAKeyTheBackendDoesNotHold() = withBackend(mapOf("another-app" to RECORD)) {
        val activity = start()
        assertEquals(MultiStateView.ViewState.ERROR, awaitState(activity))
        // The failed fetch saves nothing, so the type keeps its default.
        assertEquals("none", AdsSettings.getAdType())
        // Given the activity's store, the provider returns the instance already held there, so no
        // factory is needed.
        val resource = ViewModelProvider(activity as ComponentActivity).get(MainViewModel::class.java).getApp().value!!
        assertTrue(resource.message!!.contains("404"))
    }
}
