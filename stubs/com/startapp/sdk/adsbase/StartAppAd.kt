// Stand-in for the StartApp ad SDK's interstitial: loadAd() delivers an ad when StartAppSDK.init got
// a non-empty id, else a failure; the ad is ready from then until it is shown.
package com.startapp.sdk.adsbase

import android.content.Context
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

class StartAppAd(private val context: Context) : Ad() {
    var isReady = false
        private set

    fun loadAd(listener: AdEventListener) {
        // Answers at once from the id; the SDK fetches ads over the network.
        isReady = StartAppSDK.appId.isNotEmpty()
        if (isReady) listener.onReceiveAd(this) else listener.onFailedToReceiveAd(this)
    }

    fun showAd(): Boolean {
        val shown = isReady
        isReady = false
        return shown
    }

    companion object {
        var splashDisabled = false

        @JvmStatic
        fun disableSplash() { splashDisabled = true }
    }
}
