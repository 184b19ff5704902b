/*
 * Application class that stores itself as a process-wide singleton and builds the Dagger component
 * that injects the activity injector. Its onCreate also starts Fresco and OneSignal. Activities
 * reach it through getApplication to read the app key and the Appodeal key from string resources.
 */
package com.melmezo.stickerlucugokil.base

import android.app.Activity
import androidx.multidex.MultiDexApplication
import com.facebook.drawee.backends.pipeline.Fresco
import com.onesignal.OneSignal
import com.melmezo.stickerlucugokil.R
import com.melmezo.stickerlucugokil.job.AppJobCreator
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import app.di.component.DaggerAppComponent
import javax.inject.Inject

class BaseApplication : MultiDexApplication(), HasActivityInjector {

    @Inject
    lateinit var activityDispatchingAndroidInjector: DispatchingAndroidInjector<Activity>

    init {
        // Set during construction, before onCreate, so getApplication works from then on. Called
        // any earlier, getApplication throws because null cannot be cast to BaseApplication.
        instance = this
    }

    override fun activityInjector(): AndroidInjector<Activity> {
        return activityDispatchingAndroidInjector
    }

    fun getAppKey(): String {
        return applicationContext.getString(R.string.app_key)
    }

    fun getAppodealKey(): String {
        return applicationContext.getString(R.string.appodeal_key)
    }

    override fun onCreate() {
        super.onCreate()
        val appComponent = DaggerAppComponent.builder().application(this).build()
        // Injection fills activityDispatchingAndroidInjector, which activityInjector returns, so
        // this must run before any activity asks to be injected.
        appComponent.inject(this)
        Fresco.initialize(this)
        OneSignal.startInit(this)
                .inFocusDisplaying(OneSignal.OSInFocusDisplayOption.Notification)
                .a(false)
                .a(AppJobCreator())
                .init()
    }

    @Suppress("unused")
    companion object {

        private var instance: BaseApplication? = null
            private set

        fun getApplication(): BaseApplication {
            return instance as BaseApplication
        }
    }
}
