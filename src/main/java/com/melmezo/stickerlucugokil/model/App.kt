package com.melmezo.stickerlucugokil.model

import com.google.gson.annotations.SerializedName

/**
 * This app's record on the backend: what the ad settings keep.
 */
data class App(
        @SerializedName("ad_type") val adType: String,
        @SerializedName("ads_enabled") val adsEnabled: Boolean,
        @SerializedName("ad_interval") val adInterval: Int,
        @SerializedName("startapp_id") val startAppId: String,
        @SerializedName("appnext_placement_id") val appnextPlacementId: String,
        @SerializedName("url_ad") val urlAd: String,
        @SerializedName("large_banners") val largeBanners: Boolean
)
