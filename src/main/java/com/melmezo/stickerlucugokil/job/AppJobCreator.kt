/*
 * Answers every tag with null, so no scheduled job is ever built.
 */
package com.melmezo.stickerlucugokil.job

import com.evernote.android.job.Job
import com.evernote.android.job.JobCreator

/**
 * Handed to OneSignal at start. The app defines no job, so it creates none.
 */
class AppJobCreator : JobCreator {
    override fun create(tag: String): Job? = null
}
