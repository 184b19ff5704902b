/*
 * Url-type ad screen: in setupViews it loads the saved url_ad address into the WebView of the ads
 * layout; nothing here finishes the screen.
 */
package com.melmezo.stickerlucugokil.ui.widget.ads

import android.webkit.WebView
import app.ads.AdsSettings
import com.melmezo.stickerlucugokil.R
import com.melmezo.stickerlucugokil.base.BaseActivity

/**
 * Shows the URL ad's address in a WebView.
 */
class ShowUrlAds : BaseActivity() {

    override fun getLayoutId() = R.layout.activity_ads

    override fun setupViews() {
        findViewById<WebView>(R.id.webView).loadUrl(AdsSettings.getUrlAd())
    }
}
