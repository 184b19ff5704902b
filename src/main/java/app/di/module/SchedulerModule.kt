package app.di.module

import app.util.rx.DefaultSchedulers
import app.util.rx.Schedulers

class SchedulerModule {
    /**
     * Supplies the default schedulers; another Schedulers implementation can replace them here.
     */
    fun provideSchedulers(): Schedulers =DefaultSchedulers()
}
