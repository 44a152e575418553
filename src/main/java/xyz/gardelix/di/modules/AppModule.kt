/*
 * Binds Context to the graph's Application, so Context injections receive the application
 * instance.
 */
package xyz.gardelix.di.modules

import android.app.Application
import android.content.Context
import dagger.Binds
import dagger.Module

@Module
abstract class AppModule {

    @Binds
    abstract fun getContext(application: Application): Context

}
