package xyz.gardelix.dataStore

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import javax.inject.Inject
import javax.inject.Provider
import javax.inject.Singleton

/*
*   Creates view models from the providers injected by Dagger, keyed by view model class.
*/
@Singleton
class MyViewModelFactory @Inject constructor(private val viewModels: MutableMap<Class<out ViewModel>, Provider<ViewModel>>) : ViewModelProvider.NewInstanceFactory() {

    /**
     * Lookup needs the exact class as map key; an unregistered class gives null.
     */
    override fun <T : ViewModel?> create(modelClass: Class<T>): T? {
        val creator: Provider<ViewModel>? = viewModels[modelClass]
        return creator?.get() as T?
    }
}
