/*
 * Configures the Appodeal SDK and shows its ads. initialize sets logging and test mode, excludes
 * two networks, starts four ad types and attaches a logging listener for each. showInterstitial
 * falls back to the ShowStartAppAds screen when no interstitial is cached. The show functions rely
 * on initialize having run on an activity first.
 */
package app.ads

import android.app.Activity
import android.content.Intent
import com.appodeal.ads.Appodeal
import com.melmezo.stickerlucugokil.ui.widget.ads.ShowStartAppAds

object AppodealManager {


        fun showInterstitial(activity: Activity) {

            // If no interstitial is cached, ShowStartAppAds is launched instead, so the caller
            // still gets an ad screen.
            if (Appodeal.isLoaded(Appodeal.INTERSTITIAL))
                Appodeal.show(activity, Appodeal.INTERSTITIAL)
            else
                activity.startActivity(Intent(activity, ShowStartAppAds::class.java))
        }

        /**
         * adType is an Appodeal type flag such as Appodeal.BANNER; unlike showInterstitial, there
         * is no isLoaded check here.
         */
        fun showAd(activity: Activity, adType: Int) {

            Appodeal.show(activity, adType)
        }

        fun initialize(
            activity: Activity,
            key: String,
            autoCache: Boolean,
            testing: Boolean,
            debug: Boolean
        ) {
            if (debug)
                Appodeal.setLogLevel(com.appodeal.ads.utils.Log.LogLevel.debug)

            if (testing)
                Appodeal.setTesting(true)

            // These exclusions run before Appodeal.initialize, so they are set when the SDK
            // starts.
            Appodeal.disableNetwork(
                activity,
                "startapp"
            )
            Appodeal.disableNetwork(
                activity,
                "admob"
            )

            // The four type flags are OR-ed into one bit mask; autoCache is passed straight to the
            // SDK.
            Appodeal.initialize(activity, key, Appodeal.INTERSTITIAL or Appodeal.BANNER or Appodeal.NON_SKIPPABLE_VIDEO or Appodeal.REWARDED_VIDEO, autoCache)

            Appodeal.setInterstitialCallbacks(InterstitialAdListener(activity))
            Appodeal.setBannerCallbacks(BannerAdListener(activity))
            Appodeal.setNonSkippableVideoCallbacks(NonSkippableVideoAdListener(activity))
            Appodeal.setRewardedVideoCallbacks(RewardedVideoAdListener(activity))
        }


    }
