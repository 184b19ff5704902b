/*
 * Ad screen for the appnext type: it initialises the Appnext SDK, then requests an interstitial
 * with the placement id saved in AdsSettings.
 */
package com.melmezo.stickerlucugokil.ui.widget.ads

import android.os.Bundle
import app.ads.AdsSettings
import com.appnext.ads.interstitial.Interstitial
import com.appnext.base.Appnext
import com.melmezo.stickerlucugokil.R
import com.melmezo.stickerlucugokil.base.BaseActivity

/**
 * Loads an Appnext interstitial, shows it when it arrives and finishes, also when none arrives.
 */
class ShowAppNextAds : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_ads

    override fun initState(savedInstanceState: Bundle?) {
        Appnext.init(this)
        // An unsaved placement gives an empty id here.
        val interstitial = Interstitial(this, AdsSettings.getAppnextPlacement().getId())
        interstitial.loadAd()
        interstitial.setOnAdLoadedCallback { _, _ ->
            interstitial.showAd()
            finish()
        }
        interstitial.setOnAdErrorCallback { finish() }
    }
}
