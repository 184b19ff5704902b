// Stand-in for the Appodeal ad SDK, which no registry serves: no ad network is reached. An ad type
// counts as loaded once initialize() ran with a non-empty key and that type in its mask.
package com.appodeal.ads

import android.app.Activity
import android.content.Context
import com.appodeal.ads.utils.Log

object Appodeal {
    const val INTERSTITIAL = 1
    const val BANNER = 2
    const val NON_SKIPPABLE_VIDEO = 4
    const val REWARDED_VIDEO = 8

    var logLevel: Log.LogLevel? = null
        private set
    var testing = false
        private set
    val disabledNetworks = mutableSetOf<String>()
    private var loadedTypes = 0
    var autoCache = false
        private set
    var interstitialCallbacks: InterstitialCallbacks? = null
        private set
    var bannerCallbacks: BannerCallbacks? = null
        private set
    var nonSkippableVideoCallbacks: NonSkippableVideoCallbacks? = null
        private set
    var rewardedVideoCallbacks: RewardedVideoCallbacks? = null
        private set

    fun setLogLevel(level: Log.LogLevel) { logLevel = level }

    fun setTesting(testing: Boolean) { this.testing = testing }

    fun disableNetwork(context: Context, network: String) { disabledNetworks.add(network) }

    fun initialize(activity: Activity, key: String, adTypes: Int, autoCache: Boolean) {
        loadedTypes = if (key.isNotEmpty()) adTypes else 0
        this.autoCache = autoCache
    }

    /**
     * Loaded means only that initialize() had this type in its mask; in Appodeal it means an ad of
     * that type was fetched.
     */
    fun isLoaded(adType: Int) = loadedTypes and adType != 0

    /** Calls the type's shown callback and returns true when it is loaded, else its show-failed one. */
    fun show(activity: Activity, adType: Int): Boolean {
        // Only callbacks run here; Appodeal puts the ad on screen.
        val loaded = isLoaded(adType)
        when (adType) {
            INTERSTITIAL -> interstitialCallbacks?.run { if (loaded) onInterstitialShown() else onInterstitialShowFailed() }
            BANNER -> bannerCallbacks?.run { if (loaded) onBannerShown() else onBannerShowFailed() }
            NON_SKIPPABLE_VIDEO -> nonSkippableVideoCallbacks?.run { if (loaded) onNonSkippableVideoShown() else onNonSkippableVideoShowFailed() }
            REWARDED_VIDEO -> rewardedVideoCallbacks?.run { if (loaded) onRewardedVideoShown() else onRewardedVideoShowFailed() }
        }
        return loaded
    }

    fun setInterstitialCallbacks(callbacks: InterstitialCallbacks) { interstitialCallbacks = callbacks }

    fun setBannerCallbacks(callbacks: BannerCallbacks) { bannerCallbacks = callbacks }

    fun setNonSkippableVideoCallbacks(callbacks: NonSkippableVideoCallbacks) { nonSkippableVideoCallbacks = callbacks }

    fun setRewardedVideoCallbacks(callbacks: RewardedVideoCallbacks) { rewardedVideoCallbacks = callbacks }
}
