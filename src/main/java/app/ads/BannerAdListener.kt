/*
 * Receives Appodeal banner events and writes one debug log line for each under the shared tag; it
 * changes no state.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.appodeal.ads.BannerCallbacks

/**
 * AppodealManager.initialize registers this class through setBannerCallbacks.
 */
class BannerAdListener(private val activity: Activity) : BannerCallbacks {

    override fun onBannerClicked() {
        Log.d(AppodealTag.tag, "onBannerClicked")
    }

    override fun onBannerExpired() {
        Log.d(AppodealTag.tag, "onBannerExpired")
    }

    override fun onBannerFailedToLoad() {
        Log.d(AppodealTag.tag, "onBannerFailedToLoad")
    }

    override fun onBannerLoaded(height: Int, isPrecache: Boolean) {
        Log.d(AppodealTag.tag, "onBannerLoaded")
    }

    override fun onBannerShowFailed() {
        Log.d(AppodealTag.tag, "onBannerShowFailed")
    }

    override fun onBannerShown() {
        Log.d(AppodealTag.tag, "onBannerShown")
    }

}
