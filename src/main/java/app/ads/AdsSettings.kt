/*
 * Stores the backend's ad fields in one private preferences file named "ads" and reads them back
 * with defaults. MainViewModel writes the whole record through save(), while the ad screens, and
 * AdsActivity through AdsConfig, read single values through the getters. Each access fetches the
 * preferences from the application anew, so nothing is cached in this object and a saved value is
 * seen by the next read.
 */
package app.ads

import android.content.Context
import com.melmezo.stickerlucugokil.base.BaseApplication
import com.melmezo.stickerlucugokil.model.App

/**
 * The ad settings, kept in the application's SharedPreferences. Until a record is saved, ads are
 * off and the type is "none".
 */
object AdsSettings {

    /**
     * Each key equals the JSON name of the matching App field, so stored names and served names
     * line up.
     */
    object Keys {
        fun adType() = "ad_type"
        fun adsEnabled() = "ads_enabled"
        fun adInterval() = "ad_interval"
        fun startAppId() = "startapp_id"
        fun appnextPlacementId() = "appnext_placement_id"
        fun urlAd() = "url_ad"
        fun largeBanners() = "large_banners"
    }

    object AdTypes {
        object Values {
            fun none() = "none"
            fun appodeal() = "appodeal"
            fun startApp() = "startapp"
            fun url() = "url"
            fun appNext() = "appnext"
            fun disabled() = "disabled"
        }
    }

    /**
     * Wraps an SDK id; an unsaved one yields an empty id.
     */
    class Placement(private val id: String) {
        fun getId() = id
    }

    private val preferences
        get() = BaseApplication.getApplication().getSharedPreferences("ads", Context.MODE_PRIVATE)

    fun save(app: App) {
        preferences.edit()
                .putString(Keys.adType(), app.adType)
                .putBoolean(Keys.adsEnabled(), app.adsEnabled)
                .putInt(Keys.adInterval(), app.adInterval)
                .putString(Keys.startAppId(), app.startAppId)
                .putString(Keys.appnextPlacementId(), app.appnextPlacementId)
                .putString(Keys.urlAd(), app.urlAd)
                .putBoolean(Keys.largeBanners(), app.largeBanners)
                .apply()
    }

    /**
     * Also falls back to the default when the lookup yields null, so the result is never null.
     */
    private fun getString(key: String, default: String) = preferences.getString(key, default) ?: default

    fun getAdType() = getString(Keys.adType(), AdTypes.Values.none())

    fun isAdsEnabled() = getBoolean(Keys.adsEnabled(), false)

    fun getInt(key: String, default: Int) = preferences.getInt(key, default)

    fun getBoolean(key: String, default: Boolean) = preferences.getBoolean(key, default)

    fun getStartAppPlacement() = Placement(getString(Keys.startAppId(), ""))

    fun getAppnextPlacement() = Placement(getString(Keys.appnextPlacementId(), ""))

    fun getUrlAd() = getString(Keys.urlAd(), "")
}
