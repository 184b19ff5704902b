// Stand-in for the Appnext ad SDK, which no registry serves: no ad network is reached.
package com.appnext.base

import android.content.Context

object Appnext {
    var initialized = false

    @JvmStatic
    fun init(context: Context) { initialized = true }
}
