/*
 * Launcher screen built on AdsActivity: it names its ViewModel and layout, leaves the ad-timing
 * decision to AdsUtil, and ties the multi-state view to the load status of the app record. On back
 * press it asks for confirmation, and a yes shows an ad and then finishes.
 */
package com.melmezo.stickerlucugokil.ui.main

import app.ads.AdsUtil
import com.kennyc.view.MultiStateView
import com.melmezo.stickerlucugokil.R
import com.melmezo.stickerlucugokil.base.AdsActivity
import com.melmezo.stickerlucugokil.base.BaseApplication
import com.melmezo.stickerlucugokil.ui.widget.dialog.ConfirmDialog

/**
 * The launcher: fetches this app's record, which sets the ads, and asks before leaving.
 */
class MainActivity : AdsActivity<MainViewModel>() {

    override fun getModelClass() = MainViewModel::class.java

    override fun getLayoutId() = R.layout.activity_main

    override fun shouldShowAd() = AdsUtil.shouldShowAd()

    override fun observeData() {
        val multiStateView = findViewById<MultiStateView>(R.id.multiStateView)
        // Only the load status drives the view; the record itself is read later through
        // AdsSettings.
        viewModel.getApp().observe(this) { updateViewState(it.status, multiStateView) }
        viewModel.loadApp(BaseApplication.getApplication().getAppKey())
    }

    override fun onBackPressed() {
        ConfirmDialog(this, getString(R.string.exit_title), getString(R.string.exit_message),
                getString(R.string.yes), getString(R.string.no),
                {
                    showAd()
                    finish()
                },
                { it.dismiss() })
    }
}
