/*
 * Dagger root component that combines the Android injection, network, scheduler and activity
 * modules and injects BaseApplication. Its Builder binds the application instance that providers
 * such as the connectivity interceptor need.
 */
package app.di.component

import app.di.module.ActivityModule
import app.di.module.NetworkModule
import app.di.module.SchedulerModule
import com.melmezo.stickerlucugokil.base.BaseApplication
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjectionModule

@Component(modules = [AndroidInjectionModule::class, NetworkModule::class, SchedulerModule::class, ActivityModule::class])
interface AppComponent {
    fun inject(application: BaseApplication)

    @Component.Builder
    interface Builder {
        // Makes the BaseApplication injectable; the generated build() throws if this is never
        // called.
        @BindsInstance
        fun application(baseApplication: BaseApplication): Builder

        fun build(): AppComponent
    }
}
