package app.di.component

import com.melmezo.stickerlucugokil.base.BaseApplication

/**
 * Exposes injection into BaseApplication; the Builder takes the application before build.
 */
interface AppComponent {
    fun inject(application: BaseApplication)

    interface Builder {
        fun application(baseApplication: BaseApplication): Builder

        fun build(): AppComponent
    }
}
