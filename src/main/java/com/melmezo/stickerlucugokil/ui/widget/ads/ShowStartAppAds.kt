/*
 * Ad screen for the startapp type and, as AdsTest shows, for any unknown type: it initialises
 * StartApp with the saved app id and loads one interstitial, closing itself once the load settles
 * either way.
 */
package com.melmezo.stickerlucugokil.ui.widget.ads

import android.os.Bundle
import app.ads.AdsSettings
import com.melmezo.stickerlucugokil.R
import com.melmezo.stickerlucugokil.base.BaseActivity
import com.startapp.sdk.adsbase.Ad
import com.startapp.sdk.adsbase.StartAppAd
import com.startapp.sdk.adsbase.StartAppSDK
import com.startapp.sdk.adsbase.adlisteners.AdEventListener

/**
 * Loads a StartApp interstitial, shows it when it arrives and finishes, also when none arrives.
 */
class ShowStartAppAds : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_ads

    override fun initState(savedInstanceState: Bundle?) {
        StartAppSDK.init(this, AdsSettings.getStartAppPlacement().getId(), false)
        val startApp = StartAppAd(this)
        startApp.loadAd(object : AdEventListener {
            override fun onReceiveAd(ad: Ad) {
                startApp.showAd()
                // finish() follows showAd() at once, so this screen never waits for the ad to
                // close.
                finish()
            }

            override fun onFailedToReceiveAd(ad: Ad) {
                // A failed load only closes the screen, so the user never stays on an empty ad
                // page.
                finish()
            }
        })
    }
}
