/*
 * OkHttp interceptor that checks the device's active network before each request. It either passes
 * the request on down the chain or throws NoConnectivityException, so no call is attempted while
 * the device is offline.
 */
package com.melmezo.stickerlucugokil.api.interceptor

import android.content.Context
import android.net.ConnectivityManager
import app.util.NoConnectivityException
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

class ConnectivityInterceptor(context: Context) : NetworkInterceptor {

    private val appContext: Context = context.applicationContext

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        if (isConnected) {
            return chain.proceed(chain.request())
        }
        throw NoConnectivityException()
    }

    /**
     * Read fresh on every request. activeNetworkInfo is null when there is no default network, and
     * that case counts as disconnected.
     */
    private val isConnected: Boolean get() {
        val connectivityManager = appContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val networkInfo = connectivityManager.activeNetworkInfo
        return networkInfo != null && networkInfo.isConnected

    }
}
