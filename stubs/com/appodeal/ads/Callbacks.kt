// Stand-in for the Appodeal ad SDK's callback interfaces: the members the app's listeners override.
package com.appodeal.ads

interface InterstitialCallbacks {
    fun onInterstitialClicked()
    fun onInterstitialClosed()
    fun onInterstitialExpired()
    fun onInterstitialFailedToLoad()
    fun onInterstitialLoaded(isPrecache: Boolean)
    fun onInterstitialShowFailed()
    fun onInterstitialShown()
}

interface BannerCallbacks {
    fun onBannerClicked()
    fun onBannerExpired()
    fun onBannerFailedToLoad()
    fun onBannerLoaded(height: Int, isPrecache: Boolean)
    fun onBannerShowFailed()
    fun onBannerShown()
}

interface NonSkippableVideoCallbacks {
    fun onNonSkippableVideoClosed(finished: Boolean)
    fun onNonSkippableVideoExpired()
    fun onNonSkippableVideoFailedToLoad()
    fun onNonSkippableVideoFinished()
    fun onNonSkippableVideoLoaded(isPrecache: Boolean)
    fun onNonSkippableVideoShowFailed()
    fun onNonSkippableVideoShown()
}

interface RewardedVideoCallbacks {
    fun onRewardedVideoClicked()
    fun onRewardedVideoClosed(finished: Boolean)
    fun onRewardedVideoExpired()
    fun onRewardedVideoFailedToLoad()
    fun onRewardedVideoFinished(amount: Double, name: String)
    fun onRewardedVideoLoaded(isPrecache: Boolean)
    fun onRewardedVideoShowFailed()
    fun onRewardedVideoShown()
}
