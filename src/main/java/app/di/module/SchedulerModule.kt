/*
 * Binds Schedulers to a new DefaultSchedulers for each injection request.
 */
package app.di.module

import app.util.rx.DefaultSchedulers
import app.util.rx.Schedulers
import dagger.Module
import dagger.Provides

@Module
class SchedulerModule {
    @Provides
    fun provideSchedulers(): Schedulers =DefaultSchedulers()
}
