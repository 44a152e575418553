/*
 * Registers each ViewModel into a Dagger map keyed by its class through @IntoMap and
 * @ViewModelKey, and binds MyViewModelFactory as the graph's ViewModelProvider.Factory.
 */
package xyz.gardelix.di.modules

import android.arch.lifecycle.ViewModel
import android.arch.lifecycle.ViewModelProvider
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import xyz.gardelix.dataStore.MyViewModelFactory
import xyz.gardelix.di.ViewModelKey
import xyz.gardelix.ui.jobResponse.AdminViewModel
import xyz.gardelix.ui.jobdetails.NormalUserViewModel
import xyz.gardelix.ui.login.AuthViewModel

@Module
abstract class ViewModelModule {
    /**
     * A new ViewModel needs its own method here with a matching key, or the map holds no entry for
     * its class.
     */
    @Binds
    @IntoMap
    @ViewModelKey(AuthViewModel::class)
    internal abstract fun authViewModel(viewModel: AuthViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(AdminViewModel::class)
    internal abstract fun adminViewModel(viewModel: AdminViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(NormalUserViewModel::class)
    internal abstract fun userViewModel(viewModel: NormalUserViewModel): ViewModel

    @Binds
    internal abstract fun bindViewModelFactory(factory: MyViewModelFactory): ViewModelProvider.Factory
}
