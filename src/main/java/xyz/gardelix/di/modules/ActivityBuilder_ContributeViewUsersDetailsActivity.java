/*
 * Registers ViewUsersDetailsActivity for injection: its class maps to the builder of
 * ViewUsersDetailsActivitySubcomponent, which is seeded with a given activity instance and then
 * builds the injector that fills its dependencies.
 */
package xyz.gardelix.di.modules;

import android.app.Activity;

import dagger.Binds;
import dagger.Module;
import dagger.Subcomponent;
import dagger.android.ActivityKey;
import dagger.android.AndroidInjector;
import dagger.multibindings.IntoMap;

import xyz.gardelix.app.ViewUsersDetailsActivity;

/**
 * Naming the subcomponent here ties it to whichever component installs this module.
 */
@Module(subcomponents = ActivityBuilder_ContributeViewUsersDetailsActivity.ViewUsersDetailsActivitySubcomponent.class)
public abstract class ActivityBuilder_ContributeViewUsersDetailsActivity {
  private ActivityBuilder_ContributeViewUsersDetailsActivity() {}

  @Binds
  @IntoMap
  @ActivityKey(ViewUsersDetailsActivity.class)
  abstract AndroidInjector.Factory<? extends Activity>
      bindAndroidInjectorFactory(ViewUsersDetailsActivitySubcomponent.Builder builder);

  @Subcomponent
  public interface ViewUsersDetailsActivitySubcomponent extends AndroidInjector<ViewUsersDetailsActivity> {
    @Subcomponent.Builder
    abstract class Builder extends AndroidInjector.Builder<ViewUsersDetailsActivity>{}
  }
}
