/*
 * Logs each Appodeal rewarded video event at debug level under the shared tag. The close, load and
 * finish messages also record the finished flag, the precache flag and the reward, and no state is
 * changed.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.appodeal.ads.RewardedVideoCallbacks

class RewardedVideoAdListener(private val activity: Activity) : RewardedVideoCallbacks {
    override fun onRewardedVideoClicked() {
        Log.d(AppodealTag.tag, "onRewardedVideoClicked")
    }

    override fun onRewardedVideoClosed(finished: Boolean) {
        Log.d(AppodealTag.tag, "onRewardedVideoClosed,  finished: $finished")
    }

    override fun onRewardedVideoExpired() {
        Log.d(AppodealTag.tag, "onRewardedVideoExpired")
    }

    override fun onRewardedVideoFailedToLoad() {
        Log.d(AppodealTag.tag, "onRewardedVideoFailedToLoad")
    }

    /**
     * With amount 10.0 and name "coins", this logs "Reward: 10.00 coins"; String.format uses the
     * default locale, so the decimal separator can be a comma.
     */
    override fun onRewardedVideoFinished(amount: Double, name: String) {
        Log.d(AppodealTag.tag, "onRewardedVideoFinished. Reward: %.2f %s".format(amount, name))
    }

    override fun onRewardedVideoLoaded(isPrecache: Boolean) {
        Log.d(AppodealTag.tag, "onRewardedVideoLoaded, isPrecache: $isPrecache")
    }

    override fun onRewardedVideoShowFailed() {
        Log.d(AppodealTag.tag, "onRewardedVideoShowFailed")
    }

    override fun onRewardedVideoShown() {
        Log.d(AppodealTag.tag, "onRewardedVideoShown")
    }
}
