/*
 * Declares the root singleton Dagger component, built from the support injection module plus the
 * activity, view model, repository, network and persistence modules. Its builder binds the
 * Application instance into the graph, so bindApp must be called before build. The built graph
 * injects App directly, or any DaggerApplication through AndroidInjector.
 */
package xyz.gardelix.di

import android.app.Application
import dagger.BindsInstance
import dagger.Component
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.support.AndroidSupportInjectionModule
import javax.inject.Singleton
import xyz.gardelix.App
import xyz.gardelix.di.modules.ActivityBuilder
import xyz.gardelix.di.modules.AppModule
import xyz.gardelix.di.modules.NetworkModule
import xyz.gardelix.di.modules.PersistenceModule
import xyz.gardelix.di.modules.ViewModelModule
import xyz.gardelix.ui.jobdetails.RepositoryModule

@Singleton
@Component(
    modules = [AndroidSupportInjectionModule::class, ActivityBuilder::class,
        AppModule::class, ViewModelModule::class, RepositoryModule::class, NetworkModule::class, PersistenceModule::class]
)
interface AppComponent : AndroidInjector<DaggerApplication> {

    @Component.Builder
    interface Builder {
        @BindsInstance
        fun bindApp(application: Application): Builder

        fun build(): AppComponent
    }

    fun inject(app: App)
    override fun inject(instance: DaggerApplication)

}
