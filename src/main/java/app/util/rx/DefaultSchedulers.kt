/*
 * Supplies Android's main-thread scheduler and RxJava's I/O scheduler; the class is open, so it
 * can be subclassed.
 */
package app.util.rx

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

open class DefaultSchedulers : Schedulers {
    override fun mainThread(): Scheduler = AndroidSchedulers.mainThread()
    /**
     * Fully qualified, because this interface's name hides RxJava's Schedulers class.
     */
    override fun io(): Scheduler = io.reactivex.schedulers.Schedulers.io()
}
