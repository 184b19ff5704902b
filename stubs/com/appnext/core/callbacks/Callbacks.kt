// Stand-in for the Appnext ad SDK's load callbacks.
package com.appnext.core.callbacks

import com.appnext.core.AppnextAdCreativeType

fun interface OnAdLoaded {
    fun adLoaded(placementId: String, type: AppnextAdCreativeType)
}

fun interface OnAdError {
    fun adError(error: String)
}
