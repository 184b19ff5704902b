/*
 * Loads this app's record from ApiService on the io scheduler and posts loading, success or error
 * Resources to one LiveData on the main scheduler. Each subscription goes to BaseViewModel's
 * disposables, so clearing the ViewModel's store disposes a request still in flight.
 */
package com.melmezo.stickerlucugokil.ui.main

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.ads.AdsSettings
import app.util.resource.Resource
import app.util.rx.Schedulers
import com.melmezo.stickerlucugokil.api.ApiService
import com.melmezo.stickerlucugokil.base.BaseViewModel
import com.melmezo.stickerlucugokil.model.App
import javax.inject.Inject

class MainViewModel @Inject constructor(
        private val apiService: ApiService,
        private val schedulers: Schedulers
) : BaseViewModel() {

    private val app = MutableLiveData<Resource<App>>()

    fun getApp(): LiveData<Resource<App>> = app

    /**
     * Fetches this app's record and saves it into the ad settings before it is posted.
     */
    fun loadApp(key: String) {
        app.value = Resource.loading()
        apiService.getApp(key)
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.mainThread())
                .subscribe({
                    // it.data is the record inside the response envelope; observers of success can
                    // rely on AdsSettings already holding it.
                    AdsSettings.save(it.data)
                    app.value = Resource.success(it.data)
                }, {
                    // A throwable without a message gives an empty error text.
                    app.value = Resource.error(it.message ?: "")
                })
                .addToDisposable()
    }
}
