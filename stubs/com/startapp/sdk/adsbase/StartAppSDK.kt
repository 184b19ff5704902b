// Stand-in for the StartApp ad SDK, which no registry serves: no ad network is reached.
package com.startapp.sdk.adsbase

import android.content.Context

object StartAppSDK {
    var appId = ""
    var returnAds = false

    @JvmStatic
    fun init(context: Context, appId: String, returnAds: Boolean) {
        // Only stores the arguments; the real init sets up the SDK.
        this.appId = appId
        this.returnAds = returnAds
    }
}
