/*
 * Lets ViewModelProvider build MainViewModel through Dagger: create() takes an instance from the
 * injected Provider on each call and casts it to the requested class, so the provider's own
 * bindings supply its dependencies.
 */
package app.di

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.melmezo.stickerlucugokil.ui.main.MainViewModel
import javax.inject.Inject
import javax.inject.Provider

/**
 * Builds the app's one ViewModel through Dagger; any other class fails the cast.
 */
class ViewModelFactory @Inject constructor(
        private val mainViewModel: Provider<MainViewModel>
) : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: Class<T>): T = modelClass.cast(mainViewModel.get())!!
}
