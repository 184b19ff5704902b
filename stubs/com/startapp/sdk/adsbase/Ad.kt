// Stand-in for the StartApp ad SDK's ad.
package com.startapp.sdk.adsbase

/**
 * Empty here, unlike the SDK's ad class.
 */
open class Ad
