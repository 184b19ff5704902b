/*
 * Logs every Appodeal interstitial event at debug level under the shared tag, changing no state,
 * so load and show failures can be followed in logcat.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.appodeal.ads.InterstitialCallbacks

/**
 * AppodealManager.initialize registers this class through setInterstitialCallbacks.
 */
class InterstitialAdListener(private val activity: Activity): InterstitialCallbacks {

    override fun onInterstitialClicked() {
        Log.d(AppodealTag.tag,"onInterstitialClicked")
    }

    override fun onInterstitialClosed() {
        Log.d(AppodealTag.tag,"onInterstitialClosed")
    }

    override fun onInterstitialExpired() {
        Log.d(AppodealTag.tag,"onInterstitialExpired")
    }

    /**
     * Nothing retries here; a later showInterstitial call checks Appodeal.isLoaded and falls back
     * to another screen.
     */
    override fun onInterstitialFailedToLoad() {
        Log.d(AppodealTag.tag,"onInterstitialFailedToLoad")
    }

    override fun onInterstitialLoaded(isPrecache: Boolean) {
        Log.d(AppodealTag.tag,"onInterstitialLoaded")
    }

    override fun onInterstitialShowFailed() {
        Log.d(AppodealTag.tag,"onInterstitialShowFailed")
    }

    override fun onInterstitialShown() {
        Log.d(AppodealTag.tag,"onInterstitialShown")
    }

}
