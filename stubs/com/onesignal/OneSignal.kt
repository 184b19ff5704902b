// Stand-in for the OneSignal push SDK: Maven Central has it, but not the Firebase and Play services
// libraries that it needs, and there is no push server here.
// startInit() gives a builder that records what it is given; init() keeps it as the settings.
package com.onesignal

import android.content.Context
import com.evernote.android.job.JobCreator

object OneSignal {
    enum class OSInFocusDisplayOption { Notification }

    var settings: Builder? = null

    @JvmStatic
    fun startInit(context: Context) = Builder(context)

    class Builder(val context: Context) {
        var inFocusDisplaying: OSInFocusDisplayOption? = null
        var flag: Boolean? = null
        var jobCreator: JobCreator? = null

        fun inFocusDisplaying(option: OSInFocusDisplayOption) = apply { inFocusDisplaying = option }

        fun a(flag: Boolean) = apply { this.flag = flag }

        fun a(jobCreator: JobCreator) = apply { this.jobCreator = jobCreator }

        // Only stores the builder; OneSignal's init() also starts the SDK and registers for push.
        fun init() { settings = this }
    }
}
