/*
 * Logs each Appodeal non-skippable video event at debug level under the shared tag and changes no
 * state. The finished flag and the isPrecache flag are not included in the messages.
 */
package app.ads

import android.app.Activity
import android.util.Log
import com.appodeal.ads.NonSkippableVideoCallbacks

class NonSkippableVideoAdListener(private val activity: Activity) : NonSkippableVideoCallbacks {
    override fun onNonSkippableVideoClosed(finished: Boolean) {
        Log.d(AppodealTag.tag, "NonSkippableVideoClosed")
    }

    override fun onNonSkippableVideoExpired() {
        Log.d(AppodealTag.tag, "NonSkippableVideoExpired")
    }

    override fun onNonSkippableVideoFailedToLoad() {
        Log.d(AppodealTag.tag, "NonSkippableVideoFailedToLoad")
    }

    override fun onNonSkippableVideoFinished() {
        Log.d(AppodealTag.tag, "NonSkippableVideoFinished")
    }

    override fun onNonSkippableVideoLoaded(isPrecache: Boolean) {
        Log.d(AppodealTag.tag, "NonSkippableVideoLoaded")
    }

    /**
     * Only this message keeps the "on" prefix; the others drop it, so a log search for
     * "onNonSkippableVideo" matches just this event.
     */
    override fun onNonSkippableVideoShowFailed() {
        Log.d(AppodealTag.tag, "onNonSkippableVideoShowFailed")
    }

    override fun onNonSkippableVideoShown() {
        Log.d(AppodealTag.tag, "NonSkippableVideoShown")
    }
}
