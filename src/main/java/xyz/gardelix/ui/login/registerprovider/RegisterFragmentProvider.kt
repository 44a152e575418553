/*
 * Dagger module that generates an Android injector, so RegisterFrag instances receive their
 * dependencies when they are injected.
 */
package xyz.gardelix.ui.login.registerprovider

import dagger.Module
import dagger.android.ContributesAndroidInjector
import xyz.gardelix.fragment.register.RegisterFrag

@Module
abstract class RegisterFragmentProvider {
    @ContributesAndroidInjector()
    abstract fun contributeRegisterFrag(): RegisterFrag
}
