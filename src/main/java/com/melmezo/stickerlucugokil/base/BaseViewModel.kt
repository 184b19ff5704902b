/*
 * Base view model that collects Rx subscriptions so that all of them are disposed when the view
 * model is cleared.
 */
package com.melmezo.stickerlucugokil.base

import androidx.lifecycle.ViewModel
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

abstract class BaseViewModel : ViewModel() {

    private var disposables: CompositeDisposable? = CompositeDisposable()

    fun Disposable.addToDisposable(): Disposable {
        disposables?.add(this)
        return this
    }

    override fun onCleared() {
        // The field is nulled after disposal, so a later addToDisposable call neither tracks nor
        // disposes the disposable it is given.
        disposables?.dispose()
        disposables = null
        super.onCleared()
    }
}
