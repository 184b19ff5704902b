/*
 * Dagger module that generates MainActivity's injector and binds ViewModelFactory as the
 * ViewModelProvider.Factory that injection sites ask for.
 */
package app.di.module

import androidx.lifecycle.ViewModelProvider
import app.di.ViewModelFactory
import com.melmezo.stickerlucugokil.ui.main.MainActivity
import dagger.Binds
import dagger.Module
import dagger.android.ContributesAndroidInjector

@Module
abstract class ActivityModule {
    @ContributesAndroidInjector
    abstract fun contributeMainActivity(): MainActivity

    @Binds
    abstract fun bindViewModelFactory(factory: ViewModelFactory): ViewModelProvider.Factory
}
