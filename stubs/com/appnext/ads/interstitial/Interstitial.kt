// Stand-in for the Appnext ad SDK's interstitial: loadAd() after Appnext.init loads, else errors,
// and reports through the callbacks posted to the main looper (callers set them after loadAd()).
// A shown ad is used up.
package com.appnext.ads.interstitial

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.appnext.base.Appnext
import com.appnext.core.AppnextAdCreativeType
import com.appnext.core.callbacks.OnAdError
import com.appnext.core.callbacks.OnAdLoaded

class Interstitial(private val context: Context, private val placementId: String) {
    var isAdLoaded = false
        private set
    private var onAdLoaded: OnAdLoaded? = null
    private var onAdError: OnAdError? = null

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            isAdLoaded = Appnext.initialized
            if (isAdLoaded) onAdLoaded?.adLoaded(placementId, AppnextAdCreativeType.ALL)
            else onAdError?.adError("Appnext is not initialized")
        }
    }

    fun setOnAdLoadedCallback(callback: OnAdLoaded) { onAdLoaded = callback }

    fun setOnAdErrorCallback(callback: OnAdError) { onAdError = callback }

    fun showAd() { isAdLoaded = false }
}
