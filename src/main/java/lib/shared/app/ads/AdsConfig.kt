/*
 * Re-exports AdsSettings and its key and type strings as vals, so code reading AdsConfig and code
 * reading AdsSettings share one preferences file and the same values.
 */
package lib.shared.app.ads

import app.ads.AdsSettings

/**
 * The ad settings under the names AdsActivity uses: one store with AdsSettings.
 */
object AdsConfig {
    val settings = AdsSettings

    object Keys {
        val LARGE_BANNERS = AdsSettings.Keys.largeBanners()

        object AdTypes {
            val APPODEAL = AdsSettings.AdTypes.Values.appodeal()
            val NONE = AdsSettings.AdTypes.Values.none()
            val DISABLED = AdsSettings.AdTypes.Values.disabled()
            val STARTAPP = AdsSettings.AdTypes.Values.startApp()
            val APPNEXT = AdsSettings.AdTypes.Values.appNext()
        }
    }
}
