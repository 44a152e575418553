/*
 * Makes LoginActivity injectable through the class-keyed map of injector factories and, unlike a
 * bare subcomponent, installs RegisterFragmentProvider into the injector built for each
 * LoginActivity.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.ui.login.LoginActivity;
import xyz.gardelix.ui.login.registerprovider.RegisterFragmentProvider;

@Module(subcomponents = ActivityBuilder_ContributeLoginActivity.LoginActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeLoginActivity {
  private ActivityBuilder_ContributeLoginActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(LoginActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(LoginActivitySubcomponent.Builder builder);

  /**
   * Bindings from RegisterFragmentProvider are visible only inside this subcomponent, so code
   * injected outside it cannot use them.
   */
  @Subcomponent(modules = RegisterFragmentProvider.class)
  public interface LoginActivitySubcomponent extends AndroidInjector<LoginActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<LoginActivity>{}
  }
}
