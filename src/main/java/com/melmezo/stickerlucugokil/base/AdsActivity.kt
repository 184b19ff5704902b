/*
 * Base activity that picks an interstitial ad network from the AdsConfig settings and shows that
 * network's ads. During initState it reads the ad type and the enabled flag once, then initializes
 * Appodeal or loads a StartApp or Appnext interstitial. showAd later dispatches on that same
 * stored type. When the chosen network's ad is not ready, showAd falls back to an Appodeal
 * interstitial. Subclasses decide through shouldShowAd whether a StartApp ad is shown as soon as
 * it arrives.
 */
package com.melmezo.stickerlucugokil.base

import android.os.Bundle
import android.util.Log
import androidx.lifecycle.ViewModel
import com.appnext.ads.interstitial.Interstitial
import com.appnext.base.Appnext
import com.appnext.core.AppnextAdCreativeType
import com.appnext.core.callbacks.OnAdError
import com.appnext.core.callbacks.OnAdLoaded
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.adlisteners.AdEventListener
import lib.shared.app.ads.AdsConfig
import app.ads.AppodealManager

abstract class AdsActivity<VM : ViewModel> : BaseViewModelActivity<VM>() {

    /**
     * Stays false until loadAds runs, and showAd returns early while it is false.
     */
    private var adsEnabled = false
    /**
     * Ad type chosen at start-up, compared with the AdsConfig.Keys.AdTypes constants in both
     * loadAds and showAd.
     */
    lateinit var defaultAds: String

    /**
     * Each ad object is assigned only when its network is the selected type, so only that
     * network's branch of showAd touches it. The Appnext ad is also assigned only when its
     * placement id is non-empty, and showAd checks that id again before using it.
     */
    private lateinit var startApp: StartAppAd
    private lateinit var appnextInterstitialAd: Interstitial

    override fun initState(savedInstanceState: Bundle?) {
        super.initState(savedInstanceState)
        // Runs after the view model exists, because BaseViewModelActivity calls initState after
        // creating it.
        loadAds()
    }

    private fun loadAds() {
        defaultAds = AdsConfig.settings.getAdType()
        adsEnabled = AdsConfig.settings.isAdsEnabled()
        if(adsEnabled){
            // An ad type that matches none of these constants loads nothing.
            if(defaultAds == AdsConfig.Keys.AdTypes.APPODEAL){
                initAppodeal()
            }else if(defaultAds == AdsConfig.Keys.AdTypes.NONE || defaultAds == AdsConfig.Keys.AdTypes.DISABLED){
                // nothing to load
            }else if(defaultAds == AdsConfig.Keys.AdTypes.STARTAPP){
                loadStartAppAd()
            }else if(defaultAds == AdsConfig.Keys.AdTypes.APPNEXT){
                loadAppnextAd()
            }
        }
    }

    private fun loadAppnextAd(){
        val placementId = AdsConfig.settings.getAppnextPlacement().getId()
        if(placementId.isNotEmpty()){
            Appnext.init(this)
            appnextInterstitialAd = Interstitial(this, placementId)
            appnextInterstitialAd.loadAd()
            appnextInterstitialAd.setOnAdLoadedCallback(object: OnAdLoaded{
                override fun adLoaded(placementId: String, type: AppnextAdCreativeType) {
                    Log.d(getLogTag(), "interstitial loaded")
                }
            })
            appnextInterstitialAd.setOnAdErrorCallback(object: OnAdError{
                override fun adError(error: String) {
                    Log.d(getLogTag(), "appnext $error")
                }
            })
        }
    }

    private fun initAppodeal(){
        // Personalized ads follow the consent extra of the launching intent, and a missing extra
        // means non-personalized ads.
        val personalizedAds = intent.getBooleanExtra("consent", false)
        val largeBanners = AdsConfig.settings.getBoolean(AdsConfig.Keys.LARGE_BANNERS, false)

        AppodealManager.initialize(
                this,
                BaseApplication.getApplication().getAppodealKey(),
                personalizedAds,
                largeBanners,
                false
        )
    }

    private fun loadStartAppAd(){
        startApp = StartAppAd(this)

        StartAppSDK.init(this, AdsConfig.settings.getStartAppPlacement().getId(), false)
        StartAppAd.disableSplash()
        // The listener may show the ad the moment it arrives if the subclass allows it. A failed
        // load is ignored, so isReady stays false and showAd falls back to Appodeal.
        startApp.loadAd(object: AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                if(shouldShowAd()) {
                    showAd()
                }
            }

            override fun onFailedToReceiveAd(ad: Ad) { }

        })
    }

    abstract fun shouldShowAd(): Boolean

    protected fun showAd(){
        if(!adsEnabled) return
        if(defaultAds == AdsConfig.Keys.AdTypes.APPODEAL){
            AppodealManager.showInterstitial(this)
        }else if(defaultAds == AdsConfig.Keys.AdTypes.NONE || defaultAds == AdsConfig.Keys.AdTypes.DISABLED){
            // nothing to show
        }else if(defaultAds == AdsConfig.Keys.AdTypes.STARTAPP){
            if (startApp.isReady) {
                startApp.showAd()
            }else{
                AppodealManager.showInterstitial(this)
            }
        }else if(defaultAds == AdsConfig.Keys.AdTypes.APPNEXT){
            if(AdsConfig.settings.getAppnextPlacement().getId().isNotEmpty()){
                if(appnextInterstitialAd.isAdLoaded) {
                    appnextInterstitialAd.showAd()
                }else{
                    AppodealManager.showInterstitial(this)
                }
            }else{
                AppodealManager.showInterstitial(this)
            }
        }
    }
}
