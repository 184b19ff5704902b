/*
 * Robolectric tests for the plumbing around the ad record: the Retrofit stack NetworkModule builds
 * and ApiService.createService both fetch from the loopback backend, the connectivity interceptor
 * stops offline calls before they are sent, clearing a ViewModelStore disposes MainViewModel's
 * request, ConfirmDialog leaves dismissing to its callbacks, and the toast extension shows its
 * text.
 */
package com.melmezo.stickerlucugokil

import android.net.ConnectivityManager
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import app.di.ViewModelFactory
import app.di.module.NetworkModule
import app.util.NoConnectivityException
import app.util.rx.Schedulers
import app.util.toast
import com.melmezo.stickerlucugokil.api.ApiService
import com.melmezo.stickerlucugokil.api.response.GenericResponse
import com.melmezo.stickerlucugokil.base.BaseApplication
import com.melmezo.stickerlucugokil.model.App
import com.melmezo.stickerlucugokil.ui.main.MainViewModel
import com.melmezo.stickerlucugokil.ui.widget.ads.ShowUrlAds
import com.melmezo.stickerlucugokil.ui.widget.dialog.ConfirmDialog
import io.reactivex.Single
import io.reactivex.schedulers.Schedulers.trampoline
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import retrofit2.HttpException

@RunWith(RobolectricTestRunner::class)
class ServicesTest {

    /** ApiService as NetworkModule's providers join it. */
    private fun networkApi() = NetworkModule().run {
        // Chains the providers by hand in dependency order: logging and connectivity interceptors
        // into the client, the client into Retrofit, Retrofit into ApiService.
        provideApiService(provideRetrofit(provideOkHttpClient(provideHttpLoggingInterceptor(),
                provideConnectivityInterceptor(BaseApplication.getApplication()))))
    }

    @Test
    fun networkModuleFetchesTheRecordAndOfflineSendsNothing() = withBackend(mapOf("k" to RECORD)) { backend ->
        assertEquals(RECORD_APP, networkApi().getApp("k").blockingGet().data)
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager::class.java)
        // A null active network makes the connectivity interceptor fail the call.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        networkApi().getApp("k").test().await().assertError(NoConnectivityException::class.java)
        // Still one request: the offline call failed before it left the device.
        assertEquals(1, backend.requests.get())
    }

    @Test
    fun createServiceFetchesTheRecordAndAnUnknownKeyFails() = withBackend(mapOf("k" to RECORD)) {
        assertEquals(RECORD_APP, ApiService.createService().getApp("k").blockingGet().data)
        // A key the backend lacks gets its 404, which surfaces as HttpException with code 404.
        ApiService.createService().getApp("x").test().await().assertError { it is HttpException && it.code() == 404 }
    }

    @Test
    fun clearingTheViewModelDisposesItsSubscriptions() {
        var disposed = false
        val api = object : ApiService {
            // never() keeps the request open, so only disposal can end it, and doOnDispose records
            // that.
            override fun getApp(key: String) = Single.never<GenericResponse<App>>().doOnDispose { disposed = true }
        }
        // Trampoline runs work on the calling thread, so loadApp has subscribed before the
        // assertions.
        val now = object : Schedulers {
            override fun mainThread() = trampoline()
            override fun io() = trampoline()
        }
        val store = ViewModelStore()
        // The lambda becomes the factory's Provider through SAM conversion, as
        // javax.inject.Provider is a single-method Java interface.
        ViewModelProvider(store, ViewModelFactory { MainViewModel(api, now) }).get(MainViewModel::class.java).loadApp("k")
        assertFalse(disposed)
        // Clearing the store clears the ViewModel, and the flag flipping shows this disposes the
        // open request.
        store.clear()
        assertTrue(disposed)
    }

    @Test
    fun confirmDialogButtonsRunTheirCallbacksAndOnlyTheCallbackDismisses() {
        val clicks = mutableListOf<String>()
        // ShowUrlAds serves only as a host activity for the dialog.
        ConfirmDialog(Robolectric.buildActivity(ShowUrlAds::class.java).setup().get(), "Exit", "Leave?", "Yes", "No",
                { clicks += "yes" }, { clicks += "no"; it.dismiss() })
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        // The yes callback doesn't dismiss and the dialog stays up, so ConfirmDialog itself never
        // closes on a click.
        assertTrue(dialog.isShowing)
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick()
        assertFalse(dialog.isShowing)
        // Both callbacks ran once, in click order.
        assertEquals(listOf("yes", "no"), clicks)
    }

    @Test
    fun toastShowsTheMessage() {
        // toast is an extension on Context; the shadow records the text of the latest toast.
        RuntimeEnvironment.getApplication().toast("Saved")
        assertEquals("Saved", ShadowToast.getTextOfLatestToast())
    }
}
